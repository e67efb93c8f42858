/*
 * Resolves the no-pendencies message from string resources through the Context given at
 * construction.
 */
package br.com.daldadex.iti.deleteaccount.provider

import android.content.Context

import br.com.daldadex.iti.deleteaccount.R

class TextProvider(private val context: Context) {

    fun getNoPendenciesText(): String = context.getString(R.string.da_no_pendencies)
}
