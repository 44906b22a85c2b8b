package com.fenratro.apps.unitconverter.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

class ImageUtils {
    companion object {

        fun createBitmapFromString(speed: String, units: String): Bitmap {
            // The units label reads as a rate, so "MB" becomes "MB/s".
            val text2 = "$units/s"
            val textPaint = Paint()
            textPaint.isAntiAlias = true
            textPaint.textSize = 55F
            textPaint.textAlign = Paint.Align.CENTER
            val textPaint2 = Paint()
            textPaint2.isAntiAlias = true
            textPaint2.textSize = 40F
            textPaint2.textAlign = Paint.Align.CENTER
            val bound1 = Rect()
            textPaint.getTextBounds(speed, 0, speed.length, bound1)
            val bound2 = Rect()
            textPaint2.getTextBounds(text2, 0, text2.length, bound2)

            // The bitmap fits the wider of the two text lines, plus 10 pixels of padding.
            val width = if (bound1.width() > bound2.width()) bound1.width() else bound2.width()

            val newBitmap: Bitmap = Bitmap.createBitmap(width + 10, 90, Bitmap.Config.ARGB_8888)
            val canvasTemp = Canvas(newBitmap)
            // Centre alignment makes x the text midpoint. Both lines shift 5 pixels to sit centred
            // in the padded width.
            canvasTemp.drawText(speed, 5 + (width / 2f), 50F, textPaint)
            canvasTemp.drawText(text2, 5 + (width / 2f), 90F, textPaint2)

            return newBitmap
        }
    }
}
