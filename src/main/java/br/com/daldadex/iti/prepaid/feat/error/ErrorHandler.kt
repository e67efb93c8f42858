/*
 * Contract for showing an error dialog; the optional no-op callbacks receive an error code when
 * the user retries or closes.
 */
package br.com.daldadex.iti.prepaid.feat.error

import android.content.Context
import br.com.daldadex.iti.multiplecard.domain.enumerator.EnumErrorCode

interface ErrorHandler {
    fun showError(
        context: Context,
        throwable: Throwable,
        mainButtonCallback: ((EnumErrorCode) -> Unit) = {},
        closeErrorCallback: ((EnumErrorCode) -> Unit) = {}
    )
}
