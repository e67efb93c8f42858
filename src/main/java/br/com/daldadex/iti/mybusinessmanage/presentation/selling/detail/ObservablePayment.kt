/*
 * Keeps the payment card in step with the view model's payment state by mapping each emitted state
 * onto the card found by TypeCard.PAYMENT. Collection suspends until the flow ends, so it has to
 * run inside a coroutine.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.selling.detail

import br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail.SellingDetailPaymentVO
import br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail.TypeCard
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.cards.paymentinfo.CardPaymentInformationView
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.sendAction

import kotlinx.coroutines.flow.collect

/**
 * Observes and handles payment card states
 */
internal suspend fun SellingDetailFragment.observablePayment() {
    // Each emission is handled in order, and a missing section makes that state a no-op.
    viewModel.paymentState.collect { state ->
        (screenView.findSection(TypeCard.PAYMENT.name) as CardPaymentInformationView?)?.let { card ->
            when (state) {
                is SellingDetailUiState.InitialState -> card.setLoading(false)
                is SellingDetailUiState.Loading -> card.setLoading(true)
                is SellingDetailUiState.Success<*> -> {
                    // The result must be a SellingDetailPaymentVO, otherwise the cast throws.
                    card.setupCard(state.result as SellingDetailPaymentVO)
                    setLoading(false)
                }
                is SellingDetailUiState.Error -> {
                    card.setErrorState(true)
                    // The card gets the id, the fetch function to rerun and a trailing lambda that
                    // sends the reload analytics action.
                    card.retry(
                        sellingDetailId,
                        viewModel::fetchPaymentCardData
                    ) {
                        sendAction(SellingDetailAnalytics.reloadSaleInfoAction())
                    }
                    setLoading(true)
                }
            }
        }
    }
}
