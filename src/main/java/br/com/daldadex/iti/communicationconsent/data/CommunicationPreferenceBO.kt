/*
 * Immutable preference record with an id, a title and an active flag, none nullable.
 */
package br.com.daldadex.iti.communicationconsent.data

data class CommunicationPreferenceBO(
    val id: String,
    val title: String,
    val isActive: Boolean
)
