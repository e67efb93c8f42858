/*
 * Builds the onboarding's intents for fixed activities. For the enriched address, it registers a
 * flow object in the onboarding's Koin container and then opens that screen. Each intent method
 * only builds an Intent and adds an extra where its screen needs one.
 */
package br.com.daldadex.iti.feature.routes

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.feature.di.OnboardKoinContext
import br.com.daldadex.iti.feature.domain.model.UserAddressDTO
import br.com.daldadex.iti.feature.ui.address.AddressFlow
import br.com.daldadex.iti.feature.ui.address.enriched.EnrichedAddressActivity
import br.com.daldadex.iti.feature.ui.address.enriched.EnrichedAddressFlow
import br.com.daldadex.iti.feature.ui.address.enriched.EnrichedAddressVO
import org.koin.dsl.module
import br.com.daldadex.iti.feature.temp.views.modal.TeenagerMinorDialog
import br.com.daldadex.iti.feature.ui.error.FraudErrorActivity
import br.com.daldadex.iti.feature.ui.error.generic.GenericErrorActivity
import br.com.daldadex.iti.feature.ui.error.generic.GenericErrorActivity.Companion.connectionError
import br.com.daldadex.iti.feature.ui.unavailableflow.UnavailableFlowActivity
import br.com.daldadex.iti.feature.ui.wayout.success.WayoutSuccessActivity

class OnboardRouteImpl : OnboardRoute {

    override fun createIntent(activity: Activity) = Intent(activity, UnavailableFlowActivity::class.java)

    override fun buildIntent(activity: Activity) = Intent(activity, WayoutSuccessActivity::class.java)

    /**
     * Opens the same screen as buildIntent; the IsMinorFlow extra set to true tells the two cases
     * apart.
     */
    override fun createSuccessIntent(activity: Activity) =
        Intent(activity, WayoutSuccessActivity::class.java).putExtra("IsMinorFlow", true)

    override fun createFraudIntent(activity: Activity) = Intent(activity, FraudErrorActivity::class.java)

    /**
     * The error content comes from connectionError on the calling activity and is passed under
     * keyErrorView.
     */
    override fun connectionErrorIntent(activity: Activity) =
        Intent(activity, GenericErrorActivity::class.java).putExtra("keyErrorView", activity.connectionError())

    override fun createTeenagerMinorDialog() = TeenagerMinorDialog()

    override fun showEnrichedAddress(
        activity: AppCompatActivity,
        data: EnrichedAddressVO?,
        onComplete: (UserAddressDTO) -> Unit,
        onAddAddressManually: (AppCompatActivity) -> Unit
    ) {
        val flow = EnrichedAddressFlow(activity, data, onComplete, onAddAddressManually)
        // With override = true this replaces any AddressFlow registered by an earlier call, so
        // this call's data and callbacks are the ones bound. It runs before the activity is
        // started.
        OnboardKoinContext.koinApplication.koin.loadModules(listOf(module(override = true) { single<AddressFlow> { flow } }))
        activity.startActivity(Intent(activity, EnrichedAddressActivity::class.java))
    }
}
