package app.notes.util

import androidx.room.TypeConverter

/**
 * Room stores a string list as one comma-joined column.
 */
class ListStringConverter {
    @TypeConverter
    fun join(list: List<String>?): String? {
        return list?.joinToString(",")
    }

    @TypeConverter
    fun fromString(value: String?): List<String>? {
        // Items that contain commas come back split into several items, and an empty list reads
        // back as one empty string.
        return value?.split(",")?.toList()
    }
}
