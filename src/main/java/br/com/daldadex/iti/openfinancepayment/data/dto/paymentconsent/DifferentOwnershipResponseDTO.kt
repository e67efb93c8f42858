/*
 * Current, maximum and minimum limits for the different-ownership group, filled by Gson. The same
 * object can be parcelled straight to another screen.
 */
package br.com.daldadex.iti.openfinancepayment.data.dto.paymentconsent

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DifferentOwnershipResponseDTO(
    @SerializedName("currentLimit") val currentLimit: Double,
    @SerializedName("maxLimit") val maxLimit: Double,
    @SerializedName("minLimit") val minLimit: Double
) : Parcelable
