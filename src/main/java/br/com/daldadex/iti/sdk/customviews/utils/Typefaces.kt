/*
 * Loads font resources through ResourcesCompat and caches them by resource id in a single shared
 * HashMap, so repeated lookups return the same Typeface. typefaceFor first maps a style code to a
 * font resource.
 */
package br.com.daldadex.iti.sdk.customviews.utils

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import br.com.daldadex.iti.sdk.customviews.R
import java.util.HashMap

object Typefaces {

    private val typefaceCache = HashMap<Int, Typeface>()

    fun loadTypeface(context: Context, typefaceId: Int): Typeface? {
        // A null result from getFont is never stored, so it is retried on the next call.
        if (typefaceCache[typefaceId] == null) {
            try {
                ResourcesCompat.getFont(context, typefaceId)?.let {
                    typefaceCache[typefaceId] = it
                }

            } catch (e: Exception) {
                // On failure the exception is printed, null is returned and nothing is cached.
                e.printStackTrace()
                return null
            }
        }
        return typefaceCache[typefaceId]
    }

    fun getTypeface(context: Context, typefaceId: Int): Typeface? = loadTypeface(context, typefaceId)

    fun typefaceFor(context: Context, typeFace: Int): Typeface? {
        // Codes 0–3 select the bold, regular, light and xbold fonts, and any other code falls back
        // to bold.
        val font = when (typeFace) {
            0 -> R.font.itau_text_bold
            1 -> R.font.itau_text_regular
            2 -> R.font.itau_text_light
            3 -> R.font.itau_text_xbold
            else -> R.font.itau_text_bold
        }
        return loadTypeface(context, font)
    }
}
