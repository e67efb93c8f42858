/*
 * Maps a reinsertion error type to the icon, title and description resources for its error screen.
 * Each getter looks the type up in a private table and reads one position of its list. A type with
 * no entry falls back to the generic resource.
 */
package br.com.daldadex.it.sdkinitializer.features.reinsertion

import br.com.daldadex.it.R
import br.com.daldadex.iti.reinsertion.ui.base.loading.ErrorLoadingResultContract

object ReinsertionErrorResourceMapper {

    // Per error type: icon, title and description resource ids
    private val resourcesByErrorType: Map<ErrorLoadingResultContract.ErrorResultType, List<Int>> = mapOf(
        ErrorLoadingResultContract.ErrorResultType.NETWORK to listOf(
            R.drawable.ic_erro_generico,
            R.string.generic_system_error_dialog_title,
            R.string.msg_error_make_chargeback_description
        ),
        ErrorLoadingResultContract.ErrorResultType.API to listOf(
            R.drawable.ic_erro_generico,
            R.string.generic_system_error_dialog_title,
            R.string.msg_error_make_chargeback_description
        )
    )

    fun getIconResId(type: ErrorLoadingResultContract.ErrorResultType): Int {
        val list = resourcesByErrorType[type]
        // Index 0 is the icon, so NETWORK gives ic_erro_generico, and so does any unmapped type
        // through the fallback.
        return list?.get(0) ?: R.drawable.ic_erro_generico
    }

    fun getTitleResId(type: ErrorLoadingResultContract.ErrorResultType): Int {
        val list = resourcesByErrorType[type]
        // Index 1 holds the title.
        return list?.get(1) ?: R.string.generic_system_error_dialog_title
    }

    fun getDescriptionResId(type: ErrorLoadingResultContract.ErrorResultType): Int {
        val list = resourcesByErrorType[type]
        // Index 2 holds the description, so every list in the table must keep the order icon,
        // title, description.
        return list?.get(2) ?: R.string.msg_error_make_chargeback_description
    }
}
