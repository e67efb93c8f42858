package br.com.daldadex.iti.geolocationconsent.ui.common

import android.content.Context
import androidx.annotation.StringRes

/**
 * Lets the view models look up strings by resource id without holding a screen's Context.
 */
class StringResourcesProvider(private val context: Context) {
    fun getString(@StringRes stringResId: Int): String = context.getString(stringResId)
}
