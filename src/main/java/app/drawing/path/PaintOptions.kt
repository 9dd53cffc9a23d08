/*
 * Holds mutable stroke settings, defaulting to black, width 8 and full opacity 255.
 */
package app.drawing.path

import android.graphics.Color

data class PaintOptions(
    var color:Int    = Color.BLACK,
    var strokeWidth:Float = 8f,
    var alpha:Int    = 255)
