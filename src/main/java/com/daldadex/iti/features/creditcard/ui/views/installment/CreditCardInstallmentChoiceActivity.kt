/*
 * Shows the credit card invoice's installment and agreement choices, or skips straight to one of
 * them when opened by a deeplink. On create it records a tracking event and asks the view model to
 * load the choices, then observes the result. Loading shows the progress bar. Success either binds
 * the two cards or, for specific deeplink hosts, opens the matching flow and finishes. Errors open
 * error screens through the result launcher, whose result either reloads the choices or passes a
 * finishing result back to the caller.
 */
package com.daldadex.iti.features.creditcard.ui.views.installment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import br.com.daldadex.iti.creditcard.features.installments.data.mapper.AgreementDisabled
import br.com.daldadex.iti.creditcard.features.installments.data.mapper.AgreementEnabled
import br.com.daldadex.iti.creditcard.features.installments.data.mapper.InstallmentDisabled
import br.com.daldadex.iti.creditcard.features.installments.data.mapper.InstallmentEnabled
import br.com.daldadex.iti.sdk.customviews.header.simple.HeaderSimpleView
import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon
import com.google.android.material.card.MaterialCardView
import com.daldadex.ids.components.extension.visibleOrGone
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateNetworkError
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.defaultValueText
import com.daldadex.iti.core.extensions.gone
import com.daldadex.iti.core.extensions.isTalkBackEnabled
import com.daldadex.iti.core.extensions.setStatusBarColor
import com.daldadex.iti.core.extensions.spokenButton
import com.daldadex.iti.core.extensions.spokenLabel
import com.daldadex.iti.core.extensions.visible
import com.daldadex.iti.core.observeState
import com.daldadex.iti.deeplink.DeeplinkHost
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.presentation.viewmodels.installment.CreditCardInstallmentsChoiceViewModel
import com.daldadex.iti.features.creditcard.presentation.viewmodels.installment.CreditCardInstallmentsChoiceViewModel.InstallmentsStateData
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardErrorRouter
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRoutes
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementKnowingActivity
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementPaymentMadeActivity
import com.daldadex.iti.features.creditcard.ui.views.installment.enum_.AgreementType
import com.daldadex.iti.features.creditcard.ui.views.installment.enum_.InstallmentEnum
import javax.inject.Inject

class CreditCardInstallmentChoiceActivity : BaseCoreActivity(R.layout.activity_creditcard_installment_choice, true, false, R.id.btSimpleHeaderBack) {

    @Inject
    lateinit var viewModel: CreditCardInstallmentsChoiceViewModel

    @Inject
    lateinit var tracker: CreditCardAdobeTracker

    @Inject
    lateinit var routes: CreditCardRoutes

    /**
     * Registered as a field initializer so that it exists before the activity starts. Result code
     * 1002 reloads the choices and returns early, so this screen stays open. A FINISH_AGREEMENT or
     * FINISH_INSTALLMENT ordinal is forwarded to the caller together with this activity's own
     * intent. Any other code, including a cancel, ends with finish() and sets no result.
     */
    private val resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                when (result.resultCode) {
                    1002 -> { viewModel.loadChoices(); return@registerForActivityResult }
                    AgreementType.FINISH_AGREEMENT.ordinal -> setResult(result.resultCode, intent)
                    InstallmentEnum.FINISH_INSTALLMENT.ordinal -> setResult(result.resultCode, intent)
                }
                finish()
            }

    //Views
    private val cardActualInstallment: MaterialCardView by lazy { findViewById(R.id.cardActualInstallment) }
    private val cardTotalInstallment: MaterialCardView by lazy { findViewById(R.id.cardTotalInstallment) }
    private val header: HeaderSimpleView by lazy { findViewById(R.id.headerInstallmentChoice) }
    private val secondInstallmentCardText: TextView by lazy { findViewById(R.id.messageSecondActualInstallment) }
    private val secondAgreementCardText: TextView by lazy { findViewById(R.id.messageSecondTotalInstallment) }
    private val progressBar: LinearLayout by lazy { findViewById(R.id.progressBarInstallment) }
    private val title: TextView by lazy { findViewById(R.id.titleInstallmentChoice) }
    private val titleCardAgreement: TextView by lazy { findViewById(R.id.titleTotalInstallment) }
    private val titleCardInstallment: TextView by lazy { findViewById(R.id.titleActualInstallment) }
    private val btnInstallment: TextViewIcon by lazy { findViewById(R.id.btnInstallmentInvoice) }
    private val btnAgreement: TextViewIcon by lazy { findViewById(R.id.btnTotalInstallment) }

    /**
     * Tracking runs before loading, so the screen-view event is sent even if loading fails.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(android.R.color.white, true)
        setupTracker()
        setupViewModel()
    }

    // True when there is no deeplink host or it points to the installment options screen
    private fun isInstallmentDeeplink() =
        DeeplinkHost.fromKey(intent.data?.host.orEmpty()) in listOf(
            DeeplinkHost.CREDITCARD_OPTIONS_INSTALLMENT,
            null
        )

    /**
     * An opening with no deeplink host, or with the installment-options host, is tracked as a
     * normal choice view. Any other host is tracked as a deeplink view.
     */
    private fun setupTracker() {
        tracker.apply {
            if (isInstallmentDeeplink()) trackInstallmentChoiceView() else trackInstallmentDeeplinkView()
        }
    }

    /**
     * loadChoices is called before the observer is attached. Success goes to routeByDeeplink.
     * Every other state, null included, goes to handleResponseState.
     */
    private fun setupViewModel() {
        viewModel.apply {
            loadChoices()
            choiceResult.observeState(this@CreditCardInstallmentChoiceActivity) {
                when (it) {
                    is StateLoading -> setProgressVisible(true)
                    is StateSuccess -> it.data.routeByDeeplink()
                    else -> handleResponseState(it)
                }
            }
        }
    }

    private fun setProgressVisible(visible: Boolean) {
        progressBar.visibleOrGone(visible)
    }

    /**
     * Network and generic errors open their screens through resultLauncher, so a result from them
     * can trigger a reload or finish this screen. Any other state, including null, shows the
     * system error directly without waiting for a result.
     */
    private fun handleResponseState(it: StateResponse<InstallmentsStateData>?) {
        setProgressVisible(false)
        when (it) {
            is StateNetworkError -> CreditCardErrorRouter.connectionErrorIntent(this, tracker).also(resultLauncher::launch)
            is StateError -> CreditCardErrorRouter.systemErrorIntent(this, tracker).also(resultLauncher::launch)
            else -> CreditCardErrorRouter.showSystemError(this, tracker)
        }
    }

    /**
     * Hides the progress bar first. Then it sets the accessibility roles, the header help action
     * and each card. Each card is shown or hidden on its own, so one can be visible while the
     * other is gone.
     */
    private fun InstallmentsStateData.bindData() {
        setProgressVisible(false)
        bindSpoKenAccessibility()
        bindHeaderClick()
        bindActualInstallment()
        bindAgreementState()
    }

    private fun InstallmentsStateData.bindHeaderClick() = apply {
        header.helpButton.setOnClickListener { onInstallmentClick() }
    }

    /**
     * The enabled variant carries the payment-made flag used later to pick the destination screen.
     * The disabled variant just hides the card.
     */
    private fun InstallmentsStateData.bindActualInstallment() = apply {
        when (val installment = installment) {
            is InstallmentEnabled -> showActualInstallment(installment.isPaymentMade)
            is InstallmentDisabled -> cardActualInstallment.hideActualInstallment()
        }
    }

    private fun InstallmentsStateData.bindAgreementState() = apply {
        when (val agreement = agreement) {
            is AgreementEnabled -> showTotalInstallment(agreement.isPaymentMade)
            is AgreementDisabled -> cardTotalInstallment.hideTotalInstallment()
        }
    }

    /**
     * The choice screen is only bound for the options host, for no host, or for a host other than
     * the two invoice hosts. For example, host CREDITCARD_INVOICE_AGREEMENT with an enabled
     * agreement opens an agreement screen and finishes, so the choices are never shown.
     */
    private fun InstallmentsStateData.routeByDeeplink() {
        if (isInstallmentDeeplink()) {
            bindData()
            return
        }
        when (DeeplinkHost.fromKey(intent.data?.host.orEmpty())) {
            DeeplinkHost.CREDITCARD_INVOICE_INSTALLMENT -> installmentState()
            DeeplinkHost.CREDITCARD_INVOICE_AGREEMENT -> agreementState()
            else -> bindData()
        }
    }

    /**
     * An enabled agreement opens the payment-made or knowing screen, depending on its flag.
     * Anything else opens the default route. Both paths finish this activity, so it is replaced
     * rather than kept underneath.
     */
    private fun InstallmentsStateData.agreementState() {
        when (val agreement = agreement) {
            is AgreementEnabled -> openAgreement(agreement.isPaymentMade)
            else -> startActivity(routes.createDefaultIntent(this@CreditCardInstallmentChoiceActivity))
        }
        finish()
    }

    /**
     * Mirrors agreementState for the installment. A non-enabled installment goes to the default
     * route, and an enabled one goes through openPaymentMade. Both paths finish this activity.
     */
    private fun InstallmentsStateData.installmentState() {
        when (val installment = installment) {
            !is InstallmentEnabled -> {
                startActivity(routes.createDefaultIntent(this@CreditCardInstallmentChoiceActivity))
            }
            else -> openPaymentMade(installment.isPaymentMade)
        }
        finish()
    }

    /**
     * Not yet paid opens the installment flow. Already paid opens the payment-made confirmation
     * instead.
     */
    private fun openPaymentMade(isPaymentMade: Boolean) {
        if (!isPaymentMade) openInstallmentPage() else startActivity(CreditCardInstallmentPaymentMadeActivity.createIntent(this))
    }

    /**
     * Starts a landing page built from the given deeplink key and screen name.
     */
    private fun InstallmentsStateData.openRoute(deeplink: String, screenName: String) {
        startActivity(routes.createLandingPageIntent(deeplink, screenName))
    }

    /**
     * A paid agreement opens its payment-made screen. An unpaid one opens the explanation screen.
     */
    private fun openAgreement(isPaymentMade: Boolean) {
        if (isPaymentMade) startActivity(CreditCardAgreementPaymentMadeActivity.createIntent(this)) else startActivity(
                CreditCardAgreementKnowingActivity.createIntent(
                        this
                )
        )
    }

    private fun openInstallmentPage() {
        startActivity(CreditCardInstallmentActivity.newIntent(this))
    }

    /**
     * The card's second message is formatted with the installment interest from chargesData. The
     * card is then made visible and its click actions are bound.
     */
    private fun InstallmentsStateData.showActualInstallment(isPaymentMade: Boolean) {
        with(cardActualInstallment) {
            secondInstallmentCardText.text = getString(
                    R.string.credit_card_installmet_choice_actual_third_message_text,
                    this@showActualInstallment.chargesData.installmentInterest
            )
            visible()
            bindInstallmentAction(isPaymentMade)
        }
    }

    private fun MaterialCardView.hideActualInstallment() {
        gone()
    }

    private fun InstallmentsStateData.showTotalInstallment(isPaymentMade: Boolean) {
        with(cardTotalInstallment) {
            // A null agreementCharges falls back to defaultValueText(), so the message is still
            // formatted with some value.
            val value = this@showTotalInstallment.chargesData.agreementCharges ?: defaultValueText()
            secondAgreementCardText.text =
                    getString(
                            R.string.credit_card_installmet_choice_total_second_message_text,
                            value
                    )
            visible()
            bindAgreementAction(isPaymentMade)
        }
    }

    private fun MaterialCardView.hideTotalInstallment() {
        gone()
    }

    /**
     * Returns its receiver, like the other bind helpers, although bindData ignores the returned
     * value.
     */
    private fun InstallmentsStateData.bindSpoKenAccessibility() = apply {
        title.spokenLabel()
        titleCardAgreement.spokenLabel()
        titleCardInstallment.spokenLabel()
        btnInstallment.spokenButton()
        btnAgreement.spokenButton()
    }

    /**
     * The view event is tracked each time this is bound, so a reload after result 1002 tracks it
     * again. The button is always clickable. The whole card gets a click listener only when
     * TalkBack is off, so screen reader users act through the labelled button. Both listeners call
     * openPaymentMade with the same flag.
     */
    private fun MaterialCardView.bindInstallmentAction(isPaymentMade: Boolean) {
        tracker.trackInstallmentCardView()
        btnInstallment.setOnClickListener { onPaymentMadeTap(isPaymentMade) }

        if (!this@CreditCardInstallmentChoiceActivity.isTalkBackEnabled()) {
            setOnClickListener { onInstallmentTap(isPaymentMade) }
        }
    }

    /**
     * Both tap handlers lead to the same screen. Card taps and button taps differ only in which
     * view receives them.
     */
    private fun onPaymentMadeTap(isPaymentMade: Boolean) {
        openPaymentMade(isPaymentMade)
    }

    private fun onInstallmentTap(isPaymentMade: Boolean) {
        openPaymentMade(isPaymentMade)
    }

    private fun onAgreementTap(isPaymentMade: Boolean) {
        openAgreement(isPaymentMade)
    }

    private fun onAgreementKnowingTap(isPaymentMade: Boolean) {
        openAgreement(isPaymentMade)
    }

    /**
     * Same pattern as bindInstallmentAction, but for the agreement card. Both the button and the
     * card, when TalkBack is off, lead to openAgreement.
     */
    private fun MaterialCardView.bindAgreementAction(isPaymentMade: Boolean) {
        tracker.trackAgreementCardView()
        btnAgreement.setOnClickListener { onAgreementTap(isPaymentMade) }

        if (!this@CreditCardInstallmentChoiceActivity.isTalkBackEnabled()) {
            setOnClickListener { onAgreementKnowingTap(isPaymentMade) }
        }
    }

    /**
     * An enabled agreement takes precedence over an enabled installment when choosing the help
     * landing page. If neither is enabled, the help button does nothing.
     */
    private fun InstallmentsStateData.onInstallmentClick() {
        when {
            agreement is AgreementEnabled -> openRoute(
                "",
                "EntendaSobreParcelamentos"
            )
            installment is InstallmentEnabled -> openRoute(
                "LANDING_PAGE_INSTALLMENT",
                "EntendaSobrePF"
            )
        }
    }

    companion object {
        /**
         * Builds an explicit intent with no data or extras, so no deeplink host is present when
         * the activity reads it.
         */
        fun createIntent(context: Context) =
            Intent(context, CreditCardInstallmentChoiceActivity::class.java)
    }
}
