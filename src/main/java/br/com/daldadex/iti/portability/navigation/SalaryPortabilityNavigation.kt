package br.com.daldadex.iti.portability.navigation

import android.content.Context
import android.content.Intent

interface SalaryPortabilityNavigation {
    /**
     * Creates intent for deep link navigation to portability flow. Sets the FROM_DEEP_LINK_CREATE extra to true
     */
    fun createDeepLinkIntent(context: Context): Intent
    /**
     * Creates intent for navigation to portability flow. Sets the SHOULD_RETURN_TO_ANOTHER_FLOW extra to true
     */
    fun createReturnFlowIntent(context: Context): Intent
}
