/*
 * Draws one vertically centred bar per level, showing as many of the newest levels as fit across
 * the width. values holds a list reference, so the recording screen's growing list shows new
 * levels on the next update without being reassigned.
 */
package com.ralrovo.notesreminder.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.ralrovo.notesreminder.R

/**
 * Shows the recent input levels (in dB, as PcmFile.computeDecibels gives them) as bars, the newest
 * at the right. update() redraws after new levels were added to values.
 */
class PitchView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    var values: List<Double> = emptyList()

    /**
     * Each bar slot is 4 dp wide; the bar fills three quarters of it, leaving a gap.
     */
    private val barWidth = resources.displayMetrics.density * 4
    private val paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.pitch_level)
        style = Paint.Style.FILL
    }

    fun update() {
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // For a 400 px view at density 2, slots are 8 px, so at most 50 bars fit; of 80 levels,
        // the last 50 show, starting at index 30.
        val count = Math.min(values.size, (width / barWidth).toInt())
        val first = values.size - count
        for (i in 0 until count) {
            val db = values[first + i]
            // MIN_DB..0 dB maps to an empty..full bar; silence (-Infinity) and NaN draw nothing.
            val level = if (db.isNaN()) 0.0 else ((db - MIN_DB) / -MIN_DB).coerceIn(0.0, 1.0)
            // -30 dB gives a level of 0.5, which is a bar half the view's height.
            val barHeight = (level * height).toFloat()
            val left = i * barWidth
            canvas.drawRect(left, (height - barHeight) / 2, left + barWidth * 0.75f,
                (height + barHeight) / 2, paint)
        }
    }

    companion object {
        private const val MIN_DB = -60.0
    }
}
