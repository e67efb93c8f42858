/*
 * Turns an error type from the loading-result contract into the Android resource IDs an error
 * screen shows: an icon drawable, a title string and a description string. Each getter reads one
 * fixed position from that type's list and falls back to the generic resource when the type has no
 * entry.
 */
package br.com.daldadex.it.sdkinitializer.features.reinsertionaftersales

import br.com.daldadex.it.R
import br.com.daldadex.iti.reinsertionaftersales.ui.base.loading.ErrorLoadingResultContract

object ReinsertionAfterSalesErroResponseMapper {

    // Each entry holds the icon, title and description resources, in that order.
    private val errorResourceMap: Map<ErrorLoadingResultContract.ErrorResultType, List<Int>> =
        mapOf(
            ErrorLoadingResultContract.ErrorResultType.NETWORK to listOf(
                R.drawable.ic_erro_generico,
                R.string.generic_system_error_dialog_title,
                R.string.msg_error_make_chargeback_description
            ),
            ErrorLoadingResultContract.ErrorResultType.API to listOf(
                R.drawable.ic_erro_generico,
                R.string.generic_system_error_dialog_title,
                R.string.msg_error_make_chargeback_description
            ),
        )
    fun getErrorIcon(errorType: ErrorLoadingResultContract.ErrorResultType): Int {
        return errorResourceMap[errorType]?.get(0)
            ?: R.drawable.ic_erro_generico
    }

    fun getErrorTitle(errorType: ErrorLoadingResultContract.ErrorResultType): Int {
        return errorResourceMap[errorType]?.get(1)
            ?: R.string.generic_system_error_dialog_title
    }

    fun getErrorDescription(errorType: ErrorLoadingResultContract.ErrorResultType): Int {
        return errorResourceMap[errorType]?.get(2)
            ?: R.string.msg_error_make_chargeback_description
    }
}
