/*
 * A contract for the host app to answer toggle queries keyed by a string.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.services.adjust

interface IAdjust{
    fun onCallbackAdjustToggle(value: String): Boolean?
}
