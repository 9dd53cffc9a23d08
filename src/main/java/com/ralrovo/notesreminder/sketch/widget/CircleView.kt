/*
 * Draws a filled circle with the colour, alpha and radius last given to its setters. Each setter
 * triggers a redraw.
 */
package com.ralrovo.notesreminder.sketch.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Brush preview of the drawing screen: a filled circle in the brush colour and paint alpha,
 * centred in the view.
 */
class CircleView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }
    private var color = Color.BLACK
    private var paintAlpha = 255
    /**
     * Starts at 0, so nothing shows until setCircleRadius is called.
     */
    private var radius = 0f

    fun setColor(color: Int) {
        this.color = color
        invalidate()
    }

    /**
     * Paint alpha, 0 to 255, as on the canvas. View.setAlpha(Float) stays the view's own opacity.
     */
    fun setAlpha(alpha: Int) {
        paintAlpha = alpha
        invalidate()
    }

    fun setCircleRadius(radius: Float) {
        this.radius = radius
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = color
        // Alpha is set after colour because setting the colour also replaces the paint's alpha
        // with the colour's own.
        paint.alpha = paintAlpha
        canvas.drawCircle(width / 2f, height / 2f, radius, paint)
    }
}
