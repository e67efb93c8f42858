/*
 * Two-state switch that showNewTrackingFlow reads to choose the tracking flow.
 */
package br.com.daldadex.iti.mybusiness.navigation.data

enum class AccreditationTrackingFlow {
    ENABLED,
    DISABLED
}
