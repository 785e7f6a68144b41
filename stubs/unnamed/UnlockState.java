package unnamed;

/**
 * Stand-in for the store's purchase state. There is no store here, so the game stays locked:
 * nothing in the program unlocks it, and only a test may put another state in its place.
 */
public class UnlockState {

    public boolean isUnlocked() {
        return false;
    }
}
