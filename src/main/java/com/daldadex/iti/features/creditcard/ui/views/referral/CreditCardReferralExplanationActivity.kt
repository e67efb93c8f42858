/*
 * Explains the referral program before the user moves on. onCreate tints the status bar, logs the
 * screen, then sets up the close and confirm buttons, the title and subtitle, and an accessibility
 * hook. Close and back just finish, while confirm opens CreditCardReferralPurchasesActivity and
 * finishes this screen. The resumed flag links onResume to the accessibility listener: after each
 * resume, the next accessibility-focus event moves focus to the close button once. createIntent
 * gives callers a plain intent with no extras.
 */
package com.daldadex.iti.features.creditcard.ui.views.referral

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import android.widget.TextView
import br.com.daldadex.iti.sdk.customviews.extensions.setHtmlText
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.accessibilityListener
import com.daldadex.iti.core.extensions.setAccessibilityAsHeading
import com.daldadex.iti.core.extensions.setAccessibilityFocus
import com.daldadex.iti.core.extensions.setStatusBarColor
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import javax.inject.Inject

class CreditCardReferralExplanationActivity : BaseCoreActivity(R.layout.activity_creditcard_referral_explanation, true) {

    /* Dependency injection */

    @Inject lateinit var router: ModularizationRouter
    @Inject lateinit var tracker: CreditCardAdobeTracker

    /* Views */

    private val btnClose: Button by lazy { findViewById<Button>(R.id.btnCloseReferralExplanation) }

    private val tvTitle: TextView by lazy { findViewById<TextView>(R.id.titleReferralExplanation) }
    private val tvSubTitle: TextView by lazy { findViewById<TextView>(R.id.subTitleReferralExplanation) }

    private val btnReferralConfirm: Button by lazy { findViewById<Button>(R.id.btnReferralConfirm) }

    /* Lifecycle */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusBarColor(R.color.pink_light, true)

        tracker.trackReferralExplanationScreen()

        setupViews()
    }

    /**
     * Set in every onResume and cleared by the first focus event handled afterwards. Without the
     * reset, every focus change would pull focus back to the close button, and a screen-reader
     * user could not reach the other views.
     */
    private var resumed = false
    override fun onResume() {
        super.onResume()
        resumed = true
    }

    private fun setupViews() {

        setupCloseListener()

        setupConfirmListener()

        setupSubtitle()

        setupAccessibility()
    }

    /**
     * Move o foco de acessibilidade para o botão de fechar na primeira vez após o onResume
     */
    private fun setupAccessibility() {
        registerAccessibilityListener(accessibilityListener { event: AccessibilityEvent ->
            if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                if (resumed) {
                    resumed = false
                    btnClose.setAccessibilityFocus()
                }
            }
        })
    }

    private fun setupCloseListener() = InstrumentationCallbacks.setOnClickListenerCalled(btnClose) { onCloseClick(it) }

    private fun onCloseClick(view: View) {
        closeScreen()
    }

    private fun setupConfirmListener() = InstrumentationCallbacks.setOnClickListenerCalled(btnReferralConfirm) { onConfirmClick(it) }

    private fun onConfirmClick(view: View) {
        // finish follows startActivity so this screen is removed from the back stack, and back
        // from the purchases screen skips it.
        startActivity(Intent(this, CreditCardReferralPurchasesActivity::class.java))
        finish()
    }

    private fun setupSubtitle() {
        tvTitle.setAccessibilityAsHeading()
        // The subtitle resource goes through setHtmlText rather than setText, while the title is
        // only marked as a heading for screen readers.
        tvSubTitle.setHtmlText(getString(R.string.creditcard_referral_explanation_subtitle))
    }

    /**
     * Back skips the default handling and goes through closeScreen, the same path as the close
     * button.
     */
    override fun onBackPressed() = closeScreen()

    /**
     * Ao fechar a activity
     */
    private fun closeScreen() {
        finish()
    }

    companion object {
        /* Returns the intent to start the view */
        fun createIntent(context: Context): Intent {
            // No extras are attached, since this activity reads nothing from its intent.
            return Intent(context, CreditCardReferralExplanationActivity::class.java)
        }
    }
}
