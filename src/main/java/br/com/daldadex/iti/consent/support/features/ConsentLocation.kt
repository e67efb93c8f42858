/*
 * Declares a location contract: setup from a Context, attaching a ComponentActivity, and a tagged
 * fraud-location request.
 */
package br.com.daldadex.iti.consent.support.features

import android.content.Context
import androidx.activity.ComponentActivity
import br.com.daldadex.iti.consent.support.result.ConsentSuccess

interface ConsentLocation {
    fun initialize(
        context: Context
    )

    fun attachActivity(
        activity: ComponentActivity
    )

    /**
     * The result comes back through the callback, not as a return value; withPermission defaults
     * to false, and either coordinate in the result may be null.
     */
    fun getLocationForFraud(
        tag: String,
        withPermission: Boolean = false,
        callback: (ConsentSuccess.LocationForFraud) -> Unit
    )
}
