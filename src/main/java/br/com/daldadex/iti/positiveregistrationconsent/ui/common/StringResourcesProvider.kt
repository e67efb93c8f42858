/*
 * Resolves string resource ids to text through the Context it was built with.
 */
package br.com.daldadex.iti.positiveregistrationconsent.ui.common

import android.content.Context
import androidx.annotation.StringRes

class StringResourcesProvider(
    private val context: Context
) {
    fun getString(@StringRes stringResId: Int): String =
        context.getString(stringResId)
}
