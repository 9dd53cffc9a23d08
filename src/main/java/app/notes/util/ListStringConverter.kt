package app.notes.util

import androidx.room.TypeConverter

/**
 * Room stores a string list as one column, its items joined by the unit separator (U+001F),
 * a character that typed text does not hold.
 */
class ListStringConverter {
    @TypeConverter
    fun join(list: List<String>?): String? {
        return list?.joinToString("\u001F")
    }

    @TypeConverter
    fun fromString(value: String?): List<String>? {
        // Every item comes back exactly as it was stored, commas included, in a list that the
        // checklist's ticks can change; an empty list reads back as one empty string.
        return value?.split("\u001F")?.toMutableList()
    }
}
