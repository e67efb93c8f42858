/*
 * Converts the tracking-flow flag to a boolean that is true only for ENABLED.
 */
package br.com.daldadex.iti.mybusiness.navigation.data

fun AccreditationTrackingFlow.showNewTrackingFlow(): Boolean {
    return this == AccreditationTrackingFlow.ENABLED
}
