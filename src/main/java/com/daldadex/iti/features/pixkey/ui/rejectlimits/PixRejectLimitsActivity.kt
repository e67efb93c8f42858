/*
 * Shows the screen for a rejected limit request and logs a screen view through the injected
 * tracker. It configures a GenericErrorView and matches its background to the status bar colour.
 * Both the close button and the back press lead to navigateToMyPixLimits. That method opens
 * MyPixLimitsActivity with RequestIncreaseEnabled set to false, clears the activities above it and
 * finishes this screen.
 */
package com.daldadex.iti.features.pixkey.ui.rejectlimits

import android.content.Intent
import android.os.Bundle
import android.widget.Button

import br.com.daldadex.iti.sdk.customviews.error.GenericErrorView

import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.getColorCompat
import com.daldadex.iti.core.extensions.setOnThrottleClick
import com.daldadex.iti.core.extensions.statusBarColor
import com.daldadex.iti.features.pixkey.R
import com.daldadex.iti.features.pixkey.tracker.PixKeyTracker
import com.daldadex.iti.features.pixkey.ui.mypixlimits.MyPixLimitsActivity

import javax.inject.Inject

class PixRejectLimitsActivity : BaseCoreActivity(
    R.layout.activity_pix_reject_limits,
    inject = true
) {

    @Inject
    lateinit var tracker: PixKeyTracker

    private val btnErrorClose : Button by lazy {
        findViewById<Button>(R.id.btErrorClose)
    }

    private val errorView : GenericErrorView by lazy {
        findViewById<GenericErrorView>(R.id.errorView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tracker is read after super.onCreate. Accessing the lateinit before it is injected
        // would throw.
        tracker.trackScreenView()
        initViews()
    }

    private fun initViews() {
        statusBarColor(R.color.white_off_F9F9F9)

        // goBackActivity points at the same MyPixLimitsActivity that the close button and back
        // press open.
        errorView.apply {
            configure(
                tagScreenNameResource = getString(R.string.my_pix_limits_limit_was_rejected),
                errorMessage = null,
                activity = this@PixRejectLimitsActivity,
                goBackActivity = Class.forName(MyPixLimitsActivity::class.java.name),
                finishActivity = false,
                showButton = true,
                showSecondaryButton = false,
                icon = R.drawable.ic_illustra_procurando,
                isShowingToolBar = true,
                )
            // This is set after configure, so the error view's background matches the status bar
            // colour set above.
            root.setBackgroundColor(this@PixRejectLimitsActivity.getColorCompat(R.color.white_off_F9F9F9))
        }

        btnErrorClose.setOnThrottleClick {
            navigateToMyPixLimits()
        }
    }

    override fun onBackPressed() {
        // The base back handling runs first. The limits screen is still opened afterwards.
        super.onBackPressed()
        navigateToMyPixLimits()
    }

    private fun navigateToMyPixLimits() {
        val myPixLimits = Intent(this, MyPixLimitsActivity::class.java)
        myPixLimits.putExtra("RequestIncreaseEnabled", false)
        // If a MyPixLimitsActivity is already in the task, every activity above it is cleared, so
        // this screen does not remain stacked behind it.
        myPixLimits.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(myPixLimits)
        // This finishes the screen even when no MyPixLimitsActivity was below it for CLEAR_TOP to
        // remove it.
        finish()
    }
}
