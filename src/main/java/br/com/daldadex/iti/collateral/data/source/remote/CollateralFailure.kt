package br.com.daldadex.iti.collateral.data.source.remote

import br.com.daldadex.iti.sdk.itiktxcore.extensions.isConnectionError
import java.net.UnknownHostException

/**
 * Why a collateral request failed: the error screen tells a missing connection apart from the rest.
 */
sealed class CollateralFailure {
    object BackendCollateralFailure : CollateralFailure()
    object NoInternetConnection : CollateralFailure()
}

fun Throwable.toError(): CollateralFailure =
    if (isConnectionError || cause is UnknownHostException) CollateralFailure.NoInternetConnection
    else CollateralFailure.BackendCollateralFailure
