package br.com.daldadex.iti.managecards.routes.params

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The card to verify, as VerifyCardActivity reads it from its "CARD_DATA" extra. */
@Parcelize
data class CardValidationParams(
    val cardBin: String? = null,
    val cardDescription: String? = null,
    val cardFinalNumber: String? = null
) : Parcelable
