/*
 * Shows a screen offering two products, a payment link card and a tap-on-phone card, plus a taxes
 * card, and fills them from the view model's offer and flagMachine streams. onCreate first puts
 * every card into a labelled loading state, then subscribes to both streams, then starts the
 * requests. Two intent flags decide the layout everywhere. In link-only mode the tap-on-phone view
 * is hidden. When isTapOnPhone is set, the two products swap views. Otherwise each product uses
 * its own view. A failed offer opens an error screen through errorLauncher, and its result either
 * retries the offer request or leaves the screen.
 */
package br.com.daldadex.iti.contratacao.presentation.features.offer

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.data.remote.toErrorTypeCode
import br.com.daldadex.iti.contratacao.analytics.OfferAnalytics
import br.com.daldadex.iti.contratacao.data.session.ActFlow
import br.com.daldadex.iti.contratacao.data.session.SessionHelper
import br.com.daldadex.iti.contratacao.di.AccreditationKoinComponent
import br.com.daldadex.iti.contratacao.navigation.AccreditationExternalRoutes
import br.com.daldadex.iti.contratacao.navigation.navigateToResumePayment
import br.com.daldadex.iti.contratacao.navigation.showErrorWithCode
import br.com.daldadex.iti.contratacao.presentation.customviews.accreditationtaxview.AccreditationTaxesView
import br.com.daldadex.iti.contratacao.presentation.customviews.cardtaponphone.AccreditationCardTapOnPhone
import br.com.daldadex.iti.contratacao.presentation.features.error.AccreditationErrorResult
import br.com.daldadex.iti.contratacao.presentation.features.error.AccreditationErrorResultContract
import br.com.daldadex.iti.contratacao.presentation.model.AccreditationFlagMachineViewData
import br.com.daldadex.iti.contratacao.presentation.model.AccreditationOfferViewData
import br.com.daldadex.iti.contratacao.presentation.model.CardPaymentlinkViewData
import br.com.daldadex.iti.contratacao.presentation.model.CardTapOnPhoneViewData
import br.com.daldadex.iti.contratacao.utils.AccreditationBaseActivity
import br.com.daldadex.iti.contratacao.utils.AccreditationState
import br.com.daldadex.iti.contratacao.utils.StateError
import br.com.daldadex.iti.contratacao.utils.StateInitial
import br.com.daldadex.iti.contratacao.utils.StateLoading
import br.com.daldadex.iti.contratacao.utils.StateSuccess
import br.com.daldadex.iti.contratacao.utils.backIcon
import br.com.daldadex.iti.contratacao.utils.configureHeader
import br.com.daldadex.iti.contratacao.utils.extensions.getPluralString
import br.com.daldadex.iti.contratacao.utils.extensions.toPercentage
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.changeEnabled
import br.com.daldadex.iti.sdk.itiktxcore.extensions.changeVisibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isNfcSupported
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isNullOrZero
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toCurrency
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import com.elrerix.headerview.ItiHeaderView
import com.elrerix.itibutton.ItiButton
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

/**
 * Takes its layout id from the base activity and gets Koin injection through
 * AccreditationKoinComponent.
 */
internal class AccreditationTopAndLinkOfferActivity :
    AccreditationBaseActivity(R.layout.activity_accreditation_top_and_link_offer),
    AccreditationKoinComponent {

    /**
     * Each view is looked up lazily on first use. The first use is in onCreate after
     * super.onCreate, so the lookups run against the layout passed to the base class.
     */
    private val headerView by lazy { findViewById<View>(R.id.iti_header_accreditation_offer) as ItiHeaderView }
    private val reviewActivateButton by lazy { findViewById<View>(R.id.iti_button_review_activate) as ItiButton }
    private val cardLink by lazy { findViewById<View>(R.id.card_link) as AccreditationCardTapOnPhone }
    private val cardTapOnPhone by lazy { findViewById<View>(R.id.card_tap_on_phone) as AccreditationCardTapOnPhone }
    private val taxesView by lazy { findViewById<View>(R.id.card_taxes) as AccreditationTaxesView }
    private val titleTextView by lazy { findViewById<View>(R.id.act_offer_tv_title) as AppCompatTextView }
    private val itauAnalytics: ItauAnalytics by lazy { provideAnalytics(this) as ItauAnalytics }

    private val viewModel: AccreditationOfferViewModel by viewModel()
    private val sessionHelper = SessionHelper
    private val externalRoutes: AccreditationExternalRoutes by inject()
    /**
     * Evaluated once, when the activity is constructed, and only used to gate the NFC warning.
     */
    private val isAndroidPieOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
    /**
     * True only when the NFC check fails and the device runs API 28 or later. On older devices the
     * tap-on-phone warning never appears, even without NFC.
     */
    private val isDeviceUnavailableForTapOnPhoneNfc by lazy {
        !isNfcSupported(false) && isAndroidPieOrLater
    }
    /**
     * Missing extra means false. When true, the link offer is drawn into cardTapOnPhone and the
     * tap-on-phone offer into cardLink.
     */
    private val isTapOnPhone by lazy { intent.getBooleanExtra("LINK_PAYMENT_CALLED_ROUTER", false) }
    /**
     * Every branch checks this flag before isTapOnPhone. If both extras are true, link-only mode
     * wins.
     */
    private val isOnlyLink by lazy { intent.getBooleanExtra("IS_LINK_ONLY_FLAG", false) }
    /**
     * Shown in place of a currency amount when the link sale limit is null or zero.
     */
    private val limitEmptyLabel by lazy { getString(R.string.accreditation_card_offer_sale_without_limit) }

    /**
     * Registered as a field initializer so the contract exists before the activity starts, which
     * the Activity Result API requires.
     */
    private val errorLauncher = registerForActivityResult(AccreditationErrorResultContract()) { result ->
        val shouldReloadContent = (result?.errorIdentifier to result?.action) == Pair(
            "ERROR_LINK_OFFER",
            AccreditationErrorResult.Action.PRIMARY
        )

        // The retry repeats only fetchOfferData. The flag machine data from the first load stays
        // as it was.
        if (shouldReloadContent) viewModel.fetchOfferData() else onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so views created during creation use it.
        setTheme(R.style.AccreditationTheme)
        super.onCreate(savedInstanceState)
        setupHeaderView()
        setupReviewButton()
        // Runs before the observers are attached, so every card already has its titles, labels and
        // loading placeholders when the first state is delivered.
        showLoadingState()
        setupObservers()
        // Only link-only mode replaces the title. The other modes keep the layout's title.
        if (isOnlyLink) titleTextView.text = getString(R.string.accreditation_offer_only_link_title)
        // Both requests start together. Their results come back separately through the observers
        // registered above, in no fixed order.
        viewModel.fetchOfferData()
        viewModel.fetchTopAndLinkOffer()
        itauAnalytics.track(OfferAnalytics.offerScreenView())
    }

    override fun onResume() {
        super.onResume()
        // Tracks a page view on every resume, including after returning from the error screen.
        trackPage()
    }

    /**
     * Also reached from the header back icon and from errorLauncher. The steps run in order: the
     * framework back handling, the back analytics event, the external back route, then finish.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        trackOnBackPressed()
        externalRoutes.navigateBack(this)
        finish()
    }

    private fun setupHeaderView() {
        with(headerView) {
            configureHeader(
                getString(R.string.accreditation_top_link_header),
                { backIcon(onClick = this@AccreditationTopAndLinkOfferActivity::onBackPressed) }
            )
        }
    }

    private fun setupObservers() {
        viewModel.offer.observeNonNull(this) { renderOfferState(it) }
        viewModel.flagMachine.observeNonNull(this) { renderFlagMachineState(it) }
    }

    /**
     * A flag machine error only stops the card spinners. It opens no error screen, so the brand
     * lists just stay unfilled.
     */
    private fun renderFlagMachineState(state: AccreditationState<AccreditationFlagMachineViewData>) {
        when (state) {
            is StateInitial,
            is StateLoading -> setCardsLoading(true)
            is StateSuccess -> renderFlagMachineData(state.data)
            is StateError -> setCardsLoading(false)
        }
    }

    /**
     * Switches the loading state of both list sections on both cards at once, whichever product
     * each card holds.
     */
    private fun setCardsLoading(isLoading: Boolean) {
        cardLink.setupPrimaryLoad(isLoading)
        cardLink.setupSecondaryLoad(isLoading)
        cardTapOnPhone.setupPrimaryLoad(isLoading)
        cardTapOnPhone.setupSecondaryLoad(isLoading)
    }

    /**
     * Uses the same slot mapping as showLoadingState and renderOffer, so brands land on the card
     * that already shows the matching product. For example, with isTapOnPhone set, the link brands
     * go into the cardTapOnPhone view.
     */
    private fun renderFlagMachineData(data: AccreditationFlagMachineViewData) {
        when {
            // Link-only mode ignores any tap-on-phone data, because that card is hidden.
            isOnlyLink ->
                data.cardPaymentLink?.let { bindLinkCard(cardLink, it) }

            isTapOnPhone -> {
                // Either product's data may be null independently. A null product leaves its card
                // without brand icons.
                data.cardPaymentLink?.let { bindLinkCard(cardTapOnPhone, it) }
                data.cardTapOnPhone?.let { bindTapOnPhoneCard(cardLink, it) }
            }

            else -> {
                data.cardPaymentLink?.let { bindLinkCard(cardLink, it) }
                data.cardTapOnPhone?.let { bindTapOnPhoneCard(cardTapOnPhone, it) }
            }
        }
    }

    /**
     * Fills only the primary brand list. A null brands object becomes an empty list, so the card
     * shows no icons instead of failing.
     */
    private fun bindLinkCard(card: AccreditationCardTapOnPhone, linkViewData: CardPaymentlinkViewData) {
        with(card) {
            setupPrimaryLoad()
            setupSecondaryLoad()
            setPrimaryCardList(linkViewData.brands?.flags ?: emptyList())
        }
    }

    /**
     * Unlike the link card, this fills two lists: card brands in the primary list and wallet
     * brands in the secondary list with its own label.
     */
    private fun bindTapOnPhoneCard(
        card: AccreditationCardTapOnPhone,
        tapOnPhoneViewData: CardTapOnPhoneViewData
    ) {
        with(card) {
            setupPrimaryLoad()
            setupSecondaryLoad()
            setPrimaryCardList(tapOnPhoneViewData.cardBrands?.flags ?: emptyList())
            setLabelSecondaryListText(getString(R.string.accreditation_select_product_flags_wallets_credit_debit_allowed))
            setSecondaryCardList(tapOnPhoneViewData.walletBrands?.flags ?: emptyList())
        }
    }

    /**
     * The error screen receives "ERROR_LINK_OFFER" as its label. This is the identifier
     * errorLauncher checks to decide whether the primary action reloads the offer.
     */
    private fun renderOfferState(state: AccreditationState<AccreditationOfferViewData>) {
        when (state) {
            is StateInitial,
            is StateLoading -> showLoadingState()

            is StateSuccess -> renderOffer(state.data)

            is StateError -> showErrorWithCode(
                launcher = errorLauncher,
                label = "ERROR_LINK_OFFER",
                errorTypeCode = state.failure.toErrorTypeCode(),
                actFlow = ActFlow.LINK_TAP_ON_PHONE_FLOW
            )
        }
    }

    /**
     * Calls the card setup methods without an offer. Only the static texts, icons and analytics
     * hooks are applied, and limits and expansion wait for renderOffer.
     */
    private fun showLoadingState() {
        when {
            isOnlyLink -> {
                setupLinkPaymentCard(cardLink)
                cardTapOnPhone.visibility = View.GONE
            }

            isTapOnPhone -> {
                setupLinkPaymentCard(cardTapOnPhone)
                setupTapOnPhoneCard(cardLink)
            }

            else -> {
                setupLinkPaymentCard(cardLink)
                setupTapOnPhoneCard(cardTapOnPhone)
            }
        }
        // Turns on the taxes spinner before the labels are bound. In link-only mode, bindLinkTaxes
        // then turns it off again at its end, while bindFullTaxes leaves it on until an offer is
        // passed.
        taxesView.setLoading(true)
        showTaxesLoading()
    }

    /**
     * Picks the same taxes variant renderOffer will use later, so the placeholder rows match the
     * final content.
     */
    private fun showTaxesLoading() {
        when {
            isOnlyLink -> bindLinkTaxes()
            else -> bindFullTaxes()
        }
    }

    /**
     * Rebinds every static label as well as the values, because the setup methods do both. Calling
     * it again after a retry rebuilds the cards fully.
     */
    private fun renderOffer(offer: AccreditationOfferViewData) {
        when {
            isOnlyLink -> {
                setupLinkPaymentCard(cardLink, offer)
                cardTapOnPhone.visibility = View.GONE
                bindLinkTaxes(offer)
            }

            else -> {
                when {
                    isTapOnPhone -> {
                        setupLinkPaymentCard(cardTapOnPhone, offer)
                        setupTapOnPhoneCard(cardLink, offer)
                    }

                    else -> {
                        setupLinkPaymentCard(cardLink, offer)
                        setupTapOnPhoneCard(cardTapOnPhone, offer)
                    }
                }
                bindFullTaxes(offer)
            }
        }
        // Enabling the review button happens only here, so it follows a successful offer.
        reviewActivateButton.changeEnabled(true)
    }

    /**
     * Passing a null offer gives the loading-phase card. With an offer, the sale limit is filled.
     * For example, a saleLimit of 0 or null shows limitEmptyLabel, while a positive value is
     * formatted with toCurrency.
     */
    private fun setupLinkPaymentCard(
        linkPaymentCard: AccreditationCardTapOnPhone,
        offer: AccreditationOfferViewData? = null
    ) {
        linkPaymentCard.apply {
            setLabelTitleText(getString(R.string.accreditation_offer_payment_link))
            setLabelTitleSubtitle(getString(R.string.accreditation_label_free))
            setLabelDescriptionText(getString(R.string.accreditation_select_product_benefits_link))
            setIconContent(R.drawable.ic_nao_enviado)
            setLabelInfoText(getString(R.string.accreditation_select_product_benefits_fee))
            setIconInfoContent(getString(R.string.iti_icon_itaufonts_juros_descontos))
            setLabelPrimaryListText(getString(R.string.iti_custom_view_label_accepted_brands))
            setLabelLimitPerSaleText(getString(R.string.accreditation_select_product_sale_limit))
            // In link-only mode, the expand-text analytics is on during loading. Once the offer
            // arrives, the card is expanded and that analytics is switched off.
            if (isOnlyLink) {
                setHasAnalyticsForExpandText(true)
            }
            offer?.let {
                setLabelLimitPerSaleValueText(
                    if (offer.saleLimit.isNullOrZero()) limitEmptyLabel else offer.saleLimit.toCurrency()
                )
                if (isOnlyLink) {
                    setExpanded(true)
                    setHasAnalyticsForExpandText(false)
                }
            }
            // Sends the isTapOnPhone flag with the click event, so the event records which slot
            // arrangement the user saw.
            setupAnalytics { itauAnalytics.track(OfferAnalytics.linkCardClick(isTapOnPhone)) }
        }
    }

    private fun setupTapOnPhoneCard(
        tapOnPhoneCard: AccreditationCardTapOnPhone,
        offer: AccreditationOfferViewData? = null
    ) {
        with(tapOnPhoneCard) {
            // The four warning callbacks are passed in a fixed order to setupAnalyticsCardWarning.
            // Their order must match that method's parameters.
            setupAnalytics {
                itauAnalytics.track(OfferAnalytics.tapOnPhoneCardClick(isTapOnPhone))
            }
            setupAnalyticsCardWarning(
                { itauAnalytics.track(OfferAnalytics.viewDeviceOptions()) },
                { itauAnalytics.track(OfferAnalytics.tapOnPhoneSale()) },
                { itauAnalytics.track(OfferAnalytics.tapOnPhoneSaleLimit()) },
                {
                    itauAnalytics.track(OfferAnalytics.confirmedErrorWarning())
                }
            )
            setLabelTitleText(getString(R.string.accreditation_tap_on_phone_card_title))
            setLabelTitleSubtitle(getString(R.string.accreditation_label_free))
            setLabelDescriptionText(getString(R.string.accreditation_tap_on_phone_card_description_text))
            setIconContent(R.drawable.ic_vendedora)
            setLabelPrimaryListText(getString(R.string.iti_custom_view_label_accepted_brands))
            setLabelLimitPerSaleText(tapOnPhoneCard.context.getString(R.string.accreditation_card_limit_per_sale))
            setLabelLimitPerSaleWalletText(tapOnPhoneCard.context.getString(R.string.accreditation_wallet_limit_per_sale))
            offer?.let {
                // When saleLimitTapOnPhone is null, the let is skipped and the elvis branch hides
                // the whole tap-on-phone card, not just its limit row.
                it.saleLimitTapOnPhone?.let {
                    setLabelLimitPerSaleValueText(it.toCurrency())
                }
                    ?: tapOnPhoneCard.changeVisibility(false)

                // The wallet limit always reads as "without limit" once an offer arrives. No offer
                // field feeds it.
                setLabelLimitPerSaleWalletValueText(getString(R.string.accreditation_card_offer_sale_without_limit))
            }
            // The NFC warning depends only on the device, not on the offer. It is applied both in
            // the loading state and after rendering.
            if (isDeviceUnavailableForTapOnPhoneNfc) {
                setErrorMessage(
                    getString(R.string.iti_icon_itaufonts_nfc),
                    getString(R.string.accreditation_tap_on_phone_nfc_warning_message)
                )
            }
        }
    }

    /**
     * Header and row labels are always set. Values are set and the spinner is cleared only when an
     * offer is given, so a null offer leaves the card loading with labels.
     */
    private fun bindFullTaxes(offer: AccreditationOfferViewData? = null) {
        with(taxesView) {
            setCardHeaderText(getString(R.string.accreditation_select_product_flags_title))
            setIconHeader(getString(R.string.accreditation_icon_balance))
            setDescriptionText(getString(R.string.accreditation_taxes_view_description))
            offer?.let {
                setLoading(false)
                // The receive time is converted with toInt and passed to getPluralString, which
                // picks the plural form of the days text from that count.
                setReceiptText(
                    resources.getPluralString(
                        R.plurals.accreditation_offer_review_label_receivement_within_days,
                        R.string.accreditation_offer_in_time_value,
                        it.timeToReceiveValue.toInt()
                    )
                )
                setCreditInCashFeeText(it.creditFeeValue.toPercentage())
                setCreditInstallmentFeeText(it.creditFeeInstallmentValue.toPercentage())
                setFeeInstallmentText(
                    getString(
                        R.string.accreditation_offer_review_label_fee_by_installment,
                        it.creditFeePerInstallmentValue.toPercentage()
                    )
                )
                // The regular debit row and the Caixa debit row show the same debitFee percentage.
                setDebitText(it.debitFee.toPercentage())
                setDebitCaixaValue(it.debitFee.toPercentage())
                setDisclaimerText(getString(R.string.accreditation_tax_first_installment))
            }
            setReceivementLabel(getString(R.string.accreditation_card_taxes_revice_label))
            setLabelDebitText(getString(R.string.accreditation_select_product_flags_info_in_cash))
            setLabelCreditInCashFee(getString(R.string.accreditation_select_product_flags_info_credit))
            setLabelCreditInstalmentFee(getString(R.string.accreditation_select_product_flags_info_divided_credit))
            setLabelDebitCaixa(getString(R.string.accreditation_select_product_flags_info_in_cash_caixa))
            setReceiptDividerVisible(true)
        }
    }

    /**
     * The continue event is tracked before navigating, so it is sent while this screen is still in
     * front.
     */
    private fun setupReviewButton() {
        reviewActivateButton.setOnClickListener {
            trackContinueButton()
            navigateToResumePayment()
        }
    }

    /**
     * The link-only taxes card has no debit or Caixa rows, only receipt time and credit fees.
     * Unlike bindFullTaxes, it clears the spinner even when no offer is given.
     */
    private fun bindLinkTaxes(offer: AccreditationOfferViewData? = null) {
        taxesView.apply {
            setCardHeaderText(getString(R.string.accreditation_select_product_flags_title))
            setIconHeader(getString(R.string.accreditation_icon_balance))
            setDescriptionText(getString(R.string.accreditation_taxes_view_description))
            setReceivementLabel(getString(R.string.accreditation_card_taxes_revice_label))
            setLabelCreditInCashFee(getString(R.string.accreditation_select_product_flags_info_credit))
            setLabelCreditInstalmentFee(getString(R.string.accreditation_select_product_flags_info_divided_credit))
            offer?.let {
                setReceiptText(
                    resources.getPluralString(
                        R.plurals.accreditation_offer_review_label_receivement_within_days,
                        R.string.accreditation_offer_in_time_value,
                        it.timeToReceiveValue.toInt()
                    )
                )
                setCreditInCashFeeText(it.creditFeeValue.toPercentage())
                setCreditInstallmentFeeText(it.creditFeeInstallmentValue.toPercentage())
                setFeeInstallmentText(
                    getString(
                        R.string.accreditation_offer_review_label_fee_by_installment,
                        it.creditFeePerInstallmentValue.toPercentage()
                    )
                )
                setDisclaimerText(getString(R.string.accreditation_tax_first_installment))
            }
            setReceiptDividerVisible(true)
            setLoading(false)
        }
    }

    /**
     * Both variants go to SessionHelper.runByFlow as lambdas: a generic page view, and a
     * per-product one carrying isTapOnPhone. The two tracking helpers below use the same pattern
     * for back and continue.
     */
    private fun trackPage() {
        sessionHelper.runByFlow(
            { itauAnalytics.track(OfferAnalytics.pageView()) },
            { itauAnalytics.track(OfferAnalytics.pageViewByProduct(isTapOnPhone)) }
        )
    }

    private fun trackOnBackPressed() {
        sessionHelper.runByFlow(
            { itauAnalytics.track(OfferAnalytics.backPressed()) },
            { itauAnalytics.track(OfferAnalytics.backPressedByProduct(isTapOnPhone)) }
        )
    }

    private fun trackContinueButton() {
        sessionHelper.runByFlow(
            { itauAnalytics.track(OfferAnalytics.continueClick()) },
            { itauAnalytics.track(OfferAnalytics.continueClickByProduct(isTapOnPhone)) }
        )
    }
}
