/*
 * Holds only the sign-in screen's injected fields and no logic; each is lateinit, so reading one
 * before injection has run throws instead of giving a default.
 */
package br.com.daldadex.it.features.login

import br.com.daldadex.it.base.BaseActivity
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker
import com.daldadex.iti.features.onboarding.router.OnboardRouter
import javax.inject.Inject

/**
 * The sign-in screen: dagger-android injects its view model, routers and tracker.
 */
class LoginActivity : BaseActivity() {

    @Inject
    lateinit var viewModel: LoginViewModel

    @Inject
    lateinit var router: ModularizationRouter

    @Inject
    lateinit var onboardRouter: OnboardRouter

    @Inject
    lateinit var onboardingTracker: OnboardingTracker
}
