/*
 * Loads font resources into a process-wide cache keyed by resource id, and maps a numeric label
 * weight to one of four font resources.
 */
package com.elrerix.itimoneyinputlayout

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import br.com.iti.itimoneyinputlayout.R

object Typefaces {
    private val typefaceCache = HashMap<Int, Typeface>()

    fun loadTypeface(context: Context, fontFamily: Int): Typeface? {
        // Null loads are not stored, so a font that returns null is looked up again on every call.
        if(typefaceCache[fontFamily] == null) {
            try {
                val typeFace = ResourcesCompat.getFont(context, fontFamily)
                if(typeFace != null) {
                    typefaceCache[fontFamily] = typeFace
                }
            } catch (exception: Exception) {
                // A failed load is logged and reported as null without caching, so a later call
                // retries it.
                exception.printStackTrace()
                return null
            }
        }

        return typefaceCache[fontFamily]
    }

    fun getTypefaceForWeight(context: Context, labelWeight: Int): Typeface? {
        // Weights 0 to 3 each pick a font; any other value falls back to bold, the same as 0.
        when (labelWeight) {
            1 -> return loadTypeface(context, R.font.itau_text_regular)
            2 -> return loadTypeface(context, R.font.itau_text_light)
            3 -> return loadTypeface(context, R.font.itau_text_xbold)
            0 -> return loadTypeface(context, R.font.itau_text_bold)
        }
        return loadTypeface(context, R.font.itau_text_bold)
    }
}
