package br.com.daldadex.iti.prepaid.domain.model.dto

import android.os.Parcelable
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardStatus
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardType
import kotlinx.parcelize.Parcelize

/** The card a prepaid screen opens on. */
@Parcelize
data class PrapaidParamsCard(
    val cardId: Long? = null,
    val cardType: PrepaidCardType? = null,
    val cardStatus: PrepaidCardStatus? = null,
    val wifiConnection: Boolean = false
) : Parcelable
