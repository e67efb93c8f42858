/*
 * Closing screen of the lead flow. It tracks the success screen, sets up title accessibility and
 * sends the user home from both the close button and the system back action, so back does not lead
 * to the form again.
 */
package com.daldadex.iti.features.signupcontingency

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import br.com.daldadex.iti.sdk.customviews.iconitau.ButtonIcon
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.setStatusBarColor
import com.daldadex.iti.core.extensions.setupAccessibility
import com.daldadex.iti.core.router.ModularizationRouter
import javax.inject.Inject

/**
 * Success screen shown after the signup-contingency lead form is submitted.
 */
class SignupContingencySuccessActivity :
    BaseCoreActivity(R.layout.activity_signup_contingency_success, true),
    SignupContingencyAdobeTracker {

    @Inject
    lateinit var router: ModularizationRouter

    private val closeButton: ButtonIcon? by lazy { findViewById(R.id.btnHeaderOnboardClose) }
    private val titleView: TextView? by lazy { findViewById(R.id.tvSignupContingencySuccessTitle) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarVisible(false)
        setStatusBarColor(R.color.white_FFFFFF)
        trackSuccessScreen()
        setupTitleAccessibility()
        bindCloseButton()
    }

    private fun setupTitleAccessibility() {
        titleView?.let { title ->
            title.setupAccessibility(true)
        }
    }

    private fun bindCloseButton() {
        closeButton?.setOnClickListener { navigateHome() }
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Back goes home instead of popping back to the submitted form.
        navigateHome()
    }

    private fun navigateHome() {
        startActivity(router.homeIntent(this).apply {
            // Clears the activities above the target from the back stack.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        })
    }
}
