/*
 * A closed set of three singleton failure kinds, so a when over them needs no else.
 */
package br.com.daldadex.iti.portability.data.source.remote

sealed class SalaryPortabilityFailure {
    object NoInternet : SalaryPortabilityFailure()
    object NoAction : SalaryPortabilityFailure()
    object BackendError : SalaryPortabilityFailure()
}
