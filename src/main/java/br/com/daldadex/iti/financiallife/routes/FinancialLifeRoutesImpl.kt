/*
 * Builds the intent that opens the feature's loading screen, carrying the from-app flag and an
 * optional feedback consent as extras.
 */
package br.com.daldadex.iti.financiallife.routes

import android.content.Context
import android.content.Intent
import android.os.Bundle
import br.com.daldadex.iti.financiallife.domain.model.FeedBackConsentBO
import br.com.daldadex.iti.financiallife.ui.MainLoadingActivity

class FinancialLifeRoutesImpl: FinancialLifeRoutes {

    override fun getFinancialLifeIntent(
            context: Context,
            fromApp: Boolean,
            feedbackConsentBO: FeedBackConsentBO?
    ): Intent {
        val intent = Intent(context, MainLoadingActivity::class.java)
        val bundle = Bundle()
        // fromApp goes straight onto the intent while the consent goes through a bundle; putExtras
        // merges that bundle in, so both keys end up in the same extras.
        intent.putExtra("fl_main_loading_object_bundle", fromApp)
        // A null consent is still written under this key as a null parcelable.
        bundle.putParcelable("fl_main_loading_feedback_object", feedbackConsentBO)
        intent.putExtras(bundle)

        return intent
    }

}
