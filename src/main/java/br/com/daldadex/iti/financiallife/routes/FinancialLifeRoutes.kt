/*
 * Public launch contract of the feature; callers can omit fromApp, which defaults to false, and
 * the feedback consent, which defaults to null.
 */
package br.com.daldadex.iti.financiallife.routes

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.financiallife.domain.model.FeedBackConsentBO

interface FinancialLifeRoutes {

    fun getFinancialLifeIntent(
            context: Context,
            fromApp: Boolean = false,
            feedbackConsentBO: FeedBackConsentBO? = null
    ): Intent

}
