/*
 * Shows the denied-credit screen: on creation it records a view event, starts the view model and
 * collects its state, toggling a loading layout, opening error templates whose retry restarts the
 * view model, or filling titles and a stack of card views. A card click is routed by its type
 * either to an in-app screen or to a link, and a link may first pass through an action sheet whose
 * primary button opens it. Navigation intents come from injected routes, and clicks are reported
 * to the tracker before navigating. A companion helper rebuilds a string from a character table
 * while holding a shared lock.
 */
package br.com.daldadex.iti.creditcard.features.denied.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.ui.BaseActivity
import br.com.daldadex.iti.creditcard.common.utils.applyStatusBarColor
import br.com.daldadex.iti.creditcard.databinding.DeniedActivityBinding
import br.com.daldadex.iti.creditcard.databinding.ViewDeniedCreditActionSheetBinding
import br.com.daldadex.iti.creditcard.features.denied.presentation.model.ActionSheetViewData
import br.com.daldadex.iti.creditcard.features.denied.presentation.model.DeniedCreditViewData
import br.com.daldadex.iti.creditcard.features.denied.presentation.model.DeniedItemCardsViewData
import br.com.daldadex.iti.creditcard.features.denied.presentation.viewmodel.DeniedCreditViewModel
import br.com.daldadex.iti.creditcard.features.denied.presentation.viewmodel.DeniedCreditViewModel.DeniedCreditViewState
import br.com.daldadex.iti.creditcard.features.denied.tracker.DeniedCreditTracker
import br.com.daldadex.iti.creditcard.features.denied.ui.custom.DeniedCreditCardsView
import br.com.daldadex.iti.creditcard.injection.init.CreditCardFeature
import br.com.daldadex.iti.creditcard.routes.CreditCardExternalRoutes

import com.daldadex.ids.components.IdsActionSheet
import com.daldadex.ids.components.IdsTemplateError
import com.daldadex.ids.components.errors.GlobalErrorConnectionFailure
import com.daldadex.ids.components.errors.GlobalErrorLoadingFailure
import com.daldadex.ids.components.extension.gone
import com.daldadex.ids.components.extension.hide
import com.daldadex.ids.components.extension.show
import com.daldadex.iti.core.extensions.applyAccessibilityFocus

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect

import crypto.DecodeState5

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

@Suppress("MagicNumber")
class DeniedCreditActivity : BaseActivity(R.id.navigationHeader) {

    private val viewModel: DeniedCreditViewModel by viewModel()
    private val routes: CreditCardExternalRoutes by inject()
    private val tracker: DeniedCreditTracker by inject()
    /**
     * Inflated on first access, which also sets it as the content view; in onCreate that first
     * access is bindListeners, so the layout is attached before any state is rendered.
     */
    private val binding: DeniedActivityBinding by lazy {
        DeniedActivityBinding.inflate(
            layoutInflater
        ).also { setContentView(it.root) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reported on every onCreate, so a recreated activity records the view again.
        tracker.trackNegatedCardView()

        applyStatusBarColor(R.attr.ids_color_bg_variant_01, true)

        bindListeners()
        startViewModel()
        observeState()
    }

    private fun bindListeners() {
        binding.header.setFirstIconClick { view -> onFirstIconClick(view) }
    }

    /**
     * Returns the Job from viewModel.start(); both error templates call this again as their retry
     * action.
     */
    private fun startViewModel(): Job {
        return viewModel.start()
    }

    private fun observeState(): Job {
        // The collector runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        return lifecycleScope.launchWhenCreated {
            // Each state maps to one UI call: Loading passes its equality with the Loading state
            // to updateLoading, the two error kinds open different templates, and Success renders
            // its denied data.
            viewModel.state.collect { state ->
                when (state) {
                    is DeniedCreditViewState.Loading -> updateLoading(state == DeniedCreditViewState.Loading)
                    is DeniedCreditViewState.Error -> showLoadingError()
                    is DeniedCreditViewState.NetworkError -> showNetworkError()
                    is DeniedCreditViewState.Success -> renderViewData(state.denied)
                }
            }
        }
    }

    /**
     * Shows the loading-failure template through supportFragmentManager, tagged with the
     * template's simple class name; its back action calls onBackPressed and its retry restarts the
     * view model.
     */
    private fun showLoadingError() {
        val errorTemplate = IdsTemplateError.create(
            GlobalErrorLoadingFailure(
                baseContext,
                ::onBackPressed,
                { startViewModel() }
            )
        )

        errorTemplate.show(supportFragmentManager, IdsTemplateError::class.simpleName)
    }

    /**
     * Same flow as showLoadingError, with the connection-failure content instead.
     */
    private fun showNetworkError() {
        val idsTemplateError = IdsTemplateError.create(
            GlobalErrorConnectionFailure(
                baseContext,
                ::onBackPressed,
                { startViewModel() }
            )
        )

        idsTemplateError.show(supportFragmentManager, IdsTemplateError::class.simpleName)
    }

    private fun renderViewData(viewData: DeniedCreditViewData) {
        // Titles are set and one card view is added per card in list order, and only then is the
        // loading layout hidden and the texts shown.
        viewData.run {
            setTitleTexts(title, subtitle, action)

            cards.forEach { card ->
                addCardsView(card)
            }
        }

        updateLoading(false)
    }

    private fun setTitleTexts(mainTitle: String, mainSubtitle: SpannableString, actionText: String) {
        binding.txtTitle.text = mainTitle
        binding.txtSubTitle.text = mainSubtitle
        binding.txtInformative.text = actionText
    }

    /**
     * Builds a card view, wires its click to dispatchAction with the card's own fields and appends
     * it to containerCards.
     */
    private fun addCardsView(cards: DeniedItemCardsViewData): DeniedCreditCardsView {
        return DeniedCreditCardsView(this).apply {
            setData(cards)
            setClickActionCardsListener {
                // The card's link is the destination, its action the type and its tracker the
                // action label.
                dispatchAction(cards.link, cards.action, cards.tracker, cards.actionSheet)
            }
            setFlag(true)
            binding.containerCards.addView(this, createLayoutParams())
        }
    }

    /**
     * Each card is given the container's full width and height.
     */
    private fun createLayoutParams(): LinearLayout.LayoutParams {
        return LinearLayout.LayoutParams(
            MATCH_PARENT,
            MATCH_PARENT
        )
    }

    // The card's type decides whether it opens an in-app screen or a deeplink
    private fun dispatchAction(
        destination: String,
        type: String,
        action: String,
        actionSheet: ActionSheetViewData?
    ) {
        // A ROUTE card goes to navigateToScreen and a DEEPLINK card to handleRouteAction; any
        // other type does nothing, not even tracking.
        when (type) {
            "ROUTE" -> navigateToScreen(destination, action)
            "DEEPLINK" -> handleRouteAction(destination, action, actionSheet)
        }
    }

    private fun navigateToScreen(destination: String, action: String) {
        // Tracking happens before the destination is checked, so a destination matching neither
        // name is tracked but opens nothing.
        tracker.trackActionButton(action)

        val isProfileAction = destination == "creditProfile"

        if (isProfileAction) {
            openRejectedScreen()
        } else if (destination == "aboutCreditAnalysisScreen") {
            // This branch takes its routes from CreditCardFeature.instance rather than the
            // injected routes field.
            startActivity(CreditCardFeature.instance.routes.getHomeScreenIntent())
        }
    }

    private fun handleRouteAction(
        link: String,
        action: String,
        actionSheet: ActionSheetViewData?
    ) {
        // A non-null actionSheet shows the sheet and leaves tracking to trackActionSheet;
        // showActionSheet returns Unit, so the elvis branch runs only for a null actionSheet,
        // which tracks the action and opens the link at once.
        actionSheet?.run {
            showActionSheet(title, subtitle, links, eventName, link)
        } ?: run {
            tracker.trackActionButton(action)

            startActivity(routes.getTargetIntent(this, link))
        }
    }

    private fun showActionSheet(
        title: String,
        subtitle: String,
        links: List<String>,
        content: String,
        link: String
    ) {
        // The inflated content binding becomes the sheet's root, so subTitleText, descriptionText
        // and txtSubDescriptionActionSheet below belong to it.
        ViewDeniedCreditActionSheetBinding.inflate(layoutInflater).run {
            IdsActionSheet(this@DeniedCreditActivity, root).run {
                tracker.trackActionSheet(content)

                setTitle(title)
                // Touches outside do not close the sheet; it closes through the close button or
                // either footer button.
                setAllowDismissOnTouchAway(false)
                getFixedButtonLayout()?.isFilled = true
                setShowCloseButton(true)
                setFooterStyle(IdsActionSheet.FooterStyle.Sided)

                subTitleText.text = subtitle
                // links must hold at least one entry, since index 0 is read directly; a second
                // entry fills the sub-description, and without one that view is set gone.
                descriptionText.text = links[(0)]
                links.getOrNull(1)?.let { txtSubDescriptionActionSheet.text = it }
                    ?: txtSubDescriptionActionSheet.gone()

                setTextForActionSheet(this, link)
                show()
            }
        }
    }

    /**
     * Primary opens the card's link and dismisses the sheet, while secondary only dismisses; each
     * call is null-safe, so a sheet with no fixed button layout gets no buttons.
     */
    private fun setTextForActionSheet(sheet: IdsActionSheet, link: String) {
        sheet.getFixedButtonLayout()?.setIdsStyle(R.style.Ids_FixedButtonLayout_Sided_Default_Empty)
        sheet.getFixedButtonLayout()?.setPrimaryText(getString(R.string.denied_credit_btn_primary_action_sheet))
        sheet.getFixedButtonLayout()?.setSecondaryText(getString(R.string.denied_credit_btn_secondary_action_sheet))
        sheet.getFixedButtonLayout()?.setPrimaryButtonOnClickListener { onPrimaryActionClick(link, sheet) }
        sheet.getFixedButtonLayout()?.setSecondaryButtonOnClickListener { onSecondaryActionClick(sheet) }
    }

    /**
     * Opens the rejected screen through the secure intent route with two false flags, a string
     * rebuilt by decodeString and the screen name; intern() returns the pooled instance of that
     * string.
     */
    private fun openRejectedScreen() {
        startActivity(
            routes.getSecureIntent(
                this,
                false,
                false,
                decodeString(false, intArrayOf(0, 11, 0, 3), byteArrayOf(1, 1, 0, 1, 1, 1, 1, 1, 1, 1, 0)).intern(),
                "credit_card_rejected_screen"
            )
        )
    }

    /**
     * The loading layout and the three texts are always opposite: true shows the loading layout
     * and hides the texts, false does the reverse.
     */
    private fun updateLoading(isLoading: Boolean) {
        setLoadingVisibility(isLoading)
        setTextVisibility(!isLoading)
    }

    private fun setLoadingVisibility(isLoading: Boolean) {
        binding.layoutLoading.isVisible = isLoading
        // Accessibility focus returns to the header on every loading change, including after
        // content is rendered.
        binding.header.applyAccessibilityFocus()
    }

    private fun setTextVisibility(isVisible: Boolean) {
        with(binding) {
            if (isVisible) {
                txtTitle.show()
                txtSubTitle.show()
                txtInformative.show()
            } else {
                txtTitle.hide()
                txtSubTitle.hide()
                txtInformative.hide()
            }
        }
    }

    /**
     * Property lambdas are created with the activity and `this` inside them is the activity; the
     * close icon tracks first, then opens the block intent.
     */
    private val onFirstIconClick: (View) -> Unit = {
        tracker.trackCloseButton()

        startActivity(routes.getBlockIntent(this))
    }

    /**
     * The link is captured when the sheet's buttons are wired, and the sheet is dismissed only
     * after the activity is started.
     */
    private val onPrimaryActionClick: (String, IdsActionSheet) -> Unit =
        { link, actionSheet ->
            startActivity(routes.getTargetIntent(this, link))

            actionSheet.dismiss()
        }

    private val onSecondaryActionClick: (IdsActionSheet) -> Unit = { actionSheet ->
        actionSheet.dismiss()
    }

    companion object {
        /**
         * Character table read by decodeString; each call copies the slice its params select.
         */
        private val encodedChars = charArrayOf(' ', 'I', 'K', 'C', 'J', 'K', 'D', 'F', 'N', 'Y', 'Q')

        fun createIntent(context: Context): Intent {
            return Intent(context, DeniedCreditActivity::class.java)
        }

        // Rebuilds an encoded string from a slice of the character table:
        // params holds offset, length, subtracted shift and rotation
        private fun decodeString(reverse: Boolean, params: IntArray, flags: ByteArray?): String {
            // DecodeState5.index is a shared loop counter used by every pass, so the whole decode
            // holds DecodeState5.lock; two callers at once would otherwise advance each other's
            // index.
            synchronized(DecodeState5.lock) {
                val offset = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                // offset plus length must stay within the table, or arraycopy throws.
                var chars = CharArray(length)
                System.arraycopy(encodedChars, offset, chars, 0, length)
                // With flags, each output char is twice the stored code plus the flag bit, minus
                // the previous output char, which starts at 0: stored codes 40 and 50 with bits 1
                // and 0 give 81, then 100 minus 81, which is 19. flags needs at least length
                // entries.
                if (flags != null) {
                    val decoded = CharArray(length)
                    DecodeState5.index = 0
                    var previous = '\u0000'
                    while (DecodeState5.index < length) {
                        if (flags[DecodeState5.index] == 1.toByte()) {
                            decoded[DecodeState5.index] =
                                ((chars[DecodeState5.index].toInt() shl 1) + 1 - previous.toInt()).toChar()
                        } else {
                            decoded[DecodeState5.index] =
                                ((chars[DecodeState5.index].toInt() shl 1) - previous.toInt()).toChar()
                        }
                        previous = decoded[DecodeState5.index]
                        DecodeState5.index++
                    }
                    chars = decoded
                }
                // Rotates left by rotation positions: with length 4 and rotation 1, abcd becomes
                // bcda, as the head of the copy moves to the end and the rest to the front.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
                // Reversal runs after rotation, and the order matters: abcd rotated by 1 and then
                // reversed gives adcb.
                if (reverse) {
                    val reversed = CharArray(length)
                    DecodeState5.index = 0
                    while (DecodeState5.index < length) {
                        reversed[DecodeState5.index] = chars[length - DecodeState5.index - 1]
                        DecodeState5.index++
                    }
                    chars = reversed
                }
                // The shift runs last and is subtracted from every char; a zero or negative shift
                // skips the pass.
                if (shift > 0) {
                    DecodeState5.index = 0
                    while (DecodeState5.index < length) {
                        chars[DecodeState5.index] = (chars[DecodeState5.index].toInt() - params[2]).toChar()
                        DecodeState5.index++
                    }
                }
                return String(chars)
            }
        }
    }
}
