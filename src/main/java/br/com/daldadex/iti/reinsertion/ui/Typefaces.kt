package br.com.daldadex.iti.reinsertion.ui

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/**
 * The fonts of the feature's views, loaded once per font resource.
 */
object Typefaces {

    private val cache = HashMap<Int, Typeface>()

    fun getTypeface(context: Context, @FontRes fontId: Int): Typeface? =
        cache[fontId] ?: ResourcesCompat.getFont(context, fontId)?.also { cache[fontId] = it }
}
