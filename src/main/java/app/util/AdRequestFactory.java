package app.util;

/**
 * Log helper for long replies: the length, then the text in lines of at most 1000 characters
 * (logcat cuts longer entries).
 */
public class AdRequestFactory {
    public static String describe(String text) {
        if (text == null) return "null";
        StringBuilder builder = new StringBuilder().append(text.length()).append(" chars");
        for (int i = 0; i < text.length(); i += 1000) {
            builder.append('\n').append(text, i, Math.min(text.length(), i + 1000));
        }
        return builder.toString();
    }
}
