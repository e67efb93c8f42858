/*
 * Models the double-check flow as loading, success or an error that may carry a
 * BiometricsException.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.presentation.ui

import br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.exceptions.BiometricsException

internal sealed class DoubleCheckState {

    object Loading : DoubleCheckState()

    object Success : DoubleCheckState()

    data class Error(
        val error: BiometricsException? = null
    ) : DoubleCheckState()
}
