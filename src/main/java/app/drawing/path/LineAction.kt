/*
 * Records one straight segment to (x, y) and replays it onto a Path with lineTo.
 */
package app.drawing.path

import android.graphics.Path

class LineAction(val x: Float, val y: Float) : PathAction {
    override fun applyTo(path: Path) {
        path.lineTo(x, y)
    }
}
