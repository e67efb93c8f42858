/*
 * Shows a collapsible tap-on-phone offer card with a title, texts, accepted card and wallet brand
 * lists and per-sale limits, using shimmer placeholders until values arrive. Each public setter
 * stores its value in a backing field, writes it to its view, and then reruns the visibility or
 * accessibility helpers that read those fields. The expand state in `expanded` is shared by the
 * icon click and `setExpanded`, and both of them flip it. Once `setErrorMessage` shows the NFC
 * warning, tapping it opens a bottom sheet. The sheet reports through the callbacks from
 * `setupAnalyticsCardWarning`, which stay null and do nothing until set.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.cardtaponphone

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.presentation.customviews.acterros.AccreditationCardNfcWarning
import br.com.daldadex.iti.contratacao.presentation.customviews.acterros.AccreditationWarningNfc
import br.com.daldadex.iti.contratacao.presentation.customviews.iticardnetwork.CreditCardAdapter
import br.com.daldadex.iti.contratacao.presentation.model.ImageFlagViewData
import br.com.daldadex.iti.sdk.itiktxcore.extensions.EMPTY
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isVisible
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityHeading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibility
import com.facebook.shimmer.ShimmerFrameLayout
import com.elrerix.bottomsheet.BottomSheetProvider
import com.elrerix.bottomsheet.BottomSheetView
import com.elrerix.core.extensions.announceAccessibility
import com.elrerix.core.extensions.getDrawableCompat
import com.elrerix.core.extensions.isDisplayed
import com.elrerix.core.extensions.show
import com.elrerix.icon.ItiIcon
import java.util.Locale

class AccreditationCardTapOnPhone @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Each lookup runs on first access, so it finds its view only after `inflate` in `init` has
     * added the layout as children of this view.
     */
    private val titleLabel by lazy { findViewById<AppCompatTextView>(R.id.act_label_title_card_top) }
    private val subtitleLabel by lazy { findViewById<AppCompatTextView>(R.id.label_subtitle) }
    private val descriptionLabel by lazy { findViewById<AppCompatTextView>(R.id.label_description) }
    private val cardFlagsLabel by lazy { findViewById<AppCompatTextView>(R.id.label_card_flags) }
    private val walletsFlagsLabel by lazy { findViewById<AppCompatTextView>(R.id.label_wallets_flags) }
    private val limitPerSaleLabel by lazy { findViewById<AppCompatTextView>(R.id.label_limit_per_sale) }
    private val limitPerSaleValueLabel by lazy { findViewById<AppCompatTextView>(R.id.label_limit_per_sale_value) }
    private val infoLabel by lazy { findViewById<AppCompatTextView>(R.id.label_info) }
    private val limitPerSaleWalletLabel by lazy { findViewById<AppCompatTextView>(R.id.label_limit_per_sale_wallet) }
    private val limitPerSaleWalletValueLabel by lazy { findViewById<AppCompatTextView>(R.id.label_limit_per_sale_wallet_value) }
    private val icon by lazy { findViewById<ItiIcon>(R.id.icon_collapse_top) }
    private val iconImage by lazy { findViewById<ImageView>(R.id.image_top) }
    private val cardAllowedFlagsList by lazy { findViewById<RecyclerView>(R.id.list_card_flags) }
    private val walletsAllowedFlagsList by lazy { findViewById<RecyclerView>(R.id.list_wallets_flags) }
    private val cardLayout by lazy { findViewById<ConstraintLayout>(R.id.layout_tap_on_phone_card) }
    private val contentGroup by lazy { findViewById<Group>(R.id.group_info) }
    private val infoIcon by lazy { findViewById<ItiIcon>(R.id.icon_info) }
    private val nfcWarning by lazy { findViewById<AccreditationCardNfcWarning>(R.id.nfc_error_warning) }
    private val limitPerSaleLayout by lazy { findViewById<LinearLayout>(R.id.layout_limit_per_sale) }
    private val limitPerSaleWalletLayout by lazy { findViewById<LinearLayout>(R.id.layout_limit_per_sale_wallet) }
    private val primaryListLayout by lazy { findViewById<LinearLayout>(R.id.layout_primary_list) }
    private val secondaryListLayout by lazy { findViewById<LinearLayout>(R.id.layout_secondary_list) }
    private val loadingLimitPerSaleShimmer by lazy { findViewById<ShimmerFrameLayout>(R.id.loading_shimmer_limit_per_sale) }
    private val loadingLimitPerWalletShimmer by lazy { findViewById<ShimmerFrameLayout>(R.id.loading_shimmer_limit_per_wallet) }
    private val cardMainSkeleton by lazy { findViewById<ShimmerFrameLayout>(R.id.loading_main_skeleton_card) }
    private val loadingCardAllowedFlagsShimmer by lazy { findViewById<ShimmerFrameLayout>(R.id.loading_shimmer_primary_allowed_flags) }
    private val loadingWalletsAllowedFlagsShimmer by lazy { findViewById<ShimmerFrameLayout>(R.id.loading_shimmer_secondary_allowed_flags) }
    private val mainCardLayout by lazy { findViewById<ConstraintLayout>(R.id.layout_main_card) }
    /**
     * Glyph strings for the collapse icon, swapped by the expand click to show the collapsed or
     * expanded state.
     */
    private val iconArrowDown: String by lazy { getString(R.string.iti_icon_itaufonts_seta_down) }
    private val iconArrowUp: String by lazy { getString(R.string.iti_icon_itaufonts_seta_up) }
    /**
     * Backing fields hold the last value passed to each setter. The visibility and accessibility
     * helpers read them later, so they must be set before those helpers run.
     */
    private var iconContent = 0
    private var cardTitle: String = EMPTY
    private var labelSubtitle: String = EMPTY
    private var labelDescription: String = EMPTY
    private var primaryListText: String = EMPTY
    private var secondaryListText: String = EMPTY
    private var limitPerSaleText: String = EMPTY
    private var limitPerSaleValueText: String = EMPTY
    private var limitPerSaleWalletText: String = EMPTY
    private var limitPerSaleWalletValueText: String = EMPTY
    private var primaryCardList: List<ImageFlagViewData> = emptyList()
    private var secondaryCardList: List<ImageFlagViewData> = emptyList()
    private var iconInfoText: String = EMPTY
    private var labelInfoText: String = EMPTY
    /**
     * Starts false, so the card begins collapsed. Both the icon click and `setExpanded` flip it
     * rather than assign it.
     */
    private var expanded = false

    private var openCardAction: (() -> Unit)? = null
    /**
     * Defaults to true, so the expand click calls `openCardAction` unless this is turned off.
     */
    private var hasAnalyticsForExpandText = true
    private var trackScreenAction: (() -> Unit)? = null
    private var trackButtonAction: (() -> Unit)? = null
    private var trackDismissAction: (() -> Unit)? = null
    private var knowMoreAction: (() -> Unit)? = null

    // Cleared once the NFC warning action is used, so the following dismiss is not tracked
    private var dismissAllowed: Boolean = true

    /**
     * `inflate` has to run first because every lazy view below searches the inflated hierarchy.
     * Binding the empty lists here attaches adapters and hides the wallet list and its label. The
     * two load calls with their default false hide both list shimmers and show the card list. The
     * per-sale shimmer started here stops only when `setLabelLimitPerSaleValueText` arrives.
     */
    init {
        inflate(context, R.layout.view_link_payment_tap_on_phone_card, this)
        icon.setAppearance(
            resources.getString(R.string.iti_icon_itaufonts_seta_down),
            color = R.color.itimalia_black_dark
        )
        loadingLimitPerSaleShimmer.startShimmer()
        setupExpandClick()
        updateInfoVisibility()
        updateLimitVisibility()
        bindPrimaryCards(primaryCardList)
        bindSecondaryCards(secondaryCardList)
        setupSecondaryLoad()
        setupPrimaryLoad()
    }

    fun getLabelTitleText(): String = cardTitle

    /**
     * Rebuilds the descriptions in loading mode, so the limit rows read "<limit text>, <loading
     * string>" until a value setter rebuilds them with real values.
     */
    fun setLabelTitleText(value: String) {
        cardTitle = value
        titleLabel.text = cardTitle
        updateAccessibility(true)
    }

    fun setLabelTitleSubtitle(value: String) {
        labelSubtitle = value
        subtitleLabel.text = labelSubtitle
    }

    fun setLabelDescriptionText(value: String) {
        labelDescription = value
        descriptionLabel.text = labelDescription
    }

    fun setLabelPrimaryListText(value: String) {
        primaryListText = value
        cardFlagsLabel.text = primaryListText
    }

    fun setLabelSecondaryListText(value: String) {
        secondaryListText = value
        walletsFlagsLabel.text = secondaryListText
    }

    fun setLabelLimitPerSaleText(value: String) {
        limitPerSaleText = value
        limitPerSaleLabel.text = limitPerSaleText
        updateAccessibility(true)
    }

    /**
     * The value's arrival ends the per-sale loading: descriptions are rebuilt with "<limit text>,
     * <value>", and `updateLoadingState` hides the shimmer and reveals the row.
     */
    fun setLabelLimitPerSaleValueText(value: String) {
        limitPerSaleValueText = value
        limitPerSaleValueLabel.text = limitPerSaleValueText
        updateAccessibility()
        updateLoadingState()
    }

    /**
     * The wallet row stays hidden until this text or the wallet value is non-empty.
     */
    fun setLabelLimitPerSaleWalletText(value: String) {
        limitPerSaleWalletText = value
        limitPerSaleWalletLabel.text = limitPerSaleWalletText
        updateAccessibility(true)
        updateLimitVisibility()
    }

    /**
     * Stops and hides the wallet shimmer, and rebuilds the descriptions with the real wallet
     * value.
     */
    fun setLabelLimitPerSaleWalletValueText(value: String) {
        limitPerSaleWalletValueText = value
        limitPerSaleWalletValueLabel.text = limitPerSaleWalletValueText
        updateAccessibility()
        updateLimitVisibility()
        loadingLimitPerWalletShimmer.stopShimmer()
        loadingLimitPerWalletShimmer.isVisible(false)
    }

    /**
     * Each call rebinds with a fresh adapter and rebuilds the list's spoken description.
     */
    fun setPrimaryCardList(value: List<ImageFlagViewData>) {
        primaryCardList = value
        bindPrimaryCards(primaryCardList)
    }

    fun setSecondaryCardList(value: List<ImageFlagViewData>) {
        secondaryCardList = value
        bindSecondaryCards(secondaryCardList)
    }

    /**
     * `value` is a drawable resource id, resolved through `getDrawableCompat`.
     */
    fun setIconContent(value: Int) {
        iconContent = value
        iconImage.setImageDrawable(getDrawableCompat(iconContent))
    }

    /**
     * The info group stays visible while either the info icon text or the info label text is
     * non-empty.
     */
    fun setIconInfoContent(value: String) {
        iconInfoText = value
        infoIcon.setText(iconInfoText)
        updateInfoVisibility()
    }

    fun setLabelInfoText(value: String) {
        labelInfoText = value
        infoLabel.text = labelInfoText
        updateInfoVisibility()
    }

    /**
     * `hideButton` only controls whether the expand icon is shown. `expanded` flips on every call
     * whatever is passed, so two calls return the card to its earlier state. The arrow glyph and
     * the icon's accessibility are left unchanged. If the NFC warning is displayed, the
     * description and top image follow the new expanded state.
     */
    fun setExpanded(hideButton: Boolean) {
        icon.visibility = if (hideButton) View.GONE else View.VISIBLE
        expanded = !expanded
        cardLayout.isVisible(expanded)
        nfcWarning.takeIf { it.isDisplayed() }?.let {
            updateErrorVisibility(expanded)
        }
    }

    /**
     * true shows the shimmer and hides the card list, and false does the reverse.
     */
    fun setupPrimaryLoad(visible: Boolean = false) {
        loadingCardAllowedFlagsShimmer.isVisible(visible)
        cardAllowedFlagsList.isVisible(!visible)
    }

    /**
     * Only the wallet shimmer is toggled. The wallet list's visibility is left to
     * `bindSecondaryCards`.
     */
    fun setupSecondaryLoad(visible: Boolean = false) {
        loadingWalletsAllowedFlagsShimmer.isVisible(visible)
    }

    /**
     * Hides the description and top image whatever the expanded state is. Each call attaches a new
     * warning click listener, which replaces the previous one.
     */
    fun setErrorMessage(
        icon: String,
        message: String
    ) {
        nfcWarning.let {
            it.show()
            it.setIconWarningValue(icon)
            it.setLabelWarningValue(message)
            it.setLabelContentDescription(
                it.getString(
                    R.string.accreditation_tap_on_phone_nfc_warning_message_description,
                    message
                )
            )
            updateErrorVisibility(false)
            setupNfcInfoDialog()
        }
    }

    /** Whether opening the card through its expand button is tracked. */
    fun setHasAnalyticsForExpandText(value: Boolean) {
        hasAnalyticsForExpandText = value
    }

    /**
     * The callback runs on every expand-icon click, on both expand and collapse, while
     * `hasAnalyticsForExpandText` is true.
     */
    fun setupAnalytics(
        openCardAction: (() -> Unit)
    ) {
        this.openCardAction = openCardAction
    }

    /**
     * `onClickKnowMore` runs when the warning is tapped, `trackScreen` after the sheet is shown,
     * `trackButton` after the sheet's action closes it, and `trackDismiss` on dismiss unless that
     * action was used.
     */
    fun setupAnalyticsCardWarning(
        trackScreen: (() -> Unit),
        trackButton: (() -> Unit),
        trackDismiss: (() -> Unit),
        onClickKnowMore: (() -> Unit)
    ) {
        trackScreenAction = trackScreen
        trackButtonAction = trackButton
        trackDismissAction = trackDismiss
        knowMoreAction = onClickKnowMore
    }

    /**
     * The skeleton and the main card layout are mutually exclusive. The shimmer animates only
     * while the skeleton is visible.
     */
    fun setMainSkeletonVisible(value: Boolean) {
        if (value) {
            cardMainSkeleton.startShimmer()
        } else {
            cardMainSkeleton.stopShimmer()
        }

        cardMainSkeleton.visibility = if (value) View.VISIBLE else View.GONE
        mainCardLayout.visibility = if (value) View.GONE else View.VISIBLE
    }

    /**
     * `expanded` is flipped before the strings are built, so the state description and the spoken
     * feedback describe the new state. The feedback string combines the title with that state, and
     * the arrow glyph follows the same flag.
     */
    private fun setupExpandClick() {
        icon.setOnClickListener {
            // Accessibility Feature
            expanded = !expanded
            val contentDescription: String = if (this.expanded) {
                getString(R.string.accreditation_expanding_accessibility)
            } else {
                getString(R.string.accreditation_accessibility_collected)
            }
            if (hasAnalyticsForExpandText) openCardAction?.invoke()

            val description = getString(
                R.string.accreditation_offer_link_card_tap_on_phone_acessibility,
                cardTitle
            )
            this.icon.setupAccessibility(
                stateDescription = contentDescription,
                contentDescription = description,
                className = "android.widget.Button"
            )
            context.announceAccessibility(
                getString(
                    R.string.accreditation_offer_link_card_tap_on_phone_card_feedback_acessibility,
                    cardTitle,
                    contentDescription
                )
            )
            // Collapse Features
            cardLayout.isVisible(expanded)
            icon.setAppearance(
                if (expanded) iconArrowUp else iconArrowDown,
                color = R.color.itimalia_black_dark
            )
            nfcWarning.takeIf { it.isDisplayed() }?.let {
                updateErrorVisibility(expanded)
            }
        }
    }

    /**
     * `loading` picks either the loading string or the stored value for each limit row's
     * description. Either way, the icon's state description is set to the
     * accreditation_accessibility_collected string, whatever `expanded` holds.
     */
    private fun updateAccessibility(loading: Boolean = false) {
        titleLabel.setAccessibilityHeading()
        val limitPerSaleContent = if (loading) {
            limitPerSaleText + ", " + getString(R.string.accreditation_loading_accessibility)
        } else {
            limitPerSaleText + ", " + limitPerSaleValueText
        }
        this.limitPerSaleLayout.setupAccessibility(contentDescription = limitPerSaleContent)

        val limitPerSaleWalletContent = if (loading) {
            limitPerSaleWalletText + "," + getString(R.string.accreditation_loading_accessibility)
        } else {
            limitPerSaleWalletText + ", " + limitPerSaleWalletValueText
        }
        this.limitPerSaleWalletLayout.setupAccessibility(contentDescription = limitPerSaleWalletContent)

        val description = getString(
            R.string.accreditation_offer_link_card_tap_on_phone_acessibility,
            cardTitle
        )
        this.icon.setupAccessibility(
            stateDescription = getString(
                R.string.accreditation_accessibility_collected
            ),
            contentDescription = description,
            className = "android.widget.Button"
        )
    }

    /**
     * Shared by the warning and expand paths. true shows both the description and the top image,
     * and false hides them.
     */
    private fun updateErrorVisibility(value: Boolean) {
        descriptionLabel.isVisible(value)
        iconImage.isVisible(value)
    }

    private fun updateInfoVisibility() {
        val isVisible = labelInfoText.isNotEmpty() || iconInfoText.isNotEmpty()
        contentGroup.isVisible(isVisible)
    }

    /**
     * For example, a wallet text of "Limit" with an empty value still shows the row. The row is
     * hidden only when both strings are empty.
     */
    private fun updateLimitVisibility() {
        val isVisible =
            limitPerSaleWalletText.isNotEmpty() || limitPerSaleWalletValueText.isNotEmpty()
        limitPerSaleWalletLayout.isVisible(isVisible)
        limitPerSaleWalletValueLabel.isVisible(isVisible)
    }

    /**
     * Reached only from `setLabelLimitPerSaleValueText`. It finishes the per-sale placeholder and
     * then rechecks the wallet row.
     */
    private fun updateLoadingState() {
        loadingLimitPerSaleShimmer.stopShimmer()
        loadingLimitPerSaleShimmer.isVisible(false)
        limitPerSaleValueLabel.isVisible(true)
        limitPerSaleLayout.isVisible(true)
        updateLimitVisibility()
    }

    /**
     * Builds a spoken list of brand names. For brands "VISA" and "MASTERCARD" the loop yields
     * "Visa, Mastercard, ", and `dropLast(2)` strips the trailing separator. For an empty list the
     * description is just "<primaryListText>, ". The description takes `primaryListText` at bind
     * time, so changing that text later does not update it.
     */
    private fun bindPrimaryCards(list: List<ImageFlagViewData>) {
        val adapter = CreditCardAdapter()
        cardAllowedFlagsList.adapter = adapter
        var cardFlagsAcessibility = EMPTY
        list.forEach {
            cardFlagsAcessibility += it.getImage()?.brandName?.lowercase(Locale.ROOT)?.capitalize(Locale.ROOT) + ", "
        }
        primaryListLayout.setupAccessibility(
            contentDescription = primaryListText + ", " + cardFlagsAcessibility.dropLast(2)
        )
        adapter.differ.submitList(list)
    }

    /**
     * An empty list hides both the wallet list and its label.
     */
    private fun bindSecondaryCards(list: List<ImageFlagViewData>) {
        walletsAllowedFlagsList.isVisible(list.isNotEmpty())
        walletsFlagsLabel.isVisible(list.isNotEmpty())
        val adapter = CreditCardAdapter()
        walletsAllowedFlagsList.adapter = adapter
        var walletsFlagsAcessibility = EMPTY
        secondaryCardList.forEach {
            walletsFlagsAcessibility += it.getImage()?.brandName?.lowercase(Locale.ROOT)?.capitalize(Locale.ROOT) + ", "
        }
        secondaryListLayout.setupAccessibility(
            contentDescription = secondaryListText + ", " + walletsFlagsAcessibility.dropLast(2)
        )
        adapter.differ.submitList(list)
    }

    /**
     * `dismissDialog` starts as null and is assigned only after the sheet exists. The warning
     * view's action must be created before the sheet that contains it, so the action reaches the
     * sheet through this variable. The action clears `dismissAllowed` before dismissing, so
     * `setOnDismiss` skips the dismiss tracking and only the button is tracked.
     */
    private fun setupNfcInfoDialog() {
        nfcWarning.setOnClickListener {
            var dismissDialog: (() -> Unit)? = null
            knowMoreAction?.invoke()

            val warningView = AccreditationWarningNfc(context).apply {
                setupAction {
                    dismissAllowed = false
                    dismissDialog?.invoke()
                    trackButtonAction?.invoke()
                }
            }
            val bottomSheet = buildBottomSheet(warningView)
            dismissDialog = { bottomSheet.dismiss() }
            trackScreenAction?.invoke()
        }
    }

    /**
     * The sheet is shown as soon as it is built, and the shown sheet is returned. Its dismiss
     * listener reads `dismissAllowed` at dismiss time, not when the sheet is built.
     */
    private fun buildBottomSheet(view: AccreditationWarningNfc): BottomSheetView =
        BottomSheetProvider(
            context = context,
            builder = {
                setShowHideIndicator { true }
                setView { view }
                setOnDismiss {
                    if (dismissAllowed) trackDismissAction?.invoke()
                }
            }
        ).show()
}
