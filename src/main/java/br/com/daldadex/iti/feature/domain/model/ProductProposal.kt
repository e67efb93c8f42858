/*
 * Nullable product id, name and partner, made Parcelable by @Parcelize for passing through Android
 * Bundles.
 */
package br.com.daldadex.iti.feature.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductProposal(
    val productId: String?,
    val productName: String?,
    val proposalPartner: String?,
) : Parcelable
