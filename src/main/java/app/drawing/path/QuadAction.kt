/*
 * Records a quadratic curve through one control point to (endX, endY), replayed with quadTo.
 */
package app.drawing.path

import android.graphics.Path

class QuadAction(val controlX: Float, val controlY: Float, val endX: Float, val endY: Float) : PathAction {
    override fun applyTo(path: Path) {
        path.quadTo(controlX, controlY, endX, endY)
    }
}
