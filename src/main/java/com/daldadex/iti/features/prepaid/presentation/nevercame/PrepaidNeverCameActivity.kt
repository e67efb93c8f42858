/*
 * Shows a prepaid-card screen with two actions: btHelp opens the hub screen built by the injected
 * router, and btCancel opens card cancellation for the card id taken from the launching intent.
 * onCreate colours the status bar, records a screen view, marks the subtitle as an accessibility
 * heading and wires the click listeners. The injected router and tracker must be set before
 * onCreate runs. The header back arrow and the system back key both just finish the activity.
 */
package com.daldadex.iti.features.prepaid.presentation.nevercame

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button

import br.com.daldadex.iti.sdk.customviews.header.simple.HeaderSimpleView

import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.setAccessibilityHeading
import com.daldadex.iti.core.extensions.setStatusBarColor
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.prepaid.R
import com.daldadex.iti.features.prepaid.analytics.PrepaidAnalytics
import com.daldadex.iti.features.prepaid.router.PrepaidRouter

import javax.inject.Inject

class PrepaidNeverCameActivity : BaseCoreActivity(
    R.layout.activity_prepaid_never_came,
    inject = true
) {

    @Inject
    lateinit var router: ModularizationRouter

    @Inject
    lateinit var tracker: PrepaidAnalytics

    /**
     * Read once, on the first cancel tap; when the launching intent has no EXTRA_CARD_ID, this
     * falls back to 0 and that 0 is passed to cancellation.
     */
    private val cardId: Long by lazy {
        intent.getLongExtra(EXTRA_CARD_ID, 0)
    }

    companion object {
        /**
         * A launcher must store a Long under this key for cardId to find it.
         */
        private const val EXTRA_CARD_ID = "card_id_key"
    }

    private fun hubIntent(): Intent {
        return router.createHubIntent(context = this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.color.white_FFFFFF)
        tracker.trackScreenView()
        setupSubtitleAccessibility()
        setupListeners()
    }

    private fun setupSubtitleAccessibility() {
        findViewById<View>(R.id.tvSubtitle).setAccessibilityHeading()
    }

    private fun setupListeners() {
        setupHelpButton()
        setupCancelButton()
        setupHeader()
    }

    private fun setupHelpButton() {
        findViewById<Button>(R.id.btHelp).setOnClickListener {
            startActivity(hubIntent())
        }
    }

    private fun setupCancelButton() {
        findViewById<Button>(R.id.btCancel).setOnClickListener {
            PrepaidRouter.openCardCancel(this, cardId)
        }
    }

    private fun setupHeader() {
        findViewById<HeaderSimpleView>(R.id.headerNeverCame).backButton.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Replaces the default back handling with a plain finish, so the header back button ends up
     * here as well.
     */
    override fun onBackPressed() {
        finish()
    }
}
