/*
 * Declares the onboarding navigation contract: starting a flow by FlowType, opening a screen from
 * its OnboardFlowBO description, showing enriched addresses and building progress-carrying
 * intents. Callers compute progress first, then pass it into createIntent, as OnboardTaxesActivity
 * does.
 */
package com.daldadex.iti.features.onboarding.router

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.feature.domain.model.UserAddressDTO
import br.com.daldadex.iti.feature.ui.address.enriched.EnrichedAddressVO
import com.daldadex.iti.common.domain.onboard.model.flow.FlowType
import com.daldadex.iti.common.domain.onboard.model.flow.OnboardFlowBO
import com.daldadex.iti.features.onboarding.BaseOnboardActivity

interface OnboardRouter {

    /**
     * An empty companion still gives a receiver for extension functions declared on
     * OnboardRouter.Companion.
     */
    companion object

    fun computeProgress(
        currentProgress: Double,
        nextScreenProgress: Double,
        currentStep: Int,
        totalSteps: Int
    ): Double

    fun startOnboardFlow(activity: Activity, flowType: FlowType, validateShortCode: String? = null)

    fun startOnboardScreen(activity: Activity, screen: OnboardFlowBO.OnboardScreenBO)

    fun startOnboardScreenWithKey(activity: Activity, screen: OnboardFlowBO.OnboardScreenBO, customKey: String)

    fun startOnboardScreenForResult(activity: Activity, screen: OnboardFlowBO.OnboardScreenBO, requestCode: Int?)

    /**
     * The caller supplies callbacks for a chosen address and for switching to manual entry; data
     * may be null.
     */
    fun showEnrichedAddress(
        activity: BaseOnboardActivity,
        data: EnrichedAddressVO?,
        onComplete: ((UserAddressDTO) -> Unit),
        onAddAddressManually: ((AppCompatActivity) -> Unit)
    )

    fun createIntent(
        activity: Activity,
        target: Class<*>,
        currentProgress: Double,
        nextScreenProgress: Double,
    ): Intent
}
