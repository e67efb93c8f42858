package br.com.daldadex.it.features.benefit

import br.com.daldadex.it.base.BaseActivity
import javax.inject.Inject

/**
 * The benefits list screen: dagger-android injects its view model and transitions (BenefitModule).
 */
class BenefitsActivity : BaseActivity() {

    @Inject
    lateinit var viewModel: BenefitsViewModel

    @Inject
    lateinit var transitionMapper: BenefitsTransitionMapper
}
