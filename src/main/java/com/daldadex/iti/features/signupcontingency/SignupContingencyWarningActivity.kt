/*
 * Shows a warning before the signup contingency form. On creation it sets up the action bar and
 * status bar, records a screen view, marks the title as an accessibility heading, then wires
 * Continue to open the form and Cancel to act as Back.
 */
package com.daldadex.iti.features.signupcontingency

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.accessibilityHeading
import com.daldadex.iti.core.extensions.statusBarColor
import org.jetbrains.anko.startActivity

/**
 * Tela de aviso exibida antes do formulário de contingência do cadastro
 */

class SignupContingencyWarningActivity:
    BaseCoreActivity(
        R.layout.activity_signup_contingency_warning,
        viewToFocusOnRestart = R.id.tvSignupContingencyWarningTitle
    ), SignupContingencyAdobeTracker {

    /**
     * Looked up lazily on first read, which happens after super.onCreate; nullable, so a missing
     * view just skips the heading flag.
     */
    private val titleView: TextView? by lazy {
        findViewById(R.id.tvSignupContingencyWarningTitle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initActionBarItemBackButton(false)
        statusBarColor(R.color.white_FFFFFF)
        trackScreenView()
        setupAccessibility()
        setupClickListeners()

    }

    private fun setupAccessibility() {
        titleView?.accessibilityHeading(true)
    }

    private fun setupClickListeners() {
        findViewById<Button>(R.id.btSignupContingencyWarningContinue)?.setOnClickListener {
            goToForm()
        }
        findViewById<Button>(R.id.btSignupContingencyWarningCancel)?.setOnClickListener {
            goBack()
        }
    }

    private fun goToForm() {
        startActivity<SignupContingencyFormActivity>()
    }

    /**
     * Going through onBackPressed makes Cancel behave exactly like the system Back key.
     */
    private fun goBack() {
        onBackPressed()
    }
}
