/*
 * Serializable record of one note: its text, timestamps, state flags, color, priority, and lists
 * of tags, labels and attachments.
 */
package app.model

import java.io.Serializable

class Note : Serializable {
    var id: Int = 0
    var title: String? = null
    var content: String? = null
    var isPinned: Boolean = false
    var createdTime: Long = 0
    var modifiedTime: Long = 0
    /**
     * The setter's JVM name is setSyncedValue so that setSynced(Boolean) below can exist; both
     * assign this same field.
     */
    var isSynced: Boolean = false
        @JvmName("setSyncedValue") set
    fun setSynced(value: Boolean) { isSynced = value }

    var isArchived: Boolean = false
    var isDeleted: Boolean = false
    var isLocked: Boolean = false
    var color: String? = null
    var priority: Int = 0
    var category: String? = null

    var ringtone: String? = null
    var tags: List<String>?= null
    var link: String? = null
    var attachments: List<String>?= null
    var isStarred: Boolean = false
    var location: String? = null
    /**
     * Nullable, unlike id, so a note can have no group at all.
     */
    var groupId: Int? = null
    /**
     * Being part of a Serializable class, the whole image array is written along with the note.
     */
    var image: ByteArray? = null
    var labels: List<String>?= null
    /**
     * Flags that callers also set through a setX(Boolean) call; the property setters keep another
     * JVM name so the two do not clash.
     */
    var isHidden: Boolean = false
        @JvmName("setHiddenValue") set
    fun setHidden(value: Boolean) { isHidden = value }
    var isTrashed: Boolean = false
        @JvmName("setTrashedValue") set
    fun setTrashed(value: Boolean) { isTrashed = value }
    var isFlagged: Boolean = false
        @JvmName("setFlaggedValue") set
    fun setFlagged(value: Boolean) { isFlagged = value }
}
