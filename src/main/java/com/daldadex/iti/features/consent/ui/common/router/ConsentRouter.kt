package com.daldadex.iti.features.consent.ui.common.router

import androidx.activity.ComponentActivity
import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.consent.support.result.ConsentSuccess
import br.com.daldadex.iti.positiveregistrationconsent.init.PositiveRegistrationConsent
import com.daldadex.iti.data.session.SessionUtil

/** Opens the consent screens that live in the consent feature modules. */
object ConsentRouter {

    /** The positive credit registry opt-in; [onResult] gets its outcome. */
    fun consentPositiveCreditRegistry(
        activity: ComponentActivity,
        onResult: (ConsentResult<ConsentSuccess>) -> Unit
    ) {
        activity.startActivity(
            PositiveRegistrationConsent.getRoutes()
                .createCreditRegistryIntent(activity, SessionUtil.entityType(), onResult)
        )
    }
}
