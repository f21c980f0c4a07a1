/*
 * Kinds of announcement passed to the message manager's sendMessageType.
 */
package bridaria.com.enums;

public enum MessageType {
    SPAWNING, DEATH, REGENERATED, HALFLIFE
}
