package br.com.daldadex.iti.personupdate.customviews

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import br.com.daldadex.iti.personupdate.R
import java.util.HashMap

/**
 * Loads font resources through ResourcesCompat, caches them per resource id in a process-wide map,
 * and maps numeric style codes to those fonts.
 */
object Typefaces {

    private val cache: MutableMap<Int, Typeface> = HashMap()

    fun loadTypeface(context: Context, @FontRes fontResId: Int): Typeface? {
        // A cached hit skips resource loading. A missing resource is logged and returns null. A
        // null result from getFont is not cached, so the next call tries again.
        var typeface = cache[fontResId]

        if (typeface == null) {
            try {
                typeface = ResourcesCompat.getFont(context, fontResId)

                typeface?.let {
                    cache[fontResId] = it
                }
            } catch (e: Resources.NotFoundException) {
                e.printStackTrace()
                return null
            }
        }

        return cache[fontResId]
    }

    fun getFontForStyle(context: Context, fontStyle: Int): Typeface? {
        return loadTypeface(
            context, when (fontStyle) {
        0 -> R.font.itau_text_bold
        1 -> R.font.itau_text_regular
        2 -> R.font.itau_text_light
        3 -> R.font.itau_text_xbold
        else -> R.font.itau_text_bold
            }
        )
    }
}
