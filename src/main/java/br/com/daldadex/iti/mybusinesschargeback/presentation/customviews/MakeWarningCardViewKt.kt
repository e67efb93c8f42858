/*
 * Creates a WarningCardView in the receiver's context, sets its button callback from the
 * onButtonSelect argument rather than the receiver, and then renders the warning data.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.customviews

import br.com.daldadex.iti.mybusinesschargeback.data.model.WarningCardVO
import br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.warning.WarningCardView

internal fun OnSelectButton.makeWarningCardView(
	warningCard: WarningCardVO,
	onButtonSelect: OnSelectButton
) = WarningCardView(context = context)
	.apply {
		onSelectButton = onButtonSelect
		renderWarning(warning = warningCard)
	}
