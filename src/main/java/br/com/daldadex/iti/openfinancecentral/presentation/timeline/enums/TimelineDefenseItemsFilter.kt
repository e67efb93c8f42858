/*
 * Pairs each items filter's display label with the parameter value sent for it.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.timeline.enums

enum class TimelineDefenseItemsFilter(val type: String, val param: String) {
    HISTORY(type = "histórico", param = "HISTORY"),
    SCHEDULED(type = "agendadas", param = "SCHEDULED"),
}
