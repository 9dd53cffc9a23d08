/*
 * Builds a log string: "abc" gives "3 chars" with the text on the next line, and null gives
 * "null".
 */
package app.util;

/**
 * Log helper for long replies: the length, then the text.
 */
public class AdRequestFactory {
    public static String describe(String text) {
        if (text == null) return "null";
        return text.length() + " chars\n" + text;
    }
}
