/*
 * Shows a screen that tells the user the credit card can't be offered here and offers a
 * prepaid-card tile instead. On create it paints the status bar white, records a screen view, then
 * wires the clicks and the accessibility. The close button routes to the cancellation-success
 * screen, and the tile routes to the card hub. The views are looked up lazily, so each lookup runs
 * on first use inside those setup calls, after super.onCreate.
 */
package com.daldadex.iti.features.creditcard.ui.views.notallowed

import android.os.Bundle
import android.widget.TextView
import androidx.cardview.widget.CardView
import br.com.daldadex.iti.sdk.customviews.iconitau.ButtonIcon
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.markAsButton
import com.daldadex.iti.core.extensions.markAsHeading
import com.daldadex.iti.core.extensions.setStatusBarColor
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRouter
import javax.inject.Inject

class CreditCardNotAllowedActivity : BaseCoreActivity(
    R.layout.activity_creditcard_notallowed,
    true
) {

    // Inténs, Views and Properties
    @Inject
    lateinit var router: ModularizationRouter

    @Inject
    lateinit var tracker: CreditCardAdobeTracker

    private val btnNotAllowedClose by lazy { findViewById<ButtonIcon>(R.id.btnNotAllowedClose) }
    private val tvNotAllowedTitle by lazy { findViewById<TextView>(R.id.tvNotAllowedTitle) }
    private val cardNotAllowedPrepaidCard by lazy { findViewById<CardView>(R.id.cardNotAllowedPrepaidCard) }
    private val tvNotAllowedCardTitle by lazy { findViewById<TextView>(R.id.tvNotAllowedCardTitle) }
    private val tvNotAllowedCardMessage by lazy { findViewById<TextView>(R.id.tvNotAllowedCardMessage) }


    /**
     * The tracking call and the two setup calls depend only on views and injected fields, so they
     * must run after super.onCreate and not before it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(android.R.color.white, true)

        tracker.trackNotAllowedScreen()
        setupClicks()
        setupAccessibility()
    }

    private fun setupClicks() {

        btnNotAllowedClose.setOnClickListener {
            CreditCardRouter.openCancellationSuccess(this, router)
        }

        cardNotAllowedPrepaidCard.setOnClickListener {
            CreditCardRouter.openCreditCardHub(this, router)
        }
    }

    private fun setupAccessibility() {
        tvNotAllowedTitle.markAsHeading()
        cardNotAllowedPrepaidCard.apply {
            // Merges the tile's title and message into one description so a screen reader reads
            // the tile as a single button. The text is read once here, so later changes to either
            // TextView won't update it.
            contentDescription = "${tvNotAllowedCardTitle.text} ${tvNotAllowedCardMessage.text}"
            markAsButton()
        }
    }

}
