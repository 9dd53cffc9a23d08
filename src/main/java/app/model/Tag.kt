/*
 * Serializable tag record holding an id, name, description and creation time.
 */
package app.model

import java.io.Serializable

class Tag : Serializable {
    var id: Int = 0
    var tagName: String? = null
    var description: String? = null
    var createdTime: Long = 0
}
