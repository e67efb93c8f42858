package br.com.daldadex.iti.reinsertion.util.extensions

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** The drawable of the resource, themed for this context. */
fun Context.loadDrawable(@DrawableRes drawableRes: Int): Drawable? = ContextCompat.getDrawable(this, drawableRes)

/**
 * Paints the text with a horizontal gradient from the start colour to the end colour, across the
 * width of the text.
 */
fun TextView.applyGradientColors(context: Context, @ColorRes startGradient: Int, @ColorRes endGradient: Int) {
    val width = paint.measureText(text.toString())
    paint.shader = LinearGradient(
        0f, 0f, width, textSize,
        ContextCompat.getColor(context, startGradient),
        ContextCompat.getColor(context, endGradient),
        Shader.TileMode.CLAMP
    )
    invalidate()
}
