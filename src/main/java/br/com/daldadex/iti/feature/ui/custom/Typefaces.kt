package br.com.daldadex.iti.feature.ui.custom

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/** The attendance views' fonts, loaded once per resource id. */
object Typefaces {
    private val typefaceCache = HashMap<Int, Typeface>()

    /** The font resource as a Typeface; null when the resource is missing. */
    fun getTypeface(context: Context, resId: Int): Typeface? {
        typefaceCache[resId]?.let { return it }
        return try {
            ResourcesCompat.getFont(context, resId)?.also { typefaceCache[resId] = it }
        } catch (ex: Resources.NotFoundException) {
            null
        }
    }
}
