/*
 * Contract for building an Intent from a Context; FeatureRoutesImpl targets
 * CheckBiometricStatusService.
 */
package br.com.daldadex.iti.recallfaces.routes

import android.content.Context
import android.content.Intent

interface RecallFacesRoutes {
    fun createIntent(context: Context): Intent
}
