package com.daldadex.iti.features.loan.ui

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.setAccessibilityButton
import com.daldadex.iti.core.extensions.setAccessibilityHeading
import com.daldadex.iti.core.extensions.setDebouncedClick
import com.daldadex.iti.features.loan.R

/**
 * The generic loading error screen.
 *
 *
 * This activity observes some params in the received intent and displays on screen accordingly:
 * - String type param [PARAM_TITLE], the title text there.
 * - String type param [PARAM_SUBTITLE], the subtitle text there.
 * - String type param [PARAM_BUTTON_TEXT], the button text there.
 * - Integer type param [PARAM_BUTTON_CODE], the result code to be returned if user taps the button.
 */
class LoadingErrorActivity : BaseCoreActivity(R.layout.activity_loading_error) {

    private val closeButton by lazy { findViewById<TextViewIcon>(R.id.errorClose) }

    private val tryAgainButton by lazy { findViewById<Button>(R.id.errorTryAgainButton) }

    private val errorTitle by lazy { findViewById<TextView>(R.id.errorTitle) }

    private val errorSubtitle by lazy { findViewById<TextView>(R.id.errorSubtitle) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configViews()
    }

    private fun configViews() {

        window.statusBarColor = ContextCompat.getColor(this, R.color.white)

        // Title set up
        errorTitle.text = intent.getStringExtra(PARAM_TITLE)
        errorTitle.setAccessibilityHeading()

        // Subtitle set up
        errorSubtitle.text = intent.getStringExtra(PARAM_SUBTITLE)

        // Button set up
        tryAgainButton.text = intent.getStringExtra(PARAM_BUTTON_TEXT)

        // Set up click listeners
        closeButton.setDebouncedClick { finishWithDefaultResult() }
        closeButton.setAccessibilityButton()
        tryAgainButton.setDebouncedClick { finishWithButtonCode() }
    }

    private fun finishWithButtonCode() {
        val resultCode = intent.getIntExtra(PARAM_BUTTON_CODE, 0)

        setResult(resultCode)

        super.onBackPressed()

        overridePendingTransition(
            br.com.daldadex.iti.sdk.customviews.R.anim.slide_in_bottom,
            br.com.daldadex.iti.sdk.customviews.R.anim.slide_out_top
        )
    }

    private fun finishWithDefaultResult() {
        setResult(Activity.RESULT_CANCELED)

        super.onBackPressed()

        overridePendingTransition(
            br.com.daldadex.iti.sdk.customviews.R.anim.slide_in_bottom,
            br.com.daldadex.iti.sdk.customviews.R.anim.slide_out_top
        )
    }

    override fun onResume() {
        super.onResume()

        overridePendingTransition(
            br.com.daldadex.iti.sdk.customviews.R.anim.slide_in_top,
            br.com.daldadex.iti.sdk.customviews.R.anim.slide_out_bottom
        )
    }

    companion object {
        const val PARAM_TITLE = "PARAM_TITLE"
        const val PARAM_SUBTITLE = "PARAM_SUBTITLE"
        const val PARAM_BUTTON_TEXT = "PARAM_BUTTON_TEXT"
        const val PARAM_BUTTON_CODE = "PARAM_BUTTON_CODE"
    }
}
