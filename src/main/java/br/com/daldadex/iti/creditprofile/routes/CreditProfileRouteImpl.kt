/*
 * Implements CreditProfileRoute by handing each method's arguments, unchanged and in the same
 * order, to the target activity's createIntent factory. The extras each screen reads are therefore
 * set by those factories, not here. Two methods differ: the credit profile intent also gets
 * FLAG_ACTIVITY_CLEAR_TOP, and the stimulus action intent is built straight from the activity
 * class.
 */
package br.com.daldadex.iti.creditprofile.routes

import android.content.Context
import android.content.Intent

import br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.ui.activity.CreditProfileAboutActivity
import br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.ui.activity.CreditProfileActivity
import br.com.daldadex.iti.creditprofile.features.stimulusaction.ui.StimulusActionActivity
import br.com.daldadex.iti.creditprofile.features.stimulusfinish.presentation.ui.StimulusFinishActivity
import br.com.daldadex.iti.creditprofile.features.stimulushub.presentation.ui.StimulusHubActivity
import br.com.daldadex.iti.creditprofile.features.templatestimulus.ui.TemplateStimulusActivity
import br.com.daldadex.iti.creditprofile.features.updateincome.ui.UpdateIncomeActivity

class CreditProfileRouteImpl: CreditProfileRoute {
    override fun getTemplateStimulusIntent(
        context: Context,
        nameStimulus: String,
        flowOrigin: String,
        productOrigin: String,
        flag: Boolean
    ): Intent {
        return TemplateStimulusActivity.createIntent(
            context,
            nameStimulus,
            flowOrigin,
            productOrigin,
            flag
        )
    }

    override fun getUpdateIncomeIntent(
        context: Context,
        flowOrigin: String
    ): Intent {
        return UpdateIncomeActivity.createIntent(
            context,
            flowOrigin
        )
    }

    override fun getCreditProfileIntent(
        context: Context,
        flowOriginProfile: String
    ): Intent {
        val intent = CreditProfileActivity.createIntent(
            context,
            flowOriginProfile
        )
        // With FLAG_ACTIVITY_CLEAR_TOP, if a CreditProfileActivity is already in the task's back
        // stack, Android closes every activity above it, so the profile screen ends up on top
        // instead of a second copy being stacked over the others. Without it, repeated navigation
        // to the profile could pile up duplicate screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        return intent
    }

    override fun getStimulusHubIntent(
        context: Context,
        flagInsured: Boolean,
        flagAbout: Boolean,
        productOrigin: String,
        flowOrigin: String
    ): Intent {
        return StimulusHubActivity.createIntent(
            context,
            flagInsured,
            flagAbout,
            productOrigin,
            flowOrigin
        )
    }

    override fun getStimulusFinishIntent(context: Context): Intent {
        return StimulusFinishActivity.createIntent(
            context,
        )
    }

    override fun getCreditProfileAboutIntent(
        context: Context,
        flowOrigin: String
    ): Intent {
        return CreditProfileAboutActivity.createIntent(
            context,
            flowOrigin
        )
    }

    override fun getStimulusActionIntent(context: Context): Intent {
        // Built with the plain Intent constructor, so this screen receives no extras from this
        // route.
        return Intent(
            context,
            StimulusActionActivity::class.java,
        )
    }
}
