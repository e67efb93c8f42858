/*
 * Holds string resource ids for the bottom message dialog: title and subtitle default to the
 * generic error texts, and button titles default to null.
 */
package br.com.daldadex.iti.sdk.customviews.dialog

import br.com.daldadex.iti.sdk.customviews.R

data class BottomMessageDialogConfigTextsDTO (
    val title: Int = R.string.msg_generic_error_title,
    val subtitle: Int = R.string.msg_generic_error_description,
    val primaryButtonTitle: Int? =  null,
    val secondaryButtonTitle: Int? = null
)
