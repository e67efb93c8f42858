/*
 * A single shared callback that accepts a CallToActionVO and ignores it; makeButtonView uses it as
 * the default onSelect.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.customviews

import br.com.daldadex.iti.mybusinesschargeback.data.model.CallToActionVO

internal object ConsumeCallToAction : (CallToActionVO) -> Unit {
	override fun invoke(it: CallToActionVO) {}
}
