/*
 * Shows a documents-under-analysis exit screen. On create it turns the status bar white, logs a
 * view through the injected tracker, marks both texts as accessibility headings and wires the two
 * buttons. Both buttons send the user to the same cancellation-success destination through
 * CreditCardRouter.
 */
package com.daldadex.iti.features.creditcard.ui.views.wayout

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.setAccessibilityHeading
import com.daldadex.iti.core.extensions.setStatusBarColor
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRouter
import javax.inject.Inject

class CreditCardAnalyzeDocumentsWayoutActivity: BaseCoreActivity(
    R.layout.activiity_creditcard_wayout_documents, true, false
) {

    /**
     * Each view is looked up on first access, so it resolves only when setupViews touches it after
     * the layout is in place.
     */
    private val btnClose by lazy { findViewById<Button>(R.id.btnClose) }
    private val btnGoToHome by lazy { findViewById<Button>(R.id.btnGoToHome) }
    private val titleTextView by lazy { findViewById<TextView>(R.id.titleTextView) }
    private val subTitleTextView by lazy { findViewById<TextView>(R.id.subTitleTextView) }

    /**
     * These lateinit fields must be injected before onCreate reaches setupViews, because reading
     * tracker earlier throws.
     */
    @Inject
    lateinit var tracker: CreditCardAdobeTracker

    @Inject
    lateinit var router: ModularizationRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(android.R.color.white, true)
        setupViews()
    }

    private fun setupViews() {
        // Runs on every onCreate, so a recreated activity logs the view again.
        tracker.trackView()
        setupClickListeners()
        setupAccessibility()
    }

    private fun setupAccessibility() {
        titleTextView.setAccessibilityHeading()
        subTitleTextView.setAccessibilityHeading()
    }

    /**
     * Takes a View so it fits the click-listener method reference; closing and going home lead to
     * the same place.
     */
    private fun onCloseClick(view: View) {
        CreditCardRouter.openCancellationSuccess(this, router)
    }

    private fun onGoToHomeClick(view: View) {
        CreditCardRouter.openCancellationSuccess(this, router)
    }

    private fun setupClickListeners() {
        btnClose.setOnClickListener(this::onCloseClick)
        btnGoToHome.setOnClickListener(this::onGoToHomeClick)
    }

}
