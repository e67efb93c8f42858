/*
 * A closed set of failure outcomes for the setup flow; every case is a singleton except
 * BackendFailure, which may carry its causing throwable.
 */
package br.com.daldadex.iti.setup.data.errors

sealed class SetupFailure {
    object TriedOnceFailure : SetupFailure()

    object GenericFailure : SetupFailure()

    object NoInternetConnection : SetupFailure()

    object CancelledFailure: SetupFailure()

    object NoValidFailure: SetupFailure()

    object EmptyListFailure: SetupFailure()

    object NotFoundFailure: SetupFailure()

    object FraudFailure: SetupFailure()

    object MaintenanceFailure: SetupFailure()

    object NavToRootFailure: SetupFailure()

    data class BackendFailure(val throwable: Throwable? = null) : SetupFailure()
}
