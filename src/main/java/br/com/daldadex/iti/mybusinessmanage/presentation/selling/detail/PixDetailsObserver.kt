/*
 * Applies each PIX state from the view model to the PIX card in the fragment's screen: loading
 * toggles its spinner, success binds the result, and error shows a retry that refetches and logs
 * analytics.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.selling.detail

import br.com.daldadex.iti.mybusinessmanage.data.model.InlineListVO
import br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail.TypeCard
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.cards.statusinlinelist.StatusInlineListCardView
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.sendAction
import kotlinx.coroutines.flow.collect

class PixDetailsObserver(private val fragment: SellingDetailFragment) {

    suspend fun observe() {
        // Suspends while collecting, and the section is looked up again on each emission rather
        // than cached.
        fragment.viewModel.pixState.collect { state ->
            with(fragment.screenView.findSection(TypeCard.PIX_INFORMATION.name) as StatusInlineListCardView?) {
                // If the section is absent, the emission is skipped; a section of another type
                // fails at the cast instead.
                this ?: return@collect

                when (state) {
                    is SellingDetailUiState.InitialState -> {
                        setLoading(false)
                    }

                    is SellingDetailUiState.Loading -> {
                        setLoading(true)
                    }

                    is SellingDetailUiState.Success -> {
                        // state.result must be an InlineListVO, or the cast throws.
                        bindItem(state.result as InlineListVO)
                        fragment.setLoading(false)
                    }

                    is SellingDetailUiState.Error -> {
                        // Re-registered on each error emission; a tap refetches PIX data for the
                        // fragment's current id.
                        setTryAgainClickListener {
                            fragment.viewModel.fetchPixCardData(fragment.sellingDetailId)
                            fragment.sendAction(SellingDetailAnalytics.reloadPayerAction())
                        }
                        setError(true)
                        fragment.setLoading(true)
                    }
                }
            }
        }
    }
}
