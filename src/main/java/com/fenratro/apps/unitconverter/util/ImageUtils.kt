/*
 * Draws a speed value and a per-second unit label as two centred text lines on a new bitmap. Both
 * strings are measured first with their own paints, and the bitmap width comes from the wider line
 * plus padding. The height stays fixed whatever the text sizes are.
 */
package com.fenratro.apps.unitconverter.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

class ImageUtils {
    companion object {

        fun createBitmapFromString(speed: String, units: String): Bitmap {
            val unitsText = "$units/s"
            val textPaint = Paint()
            textPaint.isAntiAlias = true
            textPaint.textSize = 55F
            textPaint.textAlign = Paint.Align.CENTER
            val unitsPaint = Paint()
            unitsPaint.isAntiAlias = true
            unitsPaint.textSize = 40F
            unitsPaint.textAlign = Paint.Align.CENTER
            val speedBounds = Rect()
            textPaint.getTextBounds(speed, 0, speed.length, speedBounds)
            val unitsBounds = Rect()
            unitsPaint.getTextBounds(unitsText, 0, unitsText.length, unitsBounds)

            // Takes the larger measured width: a 80-pixel speed and a 95-pixel label give 95, so
            // the bitmap is 105 pixels wide.
            val width = if (speedBounds.width() > unitsBounds.width()) speedBounds.width() else unitsBounds.width()

            // Nothing fills the background before drawing, so only the text pixels are set.
            val newBitmap: Bitmap = Bitmap.createBitmap(width + 10, 90, Bitmap.Config.ARGB_8888)
            val canvasTemp = Canvas(newBitmap)
            // Centre alignment makes x the text midpoint. Both lines shift 5 pixels to sit centred
            // in the padded width.
            canvasTemp.drawText(speed, 5 + (width / 2f), 50F, textPaint)
            // The y values are baselines, so the label's baseline lies on the bitmap's 90-pixel
            // bottom edge.
            canvasTemp.drawText(unitsText, 5 + (width / 2f), 90F, unitsPaint)

            return newBitmap
        }
    }
}
