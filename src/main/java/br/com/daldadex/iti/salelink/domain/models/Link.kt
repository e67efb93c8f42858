package br.com.daldadex.iti.salelink.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A created sale link: its id, full and short addresses and its title. */
@Parcelize
data class Link(
    val linkId: String,
    val url: String,
    val shortUrl: String,
    val title: String,
) : Parcelable
