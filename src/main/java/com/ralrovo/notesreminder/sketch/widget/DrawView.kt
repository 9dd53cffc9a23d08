/*
 * Records touch strokes into a fresh path per stroke and keeps finished strokes in an
 * insertion-ordered map. onDraw replays them oldest first, and undo and redo move the newest entry
 * between the two maps. Paint settings are copied into each stroke when it starts, so later
 * changes touch only later strokes. One Paint is reconfigured for each stroke as it is drawn.
 */
package com.ralrovo.notesreminder.sketch.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.drawing.path.PaintOptions
import app.drawing.path.RecordingPath

/**
 * The sketch canvas. Every finger stroke is kept as a [RecordingPath] with the [PaintOptions] it
 * was drawn with, in drawing order, so strokes can be undone and redone one at a time. The
 * eraser paints in the white background colour.
 */
class DrawView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paths = LinkedHashMap<RecordingPath, PaintOptions>()
    /**
     * Holds undone strokes, newest last. It is emptied whenever a new stroke is finished, so redo
     * returns only strokes undone since the last drawing.
     */
    private val undonePaths = LinkedHashMap<RecordingPath, PaintOptions>()

    private val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }
    private var path = RecordingPath()
    private var paintOptions = PaintOptions()
    private var isEraserOn = false
    // The options of the stroke in progress, fixed when it starts.
    private var currentOptions = paintOptions.copy()

    private var curX = 0f
    private var curY = 0f
    private var startX = 0f
    private var startY = 0f

    /**
     * What is drawn, on a white background, at the view's size; null while there is no stroke.
     */
    val bitmap: Bitmap?
        get() {
            // Also returns null before layout, since Bitmap.createBitmap rejects a zero width or
            // height.
            if (paths.isEmpty() || width == 0 || height == 0) return null
            val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // draw runs onDraw, so the white background and any stroke still in progress are
            // included.
            draw(Canvas(result))
            return result
        }

    /**
     * Colour of the next strokes; picking a colour leaves the eraser.
     */
    fun setColor(color: Int) {
        paintOptions.color = color
        isEraserOn = false
    }

    /**
     * Paint alpha of the next strokes, 0 (transparent) to 255 (opaque). View.setAlpha(Float) is
     * the view's own opacity and stays untouched.
     */
    fun setAlpha(alpha: Int) {
        paintOptions.alpha = alpha
    }

    fun setStrokeWidth(strokeWidth: Float) {
        paintOptions.strokeWidth = strokeWidth
    }

    /**
     * Eraser button: switches between drawing and erasing.
     */
    fun applyToolAction() {
        // Toggling takes effect at the next finger down, because a stroke's options are chosen
        // then.
        isEraserOn = !isEraserOn
    }

    fun undo() {
        if (paths.isEmpty()) return
        val last = paths.keys.last()
        undonePaths[last] = paths.remove(last)!!
        invalidate()
    }

    fun redo() {
        if (undonePaths.isEmpty()) return
        val last = undonePaths.keys.last()
        paths[last] = undonePaths.remove(last)!!
        invalidate()
    }

    fun clearCanvas() {
        paths.clear()
        // Clearing drops the undo history too, so a cleared canvas cannot be restored.
        undonePaths.clear()
        path.reset()
        invalidate()
    }

    // The options a stroke started now is drawn with.
    private fun strokeOptions(): PaintOptions =
        if (isEraserOn) PaintOptions(Color.WHITE, paintOptions.strokeWidth, 255)
        else paintOptions.copy()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(Color.WHITE)
        for ((strokePath, options) in paths) {
            applyOptions(options)
            canvas.drawPath(strokePath, paint)
        }
        applyOptions(currentOptions)
        canvas.drawPath(path, paint)
    }

    private fun applyOptions(options: PaintOptions) {
        paint.color = options.color
        // Alpha must follow colour, since setting the colour also resets the paint's alpha.
        paint.alpha = options.alpha
        paint.strokeWidth = options.strokeWidth
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = x
                startY = y
                // The eraser uses full alpha so that white covers earlier strokes whatever alpha
                // was chosen. Otherwise a copy keeps later setter calls out of this stroke.
                currentOptions = strokeOptions()
                path.reset()
                path.moveTo(x, y)
                curX = x
                curY = y
            }
            MotionEvent.ACTION_MOVE -> {
                // Each move curves to the midpoint between the previous and current touch, with
                // the previous touch as control point: from (10,10) to (20,30) the curve ends at
                // (15,20).
                path.quadTo(curX, curY, (x + curX) / 2, (y + curY) / 2)
                curX = x
                curY = y
            }
            MotionEvent.ACTION_UP -> {
                // A tap without movement still leaves a dot.
                if (curX == startX && curY == startY) {
                    // The three short lines make a 1 by 2 pixel outline, which the round caps and
                    // the stroke width turn into a visible dot.
                    path.lineTo(curX, curY + 2)
                    path.lineTo(curX + 1, curY + 2)
                    path.lineTo(curX + 1, curY)
                } else {
                    path.lineTo(curX, curY)
                }
                // The finished path becomes a map key and a new path object takes its place, so
                // the next touch's reset does not clear the stored stroke.
                paths[path] = currentOptions
                path = RecordingPath()
                undonePaths.clear()
            }
            else -> return false
        }
        invalidate()
        return true
    }
}
