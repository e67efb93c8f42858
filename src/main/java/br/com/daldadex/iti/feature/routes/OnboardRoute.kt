package br.com.daldadex.iti.feature.routes

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.feature.domain.model.UserAddressDTO
import br.com.daldadex.iti.feature.ui.address.enriched.EnrichedAddressVO
import br.com.daldadex.iti.feature.temp.views.modal.TeenagerMinorDialog

/** The onboarding's own screens, as the onboarding and the app open them. */
interface OnboardRoute {
    /** The screen shown when the flow is unavailable (a parent who does not agree). */
    fun createIntent(activity: Activity): Intent

    /** The identity check's success screen. */
    fun buildIntent(activity: Activity): Intent

    /** The minor's identity check success screen. */
    fun createSuccessIntent(activity: Activity): Intent

    fun createFraudIntent(activity: Activity): Intent

    fun connectionErrorIntent(activity: Activity): Intent

    fun createTeenagerMinorDialog(): TeenagerMinorDialog

    /**
     * Shows the address the server found for the user (the enriched address confirmation): continuing
     * gives it to [onComplete], editing opens the zip code screens, closing calls [onAddAddressManually].
     */
    fun showEnrichedAddress(
        activity: AppCompatActivity,
        data: EnrichedAddressVO?,
        onComplete: (UserAddressDTO) -> Unit,
        onAddAddressManually: (AppCompatActivity) -> Unit
    )
}
