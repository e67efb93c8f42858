package br.com.daldadex.iti.feature.customviews.utils

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

object Typefaces {

    /**
     * The font resource as a Typeface; the default typeface when it can't be loaded.
     */
    fun loadByResource(context: Context, fontResource: Int): Typeface {
        return ResourcesCompat.getFont(context, fontResource) ?: Typeface.DEFAULT
    }
}
