/*
 * Shows the success screen after a physical credit card is unlocked. onCreate logs the screen view
 * with the tracker, then wires up the close icon, the confirm button and the back key. All three
 * lead to the same credit-cards screen, which the injected routes build. The activity keeps no
 * state of its own and never calls finish itself.
 */
package com.daldadex.iti.features.creditcard.ui.views.physical.unlocking

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.setAccessibilityAsButton
import com.daldadex.iti.core.extensions.setAccessibilityAsHeading
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRoutes
import javax.inject.Inject

class CreditCardPhysicalUnlockingSuccessActivity :
    BaseCoreActivity(R.layout.activity_creditcard_physical_unlocking_success, true) {

    /* Dependencies */
    @Inject lateinit var tracker: CreditCardAdobeTracker
    @Inject lateinit var routes: CreditCardRoutes

    
    /* Views */
    private val iconUnlockingSuccessClose by lazy { findViewById<TextViewIcon>(R.id.iconUnlockingSuccessClose) }
    private val btnUnlockingSuccess by lazy { findViewById<Button>(R.id.btnUnlockingSuccess) }
    private val tvUnlockingSuccessMessage by lazy { findViewById<TextView>(R.id.tvUnlockingSuccessMessage) }


    /* Lifecycle */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracking runs once per onCreate, before the listeners are set, so a recreated activity
        // logs the screen again.
        tracker.trackUnlockingSuccessScreen()
        setupListeners()
    }

    /* Listeners */

    /**
     * Adiciona os listeners dos components
     */
    private fun setupListeners() {
        iconUnlockingSuccessClose.let {
            InstrumentationCallbacks.setOnClickListenerCalled(it) { view -> onCloseClick(view) }
            // The close icon is a TextViewIcon rather than a Button, so it is marked as a button
            // for screen readers.
            it.setAccessibilityAsButton()
        }
        InstrumentationCallbacks.setOnClickListenerCalled(btnUnlockingSuccess) { onConfirmClick(it) }
        // The message is announced as a heading, giving screen readers a starting point on this
        // screen.
        tvUnlockingSuccessMessage.setAccessibilityAsHeading()

    }

    /**
     * Ao fechar a activity
     */
    private fun onCloseClick(view: View) {
        goToNextScreen()
    }

    /**
     * Ao confirmar a activity
     */
    private fun onConfirmClick(view: View) {
        goToNextScreen()
    }


    /* BackPressed */

    override fun onBackPressed() {
        // super.onBackPressed is never called, so back does not return to the previous activity;
        // it moves forward like the two buttons.
        goToNextScreen()
    }

    private fun goToNextScreen() {
        // No extras or flags are added here; everything the new screen receives comes from
        // intentCreditCardsFrom.
        startActivity(routes.intentCreditCardsFrom(this))
    }



}
