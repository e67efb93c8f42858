/*
 * Holds a nullable product id, name and proposal partner, and the @Parcelize plugin makes it
 * Parcelable.
 */
package com.daldadex.iti.common.domain.proposal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductProposal(
    val productId: String?,
    val productName: String?,
    val proposalPartner: String?
) : Parcelable
