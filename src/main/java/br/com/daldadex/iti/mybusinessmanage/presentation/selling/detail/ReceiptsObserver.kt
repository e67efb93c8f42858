/*
 * Drives the receipt card from the view model's receivement state, one emission at a time: it
 * shows loading, fills the card with the result, hides it, or shows an error whose retry refetches
 * receivement data, with analytics sent from the card's callbacks.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.selling.detail

import br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail.TypeCard
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.cards.receipts.CardReceivementView
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.sendAction
import kotlinx.coroutines.flow.collect

class ReceiptsObserver(private val fragment: SellingDetailFragment) {
    suspend fun observe() {
        fragment.viewModel.receivementState.collect { state ->
            with(fragment.screenView.findSection(TypeCard.RECEIPT.name) as CardReceivementView?) {
                // Skips the emission when the screen has no receipt section.
                this ?: return@collect

                when (state) {
                    is SellingDetailReceivementUiState.InitialState -> {
                        setLoading(false)
                    }

                    is SellingDetailReceivementUiState.Loading -> {
                        setLoading(true)
                    }

                    is SellingDetailReceivementUiState.Success -> {
                        // The two callbacks send the payment-info and close actions; isLoading is
                        // read when a callback fires, not when the card is set up.
                        setupCard(state.result, {
                            fragment.sendAction(SellingDetailAnalytics.paymentInfoAction(fragment.isLoading))
                        }) {
                            fragment.sendAction(SellingDetailAnalytics.closeAction())
                        }
                        fragment.setLoading(false)
                    }

                    is SellingDetailReceivementUiState.SuccessHideCard -> {
                        // Leaves the fragment's loading flag as it is, unlike the success and
                        // error branches.
                        hideCard()
                    }

                    is SellingDetailReceivementUiState.Error -> {
                        setError(true)
                        setupError(fragment.sellingDetailId, fragment.viewModel::fetchReceivementCardData) {
                            fragment.sendAction(SellingDetailAnalytics.reloadReceivingAction())
                        }
                        fragment.setLoading(true)
                    }
                }
            }
        }
    }
}
