package br.com.daldadex.iti.salelink.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** How long a link stays valid: the days and the label the list shows ("7 dias"). */
@Parcelize
data class LinkExpirationTimeOption(
    val days: Int,
    val label: String,
) : Parcelable
