/*
 * Fight phases, with one shared static current state that starts at WAITING.
 */
package bridaria.com.enums;

public enum DragonState {
    WAITING, SPAWNING, ALIVE;

    private static DragonState state = WAITING;

    public static DragonState getState() { return state; }
    public static void setState(DragonState newState) { state = newState; }
}
