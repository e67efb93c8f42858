/*
 * Implements SalaryPortabilityNavigation with Intents for SalaryPortabilityCreateActivity that
 * differ only in one boolean extra, FROM_DEEP_LINK_CREATE or SHOULD_RETURN_TO_ANOTHER_FLOW, set to
 * true. The Intents are only returned, so callers start them and may add flags first.
 */
package br.com.daldadex.iti.portability.navigation

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.portability.presentation.feature.create.base.SalaryPortabilityCreateActivity

class SalaryPortabilityNavigationImpl : SalaryPortabilityNavigation {
    override fun createDeepLinkIntent(context: Context): Intent {
        val intent = Intent(context, SalaryPortabilityCreateActivity::class.java)
        intent.putExtra("FROM_DEEP_LINK_CREATE", true)
        return intent
    }
    override fun createReturnFlowIntent(context: Context): Intent {
        val intent = Intent(context, SalaryPortabilityCreateActivity::class.java)
        intent.putExtra("SHOULD_RETURN_TO_ANOTHER_FLOW", true)
        return intent
    }
}
