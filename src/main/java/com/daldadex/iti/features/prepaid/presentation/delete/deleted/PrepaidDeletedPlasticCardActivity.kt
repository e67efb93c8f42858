/*
 * Shows the screen confirming that a plastic card was deleted. On creation it turns tracking on,
 * paints the status bar white, marks the title as a heading and gives the close button a spoken
 * label. Both the close button and the system back key call PrepaidRouter.closeFlow before this
 * activity ends.
 */
package com.daldadex.iti.features.prepaid.presentation.delete.deleted

import android.os.Bundle
import android.view.View
import android.widget.Button
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.setAccessibilityLabel
import com.daldadex.iti.core.extensions.setAsHeading
import com.daldadex.iti.core.extensions.setStatusBarColor
import com.daldadex.iti.features.prepaid.R
import com.daldadex.iti.features.prepaid.analytics.PrepaidAnalytics
import com.daldadex.iti.features.prepaid.router.PrepaidRouter
import javax.inject.Inject
import org.jetbrains.anko.find

class PrepaidDeletedPlasticCardActivity : BaseCoreActivity(R.layout.activity_prepaid_deleted_card, true) {

    /**
     * Declared lateinit, so it must be injected before onCreate reaches setTrackingEnabled, or
     * reading it throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var tracker: PrepaidAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker.setTrackingEnabled(true)
        setStatusBarColor(R.color.white_FFFFFF)
        setupViews()
    }

    private fun setupViews() {
        setupAccessibility()
        setupClickListeners()
    }

    private fun setupAccessibility() {
        find<View>(R.id.tvTitle).setAsHeading()
        find<View>(R.id.btClosePlastic).setAccessibilityLabel(getString(R.string.close))
    }

    /**
     * closeFlow runs before super, so the flow is closed before the default back handling finishes
     * this activity.
     */
    override fun onBackPressed() {
        PrepaidRouter.closeFlow(this)
        super.onBackPressed()
    }

    private fun setupClickListeners() {
        // Mirrors the back key: it closes the flow, then finishes this screen.
        find<Button>(R.id.btClosePlastic).setOnClickListener {
            PrepaidRouter.closeFlow(this)
            finish()
        }
    }
}
