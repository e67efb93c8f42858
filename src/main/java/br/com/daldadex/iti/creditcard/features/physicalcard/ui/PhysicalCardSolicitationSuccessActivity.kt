/*
 * Shows the confirmation after a physical card request. onCreate sets the layout, logs the setup,
 * starts collecting the view model's state, and then asks it to load. A success builds the header
 * and buttons from the server data, while errors open the shared error screens. Tapping a card
 * logs the tap under the page tracker and opens the card's link.
 */
package br.com.daldadex.iti.creditcard.features.physicalcard.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.creditcard.common.ui.BaseActivity
import br.com.daldadex.iti.creditcard.common.utils.ScreenError
import br.com.daldadex.iti.creditcard.databinding.PhysicalCardSolicitationSuccessBinding
import br.com.daldadex.iti.creditcard.features.physicalcard.presentation.PhysicalCardSolicitationSuccessViewModel
import br.com.daldadex.iti.creditcard.features.physicalcard.presentation.PhysicalCardSolicitationSuccessViewModel.SuccessPhysicalCardViewState
import br.com.daldadex.iti.creditcard.features.physicalcard.presentation.model.PhysicalCardSolicitationSuccessViewData
import br.com.daldadex.iti.creditcard.features.physicalcard.presentation.model.SuccessItemCardsViewData
import br.com.daldadex.iti.creditcard.features.physicalcard.tracker.PhysicalCardSolicitationSuccessTracker
import com.daldadex.ids.components.extension.resolveIcon
import com.daldadex.ids.components.finish.FinishFixedButtonData
import com.daldadex.ids.components.finish.FinishGridButtonData
import com.daldadex.ids.components.finish.FinishTemplateButtons
import com.daldadex.ids.components.finish.FinishTemplateData
import com.daldadex.ids.components.finish.FinishTemplateFixedButtons
import com.daldadex.ids.components.finish.FinishTemplateGridButtons
import com.daldadex.ids.components.finish.FinishTemplateHeader
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

/**
 * Tells that the physical card was requested; its cards open what the server links them to.
 */
class PhysicalCardSolicitationSuccessActivity : BaseActivity() {

    /**
     * The binding is inflated on first use, which is the setContentView call in onCreate.
     */
    private val binding by lazy { PhysicalCardSolicitationSuccessBinding.inflate(layoutInflater) }
    private val viewModel: PhysicalCardSolicitationSuccessViewModel by viewModel()
    private val tracker: PhysicalCardSolicitationSuccessTracker by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        tracker.trackSetupSuccess()
        lifecycleScope.launch {
            viewModel.state.collect { state ->
                binding.successTemplate.setLoading(state is SuccessPhysicalCardViewState.Loading)
                // Only Success and the two errors do more than set the loading flag.
                when (state) {
                    is SuccessPhysicalCardViewState.Success -> showData(state.data)
                    is SuccessPhysicalCardViewState.NetworkError -> ScreenError.showNetworkError(this@PhysicalCardSolicitationSuccessActivity, this@PhysicalCardSolicitationSuccessActivity, ::load, ::finish)
                    is SuccessPhysicalCardViewState.Error -> ScreenError.showGenericError(this@PhysicalCardSolicitationSuccessActivity, this@PhysicalCardSolicitationSuccessActivity, ::load, ::finish)
                    else -> Unit
                }
            }
        }
        load()
    }

    private fun load() {
        viewModel.getRequestSuccessPhysicalCard()
    }

    private fun showData(data: PhysicalCardSolicitationSuccessViewData) {
        val header = FinishTemplateHeader(
            title = data.title,
            subtitle = data.subTitle,
            onDismissClickListener = {
                tracker.trackCloseButton()
                finish()
            }
        )
        // FinishTemplateData gets null in its second slot, and the buttons are null when there are
        // no cards.
        binding.successTemplate.setupView(FinishTemplateData(header, null, buttons(data)))
    }

    /**
     * Three or more cards make a grid of the first three, with icons, and the rest are dropped.
     * One or two cards make fixed buttons, with the first card in the required slot and the second
     * optional; none gives null. For example, 5 cards give a grid of cards 1 to 3, and 1 card
     * gives a single fixed button.
     */
    private fun buttons(data: PhysicalCardSolicitationSuccessViewData): FinishTemplateButtons? {
        val cards = data.cards
        if (cards.size >= 3) {
            val grid = cards.take(3).map { card ->
                FinishGridButtonData(card.title, { onCardClicked(data.tracker, card) }, resolveIcon(card.icon.attr))
            }
            return FinishTemplateGridButtons(grid[0], grid[1], grid[2])
        }
        val fixed = cards.map { card -> FinishFixedButtonData(card.title, { onCardClicked(data.tracker, card) }) }
        return fixed.firstOrNull()?.let { FinishTemplateFixedButtons(it, fixed.getOrNull(1)) }
    }

    private fun onCardClicked(pageName: String, card: SuccessItemCardsViewData) {
        // Logs the page's tracker as the page name and the card's own tracker as the action,
        // before leaving.
        tracker.trackPageAction(pageName, card.tracker)
        // The link is opened by whatever app handles ACTION_VIEW for that URI.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(card.link)))
    }

    companion object {
        /**
         * The screen needs no extras, because the view model fetches everything it shows.
         */
        fun createIntent(context: Context): Intent = Intent(context, PhysicalCardSolicitationSuccessActivity::class.java)
    }
}
