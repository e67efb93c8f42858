/*
 * Holds a redirection target and the screen's JSON as plain text.
 */
package br.com.daldadex.iti.hub.domain.entity

data class HubFlow(
    val redirectionPath: RedirectionPath,
    val screenJson: String
)
