/*
 * Supplies a private singleton handler that accepts a CallToActionVO and ignores it.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.customviews

import br.com.daldadex.iti.mybusinessmanage.data.model.CallToActionVO

private object IgnoreAction : (CallToActionVO) -> Unit {
    override fun invoke(callToAction: CallToActionVO) = Unit
}
