package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Optional class to be instantiated with PJ data.
 *
 * All fields are optional and can be null.
 *
 * @property netAmount Net amount.
 * @property grossAmount Gross amount of the operation.
 * @property totalDiscountRate Total discount rate.
 * @property totalDiscount Total discount.
 * @property description Description of the debit.
 * @property destiny Destiny of the operation.
 * @property p2mOrderId P2M order identifier.
 */
@Parcelize
class PJInfo
(
    @SerializedName(value = "netAmount") val netAmount: Double? = null,
    @SerializedName(value = "grossAmount") val grossAmount: Double? = null,
    @SerializedName(value = "totalDiscountRate") val totalDiscountRate: Double? = null,
    @SerializedName(value = "totalDiscount") val totalDiscount: Double? = null,
    @SerializedName(value = "description") val description: String? = null,
    @SerializedName(value = "destiny") val destiny: String? = null,
    @SerializedName(value = "p2mOrderId") var p2mOrderId: String? = null
) : Parcelable
