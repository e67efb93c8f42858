package br.com.daldadex.it.features.benefit

import br.com.daldadex.it.base.BaseActivity
import com.daldadex.iti.core.router.ModularizationRouter
import javax.inject.Inject

/**
 * The benefits selection screen: dagger-android injects its view model, router and transitions (BenefitModule).
 */
class BenefitsSelectActivity : BaseActivity() {

    @Inject
    lateinit var viewModel: BenefitsViewModel

    @Inject
    lateinit var router: ModularizationRouter

    @Inject
    lateinit var transitionMapper: BenefitsSelectTransitionMapper
}
