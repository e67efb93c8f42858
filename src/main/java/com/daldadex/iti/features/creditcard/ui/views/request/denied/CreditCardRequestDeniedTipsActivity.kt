/*
 * Shows the tip cards offered after a credit card request is denied, and opens a different screen
 * or flow from each card's button. onCreate records a screen view and binds the consent registry
 * to the activity. It then sets up accessibility and click handlers and decides which cards show:
 * the open finance card by a flag, and the positive registration card by a flag plus the consent
 * state read from the intent. After each visibility change, the visible cards are renumbered in
 * layout order. The shared resumed flag links onResume to the accessibility listener, so focus
 * jumps to the header once per resume.
 */
package com.daldadex.iti.features.creditcard.ui.views.request.denied

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.LinearLayout
import android.widget.TextView

import br.com.daldadex.iti.consent.support.features.ConsentPositiveRegistry
import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.consent.support.result.ConsentSuccess
import br.com.daldadex.iti.sdk.customviews.header.simple.HeaderSimpleView

import com.daldadex.iti.common.navigate.consent.NavigateUserConsentOpenBank
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.accessibilityEventCallback
import com.daldadex.iti.core.extensions.makeGone
import com.daldadex.iti.core.extensions.makeVisible
import com.daldadex.iti.core.extensions.setAccessibilityHeading
import com.daldadex.iti.core.extensions.setStatusBarColor
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.domain.mappers.CreditCardConsentRegistryMapper
import com.daldadex.iti.features.creditcard.domain.model.CreditCardConsentRegistry
import com.daldadex.iti.features.creditcard.ui.customviews.TipCardView
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRouter
import com.elrerix.core.extensions.setVisible

import javax.inject.Inject
import javax.inject.Named

class CreditCardRequestDeniedTipsActivity : BaseCoreActivity(R.layout.activity_creditcard_request_denied_tips, true) {

    @Inject
    lateinit var positiveRegistry: ConsentPositiveRegistry

    @Inject
    lateinit var router: ModularizationRouter

    /**
     * Injected under this name; it alone decides whether the open finance card is visible. It
     * stays false until injection sets it.
     */
    @Inject
    @field:Named("feat_creditcard_open_finance_card_android")
    @JvmField
    var toggleOpenFinanceCard: Boolean = false

    @Inject
    @field:Named("feat_creditcard_positive_registration_card_android")
    @JvmField
    var togglePositiveRegisterCard: Boolean = false

    @Inject
    lateinit var tracker: CreditCardAdobeTracker

    /**
     * Set in onResume and cleared by the accessibility listener once it moves focus. Only the
     * first focus event after each resume redirects to the header.
     */
    private var resumed = false

    private val tvTitle by lazy {
        findViewById<TextView>(R.id.tipsTvTitle)
    }

    private val header: HeaderSimpleView by lazy {
        findViewById<HeaderSimpleView>(R.id.deniedTipsHeader)
    }

    private val cardsContainer: LinearLayout by lazy {
        findViewById<LinearLayout>(R.id.deniedTipsCardsContainer)
    }

    private val openFinanceCardView by lazy {
        findViewById<TipCardView>(R.id.openFinanceCardView)
    }

    private val positiveCardView by lazy {
        findViewById<TipCardView>(R.id.positiveCardView)
    }

    private val itiBenefitsCardView by lazy {
        findViewById<TipCardView>(R.id.itiBenefitsCardView)
    }

    /**
     * The intent must carry this extra as a CreditCardConsentRegistry, or the cast throws on first
     * access. That first access happens in initViews.
     */
    private val consentStatus by lazy {
        intent.getParcelableExtra<Parcelable>("CREDIT_CARD_REQUEST_DENIED_CONSENT_STATE") as CreditCardConsentRegistry
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.color.iti_c_white)

        tracker.trackScreenView()

        // Bound before any card click can reach observeResult or requestLocationPermission.
        positiveRegistry.bind(this)

        initViews()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    private fun initViews() {
        setupAccessibilityFocus()
        setupListeners()

        updateOpenFinanceCard()
        updatePositiveCard(consentStatus)
    }

    private fun setupAccessibilityFocus() {
        tvTitle.setAccessibilityHeading()

        setAccessibilityFocus()
    }

    private fun setAccessibilityFocus() {
        // Moves accessibility focus to the header once after each resume
        registerAccessibilityListener(accessibilityEventCallback { event: AccessibilityEvent ->
            when {
                // Events other than focus changes are ignored, so they never consume the resumed
                // flag.
                event.eventType != AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED -> Unit
                resumed -> {
                    resumed = false
                    header.requestAccessibilityFocus()
                }
                else -> Unit
            }
        })
    }

    private fun setupListeners() {
        openFinanceCardView.setOnButtonClick {
            tracker.trackOpenFinanceClick()

            startActivity(NavigateUserConsentOpenBank.createConsentIntentFromResource(this, null))
        }

        positiveCardView.setOnButtonClick {
            tracker.trackPositiveRegistrationClick()
            openConsent()
        }

        itiBenefitsCardView.setOnButtonClick {
            tracker.trackItiBenefitsClick()

            CreditCardRouter.openCreditCardDashboard(this, router)
        }
    }

    private fun updateOpenFinanceCard() {
        openFinanceCardView.setVisible(toggleOpenFinanceCard)
    }

    private fun updatePositiveCard(registry: CreditCardConsentRegistry) {
        // The card shows only when the flag is on and the state is neither Consented nor
        // ConsentTurnedOff. For example, ConsentNotFound with the flag on shows it, while
        // Consented hides it whatever the flag says.
        if (registry !is CreditCardConsentRegistry.ConsentRegistryConsented &&
            registry !is CreditCardConsentRegistry.ConsentRegistryConsentTurnedOff &&
            togglePositiveRegisterCard
        ) {
            positiveCardView.makeVisible()
        } else {
            positiveCardView.makeGone()
        }

        // Runs after every visibility change so the labels stay consecutive.
        numberVisibleCards()
    }

    /**
     * Numbers only the children that are currently visible, in layout order, so the labels stay
     * consecutive whatever is hidden. The count is one-based: with three cards and the first
     * gone, the other two get "1" and "2".
     */
    private fun numberVisibleCards() {
        val parent = cardsContainer as ViewGroup
        val size = parent.childCount
        var index = 0
        var visibleIndex = 1

        // A do-while body runs once before its test, so this guard keeps an empty container from
        // being read.
        if (size > 0) {
            do {
                val view = parent.getChildAt(index++)

                if (view.visibility == View.VISIBLE) {
                    applyCardNumber(view = view, index = visibleIndex)
                    visibleIndex++
                }
            } while (index < size)
        }
    }

    private fun applyCardNumber(view: View, index: Int) {
        // The visible index is advanced by the caller, so a visible child that is not a
        // TipCardView still uses up a number without showing one.
        if (view is TipCardView) {
            // The content description gets the bare number, while the visible label gets the
            // formatted string.
            view.setCardNumberContentDescription(index.toString())

            val cardNumber = getString(
                R.string.credit_card_request_denied_tips_card_number,
                index.toString()
            )

            view.setCardNumber(cardNumber)
        }
    }

    private fun openConsent() {
        // Only when no consent record exists does it register onResultAuthorization as the result
        // callback. Every other state goes to openPreferences instead.
        if (consentStatus is CreditCardConsentRegistry.ConsentRegistryConsentNotFound) {
            positiveRegistry.observeResult(this::onResultAuthorization)
        } else {
            openPreferences()
        }
    }

    private fun openPreferences() {
        // When the callback's boolean is true the card is hidden, and the remaining cards are then
        // renumbered to close the gap.
        positiveRegistry.requestLocationPermission(this) {
            positiveCardView.setVisible(!it)
            numberVisibleCards()
        }
    }

    private fun onResultAuthorization(result: ConsentResult<out ConsentSuccess>) {
        // The consent result is mapped back to a registry state and runs through the same
        // visibility rule. For example, a result that maps to Consented hides the card and
        // renumbers the rest.
        updatePositiveCard(CreditCardConsentRegistryMapper.mapResult(result))
    }

    companion object
}
