/*
 * Compares two strings by content. a must not be null, while a null b simply gives false.
 */
package unnamed;

/**
 * String helpers for the MIDlet's property checks.
 */
public final class StringUtil {

    public static boolean stringEquals(String a, String b) {
        return a.equals(b);
    }
}
