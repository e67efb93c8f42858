package br.com.daldadex.iti.salelink.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The service's rule for a sale link's value; amount is the limit as a localized decimal. */
@Parcelize
data class LinkRule(
    val ruleId: String?,
    val type: String?,
    val name: String?,
    val amount: String,
    val unit: String?,
    val label: String?,
    val description: String?,
) : Parcelable
