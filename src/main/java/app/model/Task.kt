/*
 * Serializable record of one task with its time span, priority, state flags and mutable lists of
 * tags, labels, attachments and other entries.
 */
package app.model

import java.io.Serializable

class Task : Serializable {
    var id: Int = 0
    var title: String? = null
    var priority: Int = 0
    var details: String? = null
    var startTime: Long = 0
    var endTime: Long = 0

    var isArchived: Boolean = false
    var isDeleted: Boolean = false
    var isLocked: Boolean = false
    /**
     * The lists are mutable so callers can edit them in place, and null until assigned.
     */
    var tags: MutableList<String>? = null

    var tone : String? = null
    /**
     * Nullable, so a task may belong to no group.
     */
    var groupId: Int? = null
    var labels: MutableList<String>? = null
    var location: String? = null
    var notes : String? = null
    var attachments:MutableList<String>? = null
    var otherList:MutableList<String>? = null

    var isStarred: Boolean = false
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

    /**
     * Uses the same JVM-name split as the flags above, so setSynced(Boolean) and the property
     * setter coexist.
     */
    var isSynced: Boolean = false
        @JvmName("setSyncedValue") set
    fun setSynced(value: Boolean) { isSynced = value }
}
