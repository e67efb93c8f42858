/*
 * Screen that unlocks the prepaid card whose id arrives in the launching intent. Tapping the
 * unlock button calls the view model, and the view model's LiveData drives the screen. Loading
 * blocks all touches and puts the button in its loading state. Success opens the unlocked card and
 * finishes. Any other state tracks a system error, shows the error route and restores the button.
 * Back presses are ignored, so the screen closes only through the unlock flow, the not-came button
 * or a non-OK activity result.
 */
package com.daldadex.iti.features.prepaid.presentation.unlockcard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Button

import br.com.daldadex.iti.sdk.customviews.loadingbutton.LoadingButton

import com.daldadex.iti.core.StateCancelled
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.setAccessibilityHeading
import com.daldadex.iti.core.extensions.setAccessibilityLabel
import com.daldadex.iti.core.extensions.setStatusBarColor
import com.daldadex.iti.core.observeResponse
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.prepaid.R
import com.daldadex.iti.features.prepaid.analytics.PrepaidAnalytics
import com.daldadex.iti.features.prepaid.router.PrepaidRouter

import javax.inject.Inject

class PrepaidUnlockCardActivity : BaseCoreActivity(R.layout.activity_prepaid_card_unlock, true, true) {
    @Inject
    lateinit var tracker: PrepaidAnalytics

    @Inject
    lateinit var router: ModularizationRouter

    @Inject
    lateinit var viewModel: PrepaidUnlockCardViewModel

    private val unlockCardButton by lazy { findViewById<LoadingButton>(R.id.btUnlockCard) }
    /**
     * False when there are no extras or the key is absent; it decides what the not-came button
     * does.
     */
    private val issuedExpiredKey by lazy { intent.extras?.getBoolean("IssuedExpiredKey") ?: false }

    /**
     * getLong also returns 0 for an absent key, so a missing id reaches the view model and the
     * router as 0.
     */
    private val cardIdToUnlock by lazy { intent.extras?.getLong("CardIdToUnlock") ?: 0L }

    // Touches are ignored while the unlock request is loading
    private var touchEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, so recreation after a configuration change tracks the screen
        // view again.
        tracker.trackScreenView()
        setStatusBarColor(R.color.blue_light_2B374A, false)
        setupClickListeners()
        setupObservables()
        setupAccessibility()
    }

    private fun setupAccessibility() {
        findViewById<View>(R.id.tvUnlockPageTitle).setAccessibilityHeading()
        findViewById<View>(R.id.tvUnlockTitle).setAccessibilityHeading()
        findViewById<View>(R.id.tvUnlockCardDesc).setAccessibilityLabel(getString(R.string.unlock_card_desc_2))
    }

    private fun setupObservables() = viewModel.getUnlockCardLiveData().observeResponse(
        this
    ) {
        // Only StateSuccess and StateLoading are handled directly; every other state falls into
        // the error branch.
        when (it) {
            is StateSuccess<Any> -> routeToCardAndFinish()
            is StateLoading<Any> -> showLoading(true)
            else -> {
                // The tracked error is tagged with the state type; a state that is neither
                // StateError nor StateCancelled is tracked without a tag.
                when (it) {
                    is StateError<Any> -> tracker.systemError("StateError")
                    is StateCancelled<Any> -> tracker.systemError("StateCancelled")
                    else -> tracker.systemError()
                }
                PrepaidRouter.showSystemError(this, tracker)
                // Turning loading off also sets touchEnabled back to true, so the unlock button
                // can be tapped again after the error.
                showLoading(false)
            }
        }
    }

    private fun routeToCardAndFinish() {
        PrepaidRouter.openUnlockedCard(this, cardIdToUnlock)
        // Finishing here keeps back navigation from the unlocked card from returning to this
        // screen.
        finish()
    }

    private fun setupClickListeners() {
        unlockCardButton.btWithLoading.setOnClickListener {
            tracker.redesign()
            unlockCard()
        }
        setupNotCameButton()
    }

    private fun setupNotCameButton() {
        findViewById<Button>(R.id.btNotCame).also {
            // When issuedExpiredKey is set, the button first opens the never-came flow for the
            // same card id. Otherwise it only tracks the close and finishes.
            if (issuedExpiredKey) {
                it.setOnClickListener {
                    PrepaidRouter.openNeverCame(this, cardIdToUnlock)
                    tracker.close()
                    finish()
                }
            } else {
                it.setOnClickListener {
                    tracker.close()
                    finish()
                }
            }
        }
    }

    private fun showLoading(show: Boolean) = unlockCardButton.run {
        this.setLoadingState(show)
        // This flag is what dispatchTouchEvent checks, so while loading every touch on the screen
        // is swallowed, not just taps on the button.
        touchEnabled = !show
    }

    private fun unlockCard() = viewModel.unlockCard(cardIdToUnlock)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode is checked, not requestCode. An OK result from any launched activity
        // retries the unlock for the same card, and any other code, including cancel, closes the
        // screen.
        when (resultCode) {
            Activity.RESULT_OK -> unlockCard()
            else -> finish()
        }
    }

    /**
     * Because super is never called, the system back action never finishes this activity.
     */
    override fun onBackPressed() {
        // O usuário deve ficar preso nessa tela
    }

    /**
     * Returning true reports the event as consumed without passing it to any view, which blocks
     * all input while touchEnabled is false.
     */
    override fun dispatchTouchEvent(ev: MotionEvent) = if (touchEnabled) super.dispatchTouchEvent(ev) else true

    companion object
}
