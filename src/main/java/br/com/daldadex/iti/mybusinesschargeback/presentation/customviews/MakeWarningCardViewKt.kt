package br.com.daldadex.iti.mybusinesschargeback.presentation.customviews

import br.com.daldadex.iti.mybusinesschargeback.data.model.WarningCardVO

internal fun OnSelectButton.makeWarningCardView(
	warningCard: WarningCardVO,
	onButtonSelect: OnSelectButton
) = WarningCardView(context = context)
	.apply {
		onSelectButton = onButtonSelect
		renderWarning(warning = warningCard)
	}
