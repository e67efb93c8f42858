/*
 * Loads font resources once and caches them by resource id for the icon views.
 */
package br.com.daldadex.iti.help.ui.custom

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

object Typefaces {
    private val typefaceCache = HashMap<Int, Typeface>()

    /**
     * A missing resource prints its stack trace and returns null. A null or failed load is never
     * cached, so the next call for that id tries again.
     */
    fun getTypeface(context: Context, resId: Int): Typeface? {
        if (typefaceCache[resId] == null) {
            try {
                val typeface = ResourcesCompat.getFont(context, resId)
                typeface?.let {
                    typefaceCache[resId] = it
                }
            } catch (ex: Resources.NotFoundException) {
                ex.printStackTrace()
                return null
            }
        }
        return typefaceCache[resId]
    }
}
