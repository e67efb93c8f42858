/*
 * Loads font resources as Typefaces and caches them by resource id in a map held by the object, so
 * a font that loaded once is read again from the cache. getTypefaceByStyle maps style numbers 0 to
 * 3 onto four fonts and uses the bold font for any other number.
 */
package br.com.daldadex.iti.feature.extensions

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import br.com.daldadex.iti.loanOrigination.R
import java.util.HashMap

object LoanOriginationTypefaces {

    private val typefaceCache = HashMap<Int, Typeface>()

    fun loadTypeface(context: Context, resId: Int): Typeface? {
        // A missing resource returns null and stores nothing, so the next call retries. A null
        // from getFont also leaves no entry.
        if (typefaceCache[resId] == null) {
            try {
                ResourcesCompat.getFont(context, resId)?.let {
                    typefaceCache[resId] = it
                }
            } catch (e: Resources.NotFoundException) {
                e.printStackTrace()
                return null
            }
        }
        return typefaceCache[resId]
    }

    fun getTypefaceByStyle(context: Context, style: Int): Typeface? {
        val value: Typeface?
        value = when(style) {
            0 -> loadTypeface(context, R.font.itau_text_bold)
            1 -> loadTypeface(context, R.font.itau_text_regular)
            2 -> loadTypeface(context,  R.font.itau_text_light)
            3 -> loadTypeface(context,  R.font.itau_text_xbold)
            else -> {
                 loadTypeface(context,  R.font.itau_text_bold)
            }
        }
        return value
    }
}
