package app.media.ui.widget.render.player.view.display

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

/** Draws a line of text centred on a point. */
object TextRenderer {
    fun drawText(canvas: Canvas, text: String, x: Float, y: Float, paint: Paint) {
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        canvas.drawText(text, x - bounds.width() / 2F, y + bounds.height() / 2F, paint)
    }
}
