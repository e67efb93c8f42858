/*
 * Lists the failures a person-update flow can report. Only BackendFailure carries data, the
 * wrapped throwable; every other case is a singleton object.
 */
package br.com.daldadex.iti.personupdate.core.networkstatus

sealed class Failure {
    object NoInternetConnection : Failure()
    object NoDataFailure : Failure()
    object NoActionFailure : Failure()
    data class BackendFailure(val throwable: Throwable) : Failure()
    object InitFailure : Failure()
    object InvalidZipCode : Failure()
    object InvalidEmail : Failure()
    object UnavailableEmail : Failure()
    object InvalidFacialBiometry : Failure()
}
