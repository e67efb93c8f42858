package br.com.daldadex.it.features.benefit.detail

import android.view.View
import br.com.daldadex.it.base.BaseActivity
import br.com.daldadex.it.features.benefit.BenefitsSelectTransitionMapper
import br.com.daldadex.it.features.benefit.BenefitsTransitionMapper
import br.com.daldadex.iti.consent.support.features.ConsentLocation
import javax.inject.Inject

/**
 * A benefit's detail screen with its participating stores' sheet: dagger-android injects its members (BenefitModule).
 */
class BenefitDetailActivity : BaseActivity() {

    @Inject
    lateinit var viewModel: BenefitDetailViewModel

    @Inject
    lateinit var animationViewModel: BenefitAnimationViewModel

    @Inject
    lateinit var transitionMapper: BenefitsTransitionMapper

    @Inject
    lateinit var selectTransitionMapper: BenefitsSelectTransitionMapper

    @Inject
    lateinit var participatingStoresViewSlice: ParticipatingStoresViewSlice

    @Inject
    lateinit var consent: ConsentLocation

    companion object {
        /** The benefit the list opened (a Benefit parcel). */
        const val EXTRA_BENEFIT = "benefit"

        /** A click on the detail's close view (BenefitDetailClickListener): back to the list. */
        fun handleClick(activity: BenefitDetailActivity, view: View?) {
            activity.finish()
        }
    }
}
