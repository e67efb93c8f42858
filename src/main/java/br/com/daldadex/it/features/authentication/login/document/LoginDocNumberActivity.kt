package br.com.daldadex.it.features.authentication.login.document

import br.com.daldadex.it.base.BaseActivity
import br.com.daldadex.it.features.authentication.login.LoginTrackingViewModel
import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker
import com.daldadex.iti.features.onboarding.router.OnboardRouter
import javax.inject.Inject

/**
 * The sign-in's document-number screen (the session timeout and the features' "log in again" open it):
 * dagger-android injects its view models, error dialog, routers and tracker.
 */
class LoginDocNumberActivity : BaseActivity() {

    @Inject
    lateinit var viewModel: LoginDocNumberViewModel

    @Inject
    lateinit var trackingViewModel: LoginTrackingViewModel

    @Inject
    lateinit var systemErrorDialog: SystemErrorDialog

    @Inject
    lateinit var onboardRouter: OnboardRouter

    @Inject
    lateinit var onboardingTracker: OnboardingTracker

    @Inject
    lateinit var router: ModularizationRouter
}
