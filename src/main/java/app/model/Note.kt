package app.model

import java.io.Serializable

/**
 * Serializable, so a whole note can be written as one object; times are plain longs that default
 * to zero.
 */
class Note : Serializable {
    var id: Int = 0
    var title: String? = null
    var content: String? = null
    var pinned: Boolean = false
    var createdTime: Long = 0
    var modifiedTime: Long = 0
    var synced: Boolean = false

    var archived: Boolean = false
    var deleted: Boolean = false
    var locked: Boolean = false
    var color: String? = null
    var priority: Int = 0
    var category: String? = null

    var ringtone: String? = null
    var tags: List<String>?= null
    var link: String? = null
    var attachments: List<String>?= null
    var starred: Boolean = false
    var location: String? = null
    var groupId: Int? = null
    /**
     * Raw image bytes are serialized along with the note.
     */
    var image: ByteArray? = null
    var labels: List<String>?= null
    var isHidden: Boolean = false
    var trashed: Boolean = false
    var flagged: Boolean = false
}
