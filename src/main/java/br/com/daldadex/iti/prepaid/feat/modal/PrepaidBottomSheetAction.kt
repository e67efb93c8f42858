package br.com.daldadex.iti.prepaid.feat.modal

import androidx.annotation.StringRes

/** A confirmation sheet's button: its text and what it does. */
class PrepaidBottomSheetAction(
    @StringRes val textRes: Int,
    val action: ((PrepaidConfirmationBottomSheetWrapper) -> Unit)? = null
)
