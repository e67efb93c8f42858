/*
 * Groups preference records with a flag marking the unregistered state.
 */
package br.com.daldadex.iti.communicationconsent.data

data class CommunicationPreferencesBO(
    val preferences: List<CommunicationPreferenceBO>,
    val isUnregistered: Boolean
)
