package br.com.daldadex.iti.receivepix.domain.errors

/** Why a receive pix call failed: each maps to its own error screen in ReceivePixManageError. */
sealed class ReceivePixFailure {
    object NoInternetConnection : ReceivePixFailure()
    object MaintenanceFailure : ReceivePixFailure()
    object InternalFailure : ReceivePixFailure()
}
