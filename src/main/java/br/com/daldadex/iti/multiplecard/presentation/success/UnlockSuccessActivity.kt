/*
 * Shows a confirmation screen for an unlocked card, filled from a CardSuccessVO passed in the
 * intent extras, and lets the user open their card, open the card list, or go home. Tapping the
 * card button asks SuccessRequestViewModel for the first valid card, and the collector in
 * setObservers shows loading, then either an error view or a card screen. resultHandled and
 * skipReplayedResult survive recreation, so a Success or Error already acted on, which the
 * StateFlow replays to a new collector, is not acted on twice. Back and close both restart the
 * card home as the only task.
 */
package br.com.daldadex.iti.multiplecard.presentation.success

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecard.analytics.unlockSuccessClickCardAction
import br.com.daldadex.iti.multiplecard.analytics.unlockSuccessCloseAction
import br.com.daldadex.iti.multiplecard.analytics.unlockSuccessFaqAction
import br.com.daldadex.iti.multiplecard.analytics.unlockSuccessState
import br.com.daldadex.iti.multiplecard.domain.entity.CardBO
import br.com.daldadex.iti.multiplecard.domain.utils.isDynamicCard
import br.com.daldadex.iti.multiplecard.presentation.base.MultipleCardComponent
import br.com.daldadex.iti.multiplecard.presentation.errorview.showErrorType
import br.com.daldadex.iti.multiplecard.presentation.model.CardSuccessVO
import br.com.daldadex.iti.multiplecard.result.Result
import br.com.daldadex.iti.multiplecard.routes.MultipleCardExternalRoutes
import br.com.daldadex.iti.sdk.analytics.core.getAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import com.daldadex.ids.components.IdsIconButton
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText
import kotlinx.coroutines.flow.collect
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class UnlockSuccessActivity :
    AppCompatActivity(R.layout.activity_success),
    MultipleCardComponent
{
    private val titleText: IdsText by lazy { findViewById(R.id.ids_success_title)}
    private val cardImage: AppCompatImageView by lazy { findViewById(R.id.iv_card) }
    private val subtitleText: IdsText by lazy { findViewById(R.id.ids_success_subtitle)}
    private val cardButton: IdsMainButton by lazy { findViewById(R.id.ids_btn_card)}
    private val closeButton: IdsIconButton by lazy { findViewById(R.id.ib_close)}
    private val faqButton: IdsIconButton by lazy { findViewById(R.id.ib_faq)}

    private val viewModel: SuccessRequestViewModel by viewModel()
    private val routes: MultipleCardExternalRoutes by inject()
    private var resultHandled = false
    private var skipReplayedResult = false
    private val analytics: ItauAnalytics by lazy { getAnalytics(this) as ItauAnalytics }

    private val cardData by lazy {
        // A missing extra, or one of another type, falls back to a default CardSuccessVO.
        intent.extras?.get("card_success_data") as? CardSuccessVO ?:
            CardSuccessVO()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the previous instance had already acted on a Success or Error, the first value
        // replayed after recreation is skipped. For example, after a Success opened a card screen
        // and the device rotates, the replayed Success does not open it again.
        skipReplayedResult = savedInstanceState?.getBoolean("result_handled") == true
        setObservers()
        bindCardData()
        bindClickListeners()
        analytics.track(unlockSuccessState())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // True only when the latest collected value was Success or Error, and false after Idle or
        // Loading.
        outState.putBoolean("result_handled", resultHandled)
    }

    override fun onBackPressed() {
        navigateHome()
    }

    private fun bindCardData() {
        titleText.text = cardData.title
        subtitleText.text = cardData.subtitle

        // Only this imageId swaps in the sparkles drawable; any other value keeps the image from
        // the layout.
        if (cardData.imageId == "ids_illustration_hero_itiCardPrePaid01_onLight") {
            cardImage.setImageResource(R.drawable.ic_prepaid_card_sparkles)
        }

        cardButton.text = getString(R.string.unlock_card_success_card_label)
    }

    private fun bindClickListeners() {
        faqButton.setOnClickListener {
            analytics.track(unlockSuccessFaqAction())
            startActivity(routes.openCardList(this))
        }

        closeButton.setOnClickListener {
            analytics.track(unlockSuccessCloseAction())
            navigateHome()
        }

        cardButton.setOnClickListener {
            analytics.track(unlockSuccessClickCardAction())
            viewModel.fetchVirtualCard()
        }
    }

    private fun setObservers() {
        // Collection pauses while the activity is below STARTED, so navigation and error views
        // only start while it is visible.
        lifecycleScope.launchWhenStarted {
            viewModel.getCardState.collect {
                // Only the first value collected after onCreate can count as replayed, because the
                // flag is cleared at once and later results are handled normally.
                val replayed = skipReplayedResult
                skipReplayedResult = false
                resultHandled = it is Result.Success || it is Result.Error
                when(it) {
                    is Result.Idle -> Unit
                    is Result.Loading -> {
                        // Loading is not checked against replayed, so a replayed Loading still
                        // shows the spinner on the button.
                        cardButton.setLoading(true)
                    }
                    is Result.Error -> {
                        if (!replayed) onVirtualCardError(it.throwable)
                    }
                    is Result.Success -> {
                        if (!replayed) showCard(it.data)
                    }
                }
            }
        }
    }

    private fun onVirtualCardError(e: Throwable) {
        showErrorType(
            context = this,
            throwable = e,
            analytics = analytics
        ) {
            // A retry from the error view fetches again, which emits Loading and then a new
            // Success or Error through the same collector.
            viewModel.fetchVirtualCard()
        }

        cardButton.setLoading(false)
    }

    private fun showCard(cardBo: CardBO?) {
        with(routes) {
            startActivity(when {
                // A null card means no fetched card passed isValidCard, so the limits screen opens
                // instead.
                cardBo == null -> openCardLimits(context = this@UnlockSuccessActivity)
                cardBo.isDynamicCard -> openCardDetails(context = this@UnlockSuccessActivity)
                else -> openCardByTypeAndStatus(this@UnlockSuccessActivity, cardBo.id, cardBo.type, cardBo.status)
            })
        }

        cardButton.setLoading(false)
    }

    private fun navigateHome() {
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so card home becomes the
        // only screen left.
        startActivity(
            routes.openCardHome(context = this)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )

        finish()
    }
}
