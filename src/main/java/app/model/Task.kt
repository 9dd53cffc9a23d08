package app.model

import java.io.Serializable

/**
 * Serializable holder; start and end times default to zero, and list fields stay null until
 * assigned.
 */
class Task : Serializable {
    var id: Int = 0
    var title: String? = null
    var priority: Int = 0
    var details: String? = null
    var startTime: Long = 0
    var endTime: Long = 0

    var archived: Boolean = false
    var deleted: Boolean = false
    var locked: Boolean = false
    /**
     * These lists are mutable, unlike the read-only lists in Note.
     */
    var tags: MutableList<String>? = null

    var tone : String? = null
    var groupId: Int? = null
    var labels: MutableList<String>? = null
    var location: String? = null
    var notes : String? = null
    var attachments:MutableList<String>? = null
    var otherList:MutableList<String>? = null

    var starred: Boolean = false
    var isHidden: Boolean = false
    var trashed: Boolean = false
    var flagged: Boolean = false

    var synced: Boolean = false
}
