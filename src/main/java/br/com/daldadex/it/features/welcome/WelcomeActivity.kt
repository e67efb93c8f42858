package br.com.daldadex.it.features.welcome

import br.com.daldadex.it.base.BaseActivity
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.onboarding.router.OnboardRouter
import javax.inject.Inject

/**
 * The welcome screen of a signed-out user (sign in or open an account): dagger-android injects its view model and routers.
 */
class WelcomeActivity : BaseActivity() {

    @Inject
    lateinit var viewModel: WelcomeViewModel

    @Inject
    lateinit var router: ModularizationRouter

    @Inject
    lateinit var onboardRouter: OnboardRouter
}
