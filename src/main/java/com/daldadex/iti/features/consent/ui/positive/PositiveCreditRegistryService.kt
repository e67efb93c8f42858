/*
 * Starts the positive credit registry consent flow by passing the activity and result callback to
 * ConsentRouter, keeping no state of its own.
 */
package com.daldadex.iti.features.consent.ui.positive

import androidx.activity.ComponentActivity
import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.consent.support.result.ConsentSuccess
import com.daldadex.iti.features.consent.ui.common.router.ConsentRouter
import javax.inject.Inject

class PositiveCreditRegistryService @Inject constructor() {
    fun register(
        activity: ComponentActivity,
        onResult: (ConsentResult<ConsentSuccess>) -> Unit
    ) {
        ConsentRouter.consentPositiveCreditRegistry(activity, onResult)
    }
}
