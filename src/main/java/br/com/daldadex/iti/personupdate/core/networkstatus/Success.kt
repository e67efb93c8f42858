/*
 * Lists the singleton success outcomes an update flow can signal.
 */
package br.com.daldadex.iti.personupdate.core.networkstatus

sealed class Success {
    object PersonUpdated : Success()
    object ValidEmail : Success()
    object ValidFacialBiometry: Success()
}
