package app.notes.util

/**
 * Passes a text string through [passThrough] and returns it.
 *
 * @param text the string to return
 * @return the same input string
 */
fun logAndReturn(text: String): String {
    // The result of passThrough is discarded. The returned value is always the argument.
    passThrough(text)
    return text
}

/**
 * Returns the input string unchanged.
 *
 * @param text the string to return
 * @return the same input string
 */
fun passThrough(text: String): String = text
