/*
 * Declares a contract for binding an activity, asking for location permission and receiving
 * consent outcomes as ConsentResult values wrapping ConsentSuccess.
 */
package br.com.daldadex.iti.consent.support.features

import android.app.Activity
import androidx.activity.ComponentActivity
import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.consent.support.result.ConsentSuccess

interface ConsentPositiveRegistry {
    fun bind(
        activity: ComponentActivity
    )

    fun setResultListener(
        listener: (ConsentResult<ConsentSuccess>) -> Unit
    )

    /**
     * Takes a plain Activity rather than a ComponentActivity, and reports the permission outcome
     * only as a Boolean.
     */
    fun requestLocationPermission(
        activity: Activity,
        callback: (Boolean) -> Unit
    )

    fun observeResult(
        listener: (ConsentResult<ConsentSuccess>) -> Unit
    )
}
