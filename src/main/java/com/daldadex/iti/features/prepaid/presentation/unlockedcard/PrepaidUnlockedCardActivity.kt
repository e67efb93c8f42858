/*
 * Shows an animated confirmation screen after a prepaid card is unlocked, then opens that card's
 * details. onCreate sets the window color before the base setup, logs a screen view, wires the
 * buttons and accessibility, and queues the entrance animation. Both buttons set closeRequested
 * and start the details screen, and onStop then finishes this activity, so it leaves the back
 * stack once the next screen covers it. The entrance animation runs the card, text, action button
 * and close button one after another, then signals focus on the close button.
 */
package com.daldadex.iti.features.prepaid.presentation.unlockedcard

import android.animation.Animator
import android.animation.AnimatorSet
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardStatus
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardType
import br.com.daldadex.iti.prepaid.domain.model.dto.PrapaidParamsCard
import br.com.daldadex.iti.prepaid.domain.model.dto.PrepaidParams
import br.com.daldadex.iti.prepaid.init.Prepaid
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.fadeIn
import com.daldadex.iti.core.extensions.getViewX
import com.daldadex.iti.core.extensions.makeAccessible
import com.daldadex.iti.core.extensions.setWindowColor
import com.daldadex.iti.core.extensions.toAccessibleDescription
import com.daldadex.iti.core.extensions.translate
import com.daldadex.iti.features.prepaid.R
import com.daldadex.iti.features.prepaid.analytics.PrepaidAnalytics
import javax.inject.Inject
import org.jetbrains.anko.contentView

class PrepaidUnlockedCardActivity :
    BaseCoreActivity(R.layout.activity_prepaid_card_unlocked_card, true) {

    @Inject
    lateinit var tracker: PrepaidAnalytics
    /**
     * Set only by the button clicks, so sending the app to the background without clicking keeps
     * this activity alive through onStop.
     */
    private var closeRequested: Boolean = false

    private val ivCardIti: ImageView by lazy { findViewById(R.id.ivCardIti) }
    private val tvUnlockedText: TextView by lazy { findViewById(R.id.tvUnlockedText) }
    private val btAccessDetails: Button by lazy { findViewById(R.id.btn_access_details) }
    private val btClose: View by lazy { findViewById(R.id.btClose) }
    /**
     * Falls back to 0L when extras are absent or the "CardIdToUnlock" value is not a Long; an Int
     * extra, for instance, also yields 0L.
     */
    private val cardIdToUnlock by lazy { (intent.extras?.get("CardIdToUnlock") as? Long) ?: 0L }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.setWindowColor(R.color.blue_light_2B374A)
        super.onCreate(savedInstanceState)
        tracker.trackScreenView()
        setupClickListeners()
        setupAccessibility()
        startEntranceAnimation()
    }

    override fun onStop() {
        super.onStop()
        if (closeRequested) {
            finish()
        }
    }

    private fun setupClickListeners() {
        btClose.setOnClickListener {
            closeRequested = true
            navigateToCardDetails()
        }

        btAccessDetails.setOnClickListener {
            closeRequested = true
            navigateToCardDetails()
        }
    }

    private fun setupAccessibility() {
        tvUnlockedText.apply {
            contentDescription = text.toAccessibleDescription()
            makeAccessible()
        }

        btAccessDetails.apply {
            contentDescription = text.toAccessibleDescription()
        }
    }

    private fun startEntranceAnimation() {
        // Posting to the content view defers the animation to a later pass of the main thread,
        // after the current layout work, so the positions read in createCardAnimator come from
        // views that have been measured.
        contentView.post {
            runEntranceAnimation()
        }
    }

    private fun runEntranceAnimation() {
        val mAnimatorSet = AnimatorSet()

        val animCardIti = createCardAnimator()
        val animTvText = createViewAnimator(tvUnlockedText)
        val animAction = createViewAnimator(btAccessDetails)
        val animBtn = btClose.fadeIn(500L)

        // Each play(...).after(...) starts an animator only when the previous one ends, giving the
        // order card, text, action button, close button.
        mAnimatorSet.play(animCardIti)
        mAnimatorSet.play(animTvText).after(animCardIti)
        mAnimatorSet.play(animAction).after(animTvText)
        mAnimatorSet.play(animBtn).after(animAction)

        mAnimatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit
            override fun onAnimationEnd(animation: Animator) {
                // Runs once the whole chained set has ended, hinting accessibility services toward
                // the close button, which appears last.
                btClose.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }

            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit
        })
        mAnimatorSet.start()
    }

    private fun createCardAnimator(): Animator {
        val contentEndX = contentView.getViewX()
        // For content at X 0 and a card at X 120, contentStartX is -120, which is passed to
        // translate as the card's x value.
        val contentStartX = contentEndX - ivCardIti.getViewX()

        val set = AnimatorSet()
        // Both animators start together, so the 500 ms fade ends 300 ms before the 800 ms slide.
        set.playTogether(
            ivCardIti.translate(
                xAxis = contentStartX,
                duration = 800L
            ),
            ivCardIti.fadeIn(500L)
        )

        return set
    }

    private fun createViewAnimator(view: View): Animator {
        val set = AnimatorSet()

        // The text and action button get the same 500 ms slide with a fixed x value of 50f, played
        // together with their fade.
        set.playTogether(
            view.translate(xAxis = 50f, duration = 500L),
            view.fadeIn(500L)
        )

        return set
    }

    /**
     * Builds params for an existing card with shouldCreateCard false; type, status and the wifi
     * flag are fixed, and only cardId varies, which can be 0L when the extra was missing.
     */
    private fun navigateToCardDetails() {
        startActivity(
            Prepaid.internalRoutes()
                .intentFor(
                    context = this,
                    params = PrepaidParams(
                        shouldCreateCard = false,
                        prepaidParams = PrapaidParamsCard(
                            cardId = cardIdToUnlock,
                            cardType = PrepaidCardType.PLASTIC,
                            cardStatus = PrepaidCardStatus.NORMAL,
                            wifiConnection = true
                        )
                    )
                )
        )
    }

    companion object
}
