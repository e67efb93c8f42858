/*
 * Shows the screen that confirms a cancellation receipt: it logs a screen view and moves
 * accessibility focus to the confirmation text when the screen is created. The return button and
 * the system back action both lead to the same navigation, which rebuilds the back stack with home
 * below the timeline.
 */
package br.com.daldadex.it.features.timeline.cancellation

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.app.TaskStackBuilder
import br.com.daldadex.it.R
import br.com.daldadex.it.base.BaseActivity
import br.com.daldadex.it.features.timeline.CancellationReceiptAdobeTracker
import br.com.daldadex.it.features.timeline.TimelineActivity
import com.daldadex.iti.common.navigate.home.NavigateHome
import com.daldadex.iti.core.extensions.setAccessibilityFocus

class CancellationReceiptSuccessActivity :
    BaseActivity(R.layout.activity_cancellation_receipt_success, false) {

    private lateinit var taskStackBuilder: TaskStackBuilder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupReturnButton()
        registerBackHandler()

        CancellationReceiptAdobeTracker.trackScreenView()

        findViewById<TextView>(R.id.tvCancellationReceiptConfirmation).setAccessibilityFocus()
    }

    private fun setupReturnButton() {
        findViewById<Button>(R.id.btCancellationReceiptTimelineReturn).setOnClickListener {
            returnToHome()
        }
    }

    private fun registerBackHandler() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    returnToHome()
                }
            }
        )
    }

    /**
     * Opens the timeline on top of a fresh home task.
     */
    private fun returnToHome() {
        // The flags on the first intent clear the existing task before home starts. The timeline
        // intent is stacked above home and becomes the visible screen.
        taskStackBuilder = TaskStackBuilder.create(this)
            .addNextIntent(NavigateHome.getHomeIntent2(this).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            .addNextIntent(Intent(this, TimelineActivity::class.java))

        taskStackBuilder.startActivities()
    }
}
