/*
 * Keeps the payer information card in step with the view model's payer information state by
 * mapping each emitted state onto the card found by TypeCard.PAYER_INFORMATION. It suspends for as
 * long as the flow is collected, so it has to be launched from a coroutine.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.selling.detail

import br.com.daldadex.iti.mybusinessmanage.data.model.SimpleInlineListVO
import br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail.TypeCard
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.cards.simplelistinline.SimpleInlineListCardView
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.sendAction

import kotlinx.coroutines.flow.collect

/**
 * Observes and handles payer information card states
 */
internal suspend fun SellingDetailFragment.observablePayerInformation() {
    // When no section has that name, the nullable cast yields null and the state is skipped.
    viewModel.payerInformationState.collect { state ->
        (screenView.findSection(TypeCard.PAYER_INFORMATION.name) as SimpleInlineListCardView?)?.let { card ->
            when (state) {
                is SellingDetailUiState.InitialState -> card.isLoading(false)
                is SellingDetailUiState.Loading -> card.isLoading(true)
                is SellingDetailUiState.Success<*> -> {
                    // Throws ClassCastException if the result is not a SimpleInlineListVO.
                    card.setupCard(state.result as SimpleInlineListVO)
                    setLoading(false)
                }
                is SellingDetailUiState.Error -> {
                    card.setRetryClickListener {
                        // Retry refetches for the same sellingDetailId, and the new states come
                        // back through this same collector.
                        viewModel.fetchPayerInformationCardData(sellingDetailId)
                        sendAction(SellingDetailAnalytics.reloadPayerAction())
                    }
                    card.isErrorState(true)
                    setLoading(true)
                }
            }
        }
    }
}
