/*
 * Passes a click on to a callback with the button's call-to-action, and does nothing when the
 * button has none.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.customviews

import android.view.View
import br.com.daldadex.iti.mybusinesschargeback.data.model.ButtonVO
import br.com.daldadex.iti.mybusinesschargeback.data.model.CallToActionVO

internal class CallToActionClickListener(
	private val onSelected: (CallToActionVO) -> Unit,
	private val button: ButtonVO
) : View.OnClickListener {

	/**
	 * When callToAction is null, the elvis gives Unit, so onSelected is not called.
	 */
	override fun onClick(v: View) = button.callToAction?.let(onSelected) ?: Unit
}
