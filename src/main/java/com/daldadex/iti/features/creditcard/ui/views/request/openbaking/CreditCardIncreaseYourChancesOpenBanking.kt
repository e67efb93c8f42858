/*
 * Shows a credit card screen that offers Open Banking consent and then routes the user based on
 * the consent registry's result. onCreate wires the buttons, binds the injected registry to this
 * activity and registers a listener that maps each result into consentRegistry and clears the
 * loading state of the not-now button. The got-it button launches the consent flow. The not-now
 * button shows an error screen or continues to payment depending on the stored result, and only
 * shows loading while no result has arrived. A matching activity result re-registers the listener
 * and puts the button back into loading.
 */
package com.daldadex.iti.features.creditcard.ui.views.request.openbaking

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import br.com.daldadex.iti.consent.support.features.ConsentPositiveRegistry
import com.daldadex.iti.common.navigate.consent.NavigateUserConsentOpenBank
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.setAccessibilityHeading
import com.daldadex.iti.core.extensions.setOnSafeClickListener
import com.daldadex.iti.core.extensions.setStatusBarColor
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.domain.mappers.CreditCardConsentRegistryMapper
import com.daldadex.iti.features.creditcard.domain.model.CreditCardConsentRegistry
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardErrorRouter
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRoutes
import com.elrerix.itiloadingbutton.ItiLoadingButton
import javax.inject.Inject

class CreditCardIncreaseYourChancesOpenBanking :
    BaseCoreActivity(
        R.layout.activity_creditcard_increase_your_chances_open_banking,
        true,
    ) {
    @Inject
    lateinit var creditCardRoutes: CreditCardRoutes

    @Inject
    lateinit var positiveRegistry: ConsentPositiveRegistry

    @Inject
    lateinit var tracker: CreditCardAdobeTracker

    /**
     * Null means no registry result has been mapped yet; applyConsentStatus treats null as still
     * waiting rather than as an error.
     */
    private var consentRegistry: CreditCardConsentRegistry? = null

    private val tvTitle by lazy { findViewById<TextView>(R.id.titleTextViewRequestOpenBanking) }
    private val btnNotNow by lazy { findViewById<ItiLoadingButton>(R.id.btnNotNowOpenBanking) }
    private val btnGotIt by lazy { findViewById<TextView>(R.id.btnGotItOpenBanking) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setStatusBarColor(R.color.iti_c_white)

        setupViews()
        setNotNowButtonText()

        tracker.trackIncreaseYourChancesScreen()
        // The registry is bound to this activity before checkConsentStatus registers its listener
        // on it.
        positiveRegistry.bind(this)
        checkConsentStatus()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reload the consent status only for this request/result code pair
        if (requestCode == 1000 && resultCode == 1002) {
            // Loading stays on until the listener registered by checkConsentStatus delivers a new
            // result and turns it off.
            btnNotNow.setLoading(true)
            checkConsentStatus()
        }
    }

    // region Register view logic
    private fun checkConsentStatus() {
        // Nothing is fetched here: consentRegistry changes only when the registry invokes this
        // callback, so calling this again only replaces the listener.
        positiveRegistry.setResultListener { result ->
            consentRegistry = CreditCardConsentRegistryMapper.mapResult(result)
            btnNotNow.setLoading(false)
        }
    }
    // endregion

    // region Views setup
    private fun setupViews() {
        setupAccessibility()
        setupButtons()
    }

    private fun setupAccessibility() {
        tvTitle.setAccessibilityHeading()
    }

    private fun setupButtons() {
        // The effect of a tap depends on whether the listener has already stored a result.
        btnNotNow.setOnSafeClickListener {
            applyConsentStatus()
        }

        btnGotIt.setOnSafeClickListener {
            tracker.trackIncreaseYourChancesGotItClick()

            startActivity(
                NavigateUserConsentOpenBank.createConsentIntentFromResource(this, R.string.credit_card_open_banking_context_name),
            )
        }
    }

    private fun setNotNowButtonText() {
        btnNotNow.setButtonText("agora n\u00e3o")
    }
    // endregion

    // region Conditional navigation
    private fun applyConsentStatus() {
        // Example: a tap before any result only turns loading on, while a tap after a no-internet
        // result opens the connection error and turns loading off.
        if (consentRegistry != null) {
            showConsentError()
            btnNotNow.setLoading(false)
        } else {
            btnNotNow.setLoading(true)
        }
    }

    private fun showConsentError() {
        // Any mapped result other than the two failure types, including a successful one, falls
        // through to proceedToNextScreen.
        when (consentRegistry) {
            is CreditCardConsentRegistry.ConsentRegistryBackendFailure ->
                CreditCardErrorRouter.showSystemError(this, tracker)
            is CreditCardConsentRegistry.ConsentRegistryNoInternetConnection ->
                CreditCardErrorRouter.showConnectionError(this, tracker)
            else -> proceedToNextScreen()
        }
    }

    private fun proceedToNextScreen() {
        tracker.trackIncreaseYourChancesNotNowClick()
        startActivity(creditCardRoutes.intentPayment())
        // Finishing removes this screen, so going back from payment does not land here again.
        finish()
    }
    // endregion

    override fun onBackPressed() {
    }
}
