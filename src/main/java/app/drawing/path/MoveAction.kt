/*
 * Records a move to (x, y) that starts a new contour, replayed onto a Path with moveTo.
 */
package app.drawing.path

import android.graphics.Path

class MoveAction(val x: Float, val y: Float) : PathAction {
    override fun applyTo(path: Path) {
        path.moveTo(x, y)
    }
}
