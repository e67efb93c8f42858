/*
 * Shows the user's physical credit card based on PhysicalCardViewModel state. onCreate starts
 * collecting the state flow: a loading state shows the shimmer, a success stores the card VO and
 * renders it by its status, and either error state opens an external route through resultLauncher.
 * The stored physicalCardVO and the cardDataVisible flag are shared by the render, copy and toggle
 * paths, so the copy and toggle buttons depend on a success having arrived first. Accessibility
 * descriptions are rebuilt after each render because several of them embed the text the views
 * currently show.
 */
package br.com.daldadex.iti.creditcard.features.physicalcard.ui

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.ui.BaseActivity
import br.com.daldadex.iti.creditcard.common.utils.formatCardText
import br.com.daldadex.iti.creditcard.common.utils.formatDateText
import br.com.daldadex.iti.creditcard.common.utils.getIdsAttrDrawable
import br.com.daldadex.iti.creditcard.common.utils.setActionButtonContentDescription
import br.com.daldadex.iti.creditcard.databinding.CredicardPhysicalCardActivityBinding
import br.com.daldadex.iti.creditcard.features.physicalcard.presentation.PhysicalCardViewModel
import br.com.daldadex.iti.creditcard.features.physicalcard.presentation.PhysicalCardViewState
import br.com.daldadex.iti.creditcard.features.physicalcard.presentation.model.PhysicalCardVO
import br.com.daldadex.iti.creditcard.features.physicalcard.remote.model.CreditCardState
import br.com.daldadex.iti.creditcard.features.physicalcard.tracker.PhysicalCardTracker
import br.com.daldadex.iti.creditcard.routes.CreditCardExternalRoutes
import com.daldadex.iti.core.extensions.EMPTY_STRING
import com.daldadex.iti.core.extensions.announceForAccessibility
import com.daldadex.iti.core.extensions.copyToClipboard
import com.daldadex.iti.core.extensions.gone
import com.daldadex.iti.core.extensions.makeInvisibleForAccessibilityTools
import com.daldadex.iti.core.extensions.replaceWhitespaceChars
import com.daldadex.iti.core.extensions.setCustomContentDescription
import com.daldadex.iti.core.extensions.show
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

class PhysicalCardActivity : BaseActivity(R.id.btn_back) {

    /**
     * Receives the result of either error route. A resultCode of 2 asks the view model to load the
     * card again, which emits new states to the collector started in handlePhysicalCard; any other
     * code, a cancel included, closes this screen.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 2) {
                viewModel.getPhysicalCard()
            } else {
                finish()
            }
        }

    /**
     * Set only by showCardData. The copy, toggle and render paths read it, and reading it before
     * the first OnSuccess throws UninitializedPropertyAccessException.
     */
    private lateinit var physicalCardVO: PhysicalCardVO

    /**
     * Starts false. updateDataVisibility sends false to showCardDetails and true to
     * hideCardDetails, and each tap on btnHideData flips it before rendering again.
     */
    private var cardDataVisible = false

    private val viewModel: PhysicalCardViewModel by viewModel()

    private val externalRoutes: CreditCardExternalRoutes by inject()

    /**
     * The first access inflates the layout and also installs it as the content view, so the
     * synchronous binding use in onCreate is what sets the screen's content.
     */
    val binding by lazy { CredicardPhysicalCardActivityBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    private val tracker: PhysicalCardTracker by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        tracker.trackQueryCard()

        handlePhysicalCard()
        setupClickListeners()
        // Runs before any card arrives, so tvCardName holds no card name yet; renderCardState
        // repeats this call once the name is bound.
        setupAccessibility()
    }

    private fun setupAccessibility() = binding.apply {
        btnBack.setCustomContentDescription()
        layoutHeader.makeInvisibleForAccessibilityTools()
        tvDescription.makeInvisibleForAccessibilityTools()
        tvBlock.contentDescription = getString(R.string.creditcard_card_blocked_description)

        btnCopyNumber.setActionButtonContentDescription(getString(R.string.creditcard_copy_card_number))

        cardNameLayout.contentDescription = getString(
            R.string.creditcard_card_name_description,
            tvCardName.text
        )
    }

    private fun setupCardDataAccessibility() = binding.apply {
        cardNumberLayout.contentDescription = getString(
            R.string.creditcard_card_number_description,
            tvCardNumber.text
        )
        cvvLayout.contentDescription = getString(
            R.string.creditcard_card_cvv_description,
            cvvText.text
        )
        expiringDateLayout.contentDescription = getString(
            R.string.creditcard_card_date_description,
            expiringDateText.text
        )
    }

    /**
     * Announces only the last four characters of the shown number, so takeLast(4) of "1234 5678
     * 9012 3456" gives "3456". The CVV and date get fixed descriptions that omit their values.
     */
    private fun setupHiddenDataAccessibility() = binding.apply {
        cardNumberLayout.contentDescription = getString(
            R.string.creditcard_hide_card_number_description,
            tvCardNumber.text.takeLast(4)
        )
        cvvLayout.contentDescription = getString(R.string.creditcard_card_hide_cvv_description)
        expiringDateLayout.contentDescription =
            getString(R.string.creditcard_card_hide_date_description)
    }

    private fun setupClickListeners() = binding.apply {
        btnBack.setOnClickListener { onBackPressed() }
        btnCopyNumber.setOnClickListener {
            copyCardNumber()
            showCopiedState()
            // Restores the button 1500 ms later; until then showCopiedState leaves it unclickable,
            // so repeated taps cannot stack copies.
            scheduleCopyReset()
        }
        btnHideData.setOnClickListener {
            cardDataVisible = !cardDataVisible
            updateDataVisibility()
        }
    }

    /**
     * launchWhenCreated runs the collection only while the lifecycle is at least CREATED and
     * cancels it when the activity is destroyed; each emitted state redraws the screen for that
     * state.
     */
    private fun handlePhysicalCard() =
        lifecycleScope.launchWhenCreated {
            viewModel.state.collect { viewState ->
                when (viewState) {
                    PhysicalCardViewState.OnError -> launchPrimaryRoute()
                    PhysicalCardViewState.OnNetworkError -> launchAlternateRoute()
                    PhysicalCardViewState.OnLoading -> showLoadingState()
                    is PhysicalCardViewState.OnSuccess -> showCardData(viewState.physicalCard)
                }
            }
        }

    private fun showCardData(vo: PhysicalCardVO) = binding.apply {

        shimmer.gone()
        container.show()

        // Stored before rendering because renderCardState and every helper below it read the card
        // from this field rather than from a parameter.
        physicalCardVO = vo

        renderCardState()
    }

    /**
     * Both error routes go through resultLauncher, so the value they return decides between
     * reloading and finishing.
     */
    private fun launchPrimaryRoute() {
        tracker.trackPrimaryRoute()
        resultLauncher.launch(externalRoutes.getOptionIntent(this, 2))
    }

    private fun launchAlternateRoute() {
        tracker.trackAlternateRoute()
        resultLauncher.launch(externalRoutes.getIndexIntent(this, 2))
    }

    private fun showLoadingState() = binding.apply {
        shimmer.show()
        container.gone()
    }

    private fun copyCardNumber() {
        // Whitespace is removed before copying, so the clipboard holds the bare number even when
        // the shown text is grouped; the value comes from the VO, not the TextView.
        physicalCardVO.cardNumber.replaceWhitespaceChars().copyToClipboard(
            "CLIPBOARD_PHYSICAL_CARD",
            this
        )
    }

    private fun showCopiedState() = binding.btnCopyNumber.apply {
        // The description is cleared and the copied state is announced aloud instead.
        contentDescription = EMPTY_STRING
        isClickable = false
        setIdsStyle(R.style.Ids_ActionButton_Default_Secondary_Medium)
        setText(getString(R.string.creditcard_copied_button))
        setIcon(EMPTY_STRING)

        announceForAccessibility(getString(R.string.creditcard_copied_button_description))
    }

    private fun scheduleCopyReset() {
        // Posted on the button itself, so the runnable runs on that view's handler and reads
        // binding again when it fires.
        binding.btnCopyNumber.postDelayed(
            {
                binding.btnCopyNumber.apply {
                    isClickable = true
                    setIdsStyle(R.style.Ids_ActionButton_Default_Primary_Medium)
                    setText(getString(R.string.creditcard_copy_button))
                    setIcon(getIdsAttrDrawable(R.attr.ids_icon_copy_base))
                }
            },
            1500
        )
    }

    private fun renderCardState() {
        // Statuses other than BLOCKED_BY_USER and ACTIVE leave the card views untouched, and only
        // the accessibility setup runs.
        when (physicalCardVO.status) {
            CreditCardState.BLOCKED_BY_USER -> showBlockedState()
            CreditCardState.ACTIVE -> updateDataVisibility()
            else -> Unit
        }
        // Rebuilt after rendering so the card-name description embeds the name just bound.
        setupAccessibility()
    }

    /**
     * A blocked card gets the blocked image and label and loses the copy and toggle buttons. Its
     * raw values are bound while the layouts keep the hidden-data descriptions.
     */
    private fun showBlockedState() = binding.run {
        physicalCardImage.setImageResource(R.drawable.credit_card_physical_blocked)
        tvBlock.show()
        btnHideData.gone()
        btnCopyNumber.gone()
        tvDescription.gone()

        bindCardDetails()

        setupHiddenDataAccessibility()
    }

    private fun updateDataVisibility() {
        if (cardDataVisible) {
            hideCardDetails()
        } else {
            showCardDetails()
        }
    }

    /**
     * Used when cardDataVisible is false. The toggle advertises showing the data, the values pass
     * through the format helpers, and the layouts get the hidden-data descriptions.
     */
    private fun showCardDetails() = binding.apply {
        setupToggleButton(
            R.attr.ids_icon_visibilityOn_base,
            R.string.creditcard_show_data,
            R.string.creditcard_show_data_description,
            R.string.creditcard_hide_data_announce
        )

        tvCardNumber.text = physicalCardVO.cardNumber.formatCardText()
        tvCardName.text = physicalCardVO.printedName
        expiringDateText.text = physicalCardVO.validUntil.formatDateText()
        cvvText.text = physicalCardVO.cvv.formatDateText()

        setupHiddenDataAccessibility()
    }

    private fun bindCardDetails() = binding.apply {
        tvCardNumber.text = physicalCardVO.cardNumber
        tvCardName.text = physicalCardVO.printedName
        expiringDateText.text = physicalCardVO.validUntil
        cvvText.text = physicalCardVO.cvv
    }

    /**
     * Used when cardDataVisible is true. It binds the unformatted VO values and describes them in
     * full to accessibility services.
     */
    private fun hideCardDetails() = binding.apply {
        setupToggleButton(
            R.attr.ids_icon_visibilityOff_base,
            R.string.creditcard_hide_data,
            R.string.creditcard_hide_data_description,
            R.string.creditcard_show_data_announce
        )

        bindCardDetails()

        setupCardDataAccessibility()
    }

    /**
     * Updates the toggle's icon, label and description together, and announces the change through
     * the activity rather than the button.
     */
    private fun setupToggleButton(
        icon: Int,
        textRes: Int,
        descriptionRes: Int,
        announceAccessibiity: Int
    ) = binding.btnHideData.apply {
        setIcon(getIdsAttrDrawable(icon))
        setText(getString(textRes))
        contentDescription = getString(descriptionRes)
        this@PhysicalCardActivity.announceForAccessibility(getString(announceAccessibiity))
    }

    companion object
}
