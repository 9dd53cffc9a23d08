/*
 * Common type for recorded path steps, Serializable so a list of them can be written out and later
 * replayed through applyTo.
 */
package app.drawing.path

import android.graphics.Path
import java.io.Serializable

interface PathAction : Serializable {
    fun applyTo(path: Path)
}
