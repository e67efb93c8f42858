package br.com.daldadex.iti.managecards.ui.customviews.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

object Typefaces {

    /** The font resource, or the default typeface when there is none under that id. */
    fun loadFont(context: Context, fontRes: Int): Typeface = try {
        ResourcesCompat.getFont(context, fontRes) ?: Typeface.DEFAULT
    } catch (e: Resources.NotFoundException) {
        Typeface.DEFAULT
    }
}
