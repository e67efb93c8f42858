/*
 * Shows a fixed error screen for a registration that failed for lack of a token. It fills a
 * GenericErrorView with title, message and button labels from resources, then restyles the
 * alternative button. Of the view's callbacks, only exit and retry do anything: exit tracks the
 * event and lets the router navigate, and retry starts an intent built by the router.
 */
package com.daldadex.iti.features.onboarding.error

import android.os.Bundle
import android.view.View
import android.widget.Button
import br.com.daldadex.iti.sdk.customviews.error.ErrorViewListener
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorView
import br.com.daldadex.iti.sdk.customviews.utils.Typefaces
import com.daldadex.iti.core.extensions.changeScreenColor
import com.daldadex.iti.core.extensions.getColorFromAttr
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.onboarding.BaseOnboardActivity
import com.daldadex.iti.features.onboarding.biometry.BiometryCaptureActivity
import javax.inject.Inject

class UserHasNoTokenErrorActivity : BaseOnboardActivity(), ErrorViewListener {

    @Inject
    lateinit var onboardingRouter: ModularizationRouter

    /**
     * Both views are resolved lazily, so the lookup runs on first use, which comes after
     * setContentView in onCreate.
     */
    private val errorView: GenericErrorView by lazy { findViewById<GenericErrorView>(com.daldadex.iti.features.onboarding.R.id.errorView) }
    private val btnError: Button by lazy { findViewById<Button>(com.daldadex.iti.features.onboarding.R.id.btErrorAlternative) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBackButtonEnabled(false)

        setContentView(com.daldadex.iti.features.onboarding.R.layout.activity_generic_error)

        changeScreenColor(com.daldadex.iti.features.onboarding.R.color.white_FFFFFF)
        onboardingTracker.trackScreenView()

        val title = getString(com.daldadex.iti.features.onboarding.R.string.tv_error_no_token_register_fail_title)
        val message = getString(com.daldadex.iti.features.onboarding.R.string.tv_error_no_token_register_fail_description)
        val errorButtonLabel = getString(com.daldadex.iti.features.onboarding.R.string.title_login_help)
        val backButtonLabel = getString(com.daldadex.iti.features.onboarding.R.string.acs_register_error_no_token)
        // The BiometryCaptureActivity class is resolved by its name and passed to the error view
        // as the next activity.
        val nextActivity = Class.forName(BiometryCaptureActivity::class.java.name)
        // The back button is hidden and this activity is the listener, so the overrides below
        // receive the view's actions.
        errorView.configure(
            title = title,
            message = message,
            goBackLabel = backButtonLabel,
            activity = this,
            nextActivity = nextActivity,
            listener = this,
            showBackButton = false,
            helpButtonText = errorButtonLabel
        )

        // The alternative button gets a transparent background, the theme's gradientStart color
        // and the bold typeface.
        btnError.setBackgroundResource(com.daldadex.iti.features.onboarding.R.color.transparent)
        btnError.setTextColor(getColorFromAttr(com.daldadex.iti.features.onboarding.R.attr.gradientStart))
        btnError.typeface =
            Typefaces.getTypeface(this, com.daldadex.iti.features.onboarding.R.font.itau_text_bold)
    }

    override fun getPrimaryButton(): Button? = null
    override fun getFocusView(): View? = null

    /**
     * Dismiss and continue are left empty, so only onExit and onRetryClicked react.
     */
    override fun onDismiss() {}

    override fun onContinue() {}

    override fun onExit() {
        onboardingTracker.trackExit()
        onboardingRouter.navigateOnExit(this)
    }

    override fun onRetryClicked() {
        // This activity is not finished here, so it stays beneath the started screen.
        startActivity(onboardingRouter.buildIntent(this, false))
    }
}
