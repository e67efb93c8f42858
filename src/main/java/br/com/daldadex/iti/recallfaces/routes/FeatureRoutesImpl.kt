/*
 * Builds an explicit Intent aimed at CheckBiometricStatusService, so holders of a
 * RecallFacesRoutes can start the eligibility check.
 */
package br.com.daldadex.iti.recallfaces.routes

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.recallfaces.services.CheckBiometricStatusService

class FeatureRoutesImpl : RecallFacesRoutes {
    override fun createIntent(context: Context) = Intent(context, CheckBiometricStatusService::class.java)
}
