/*
 * Domain alert whose fields are non-null and default to empty strings.
 */
package br.com.daldadex.iti.multiplecardtracking.domain.entity

data class TrackingAlertBO(
    val title: String = "",
    val description: String = "",
    val image: String = ""
)
