package br.com.daldadex.iti.prepaid.domain.model.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Flags the card screen is opened with. */
@Parcelize
data class PrepaidCardDetailFlagVO(val shouldShowDialog: Boolean = false) : Parcelable
