/*
 * Wraps a Context so callers can resolve string resources by id.
 */
package br.com.daldadex.iti.communicationconsent.ui.common

import android.content.Context
import androidx.annotation.StringRes

class StringResourcesProvider(private val context: Context) {
    fun getString(@StringRes stringResId: Int): String = context.getString(stringResId)
}
