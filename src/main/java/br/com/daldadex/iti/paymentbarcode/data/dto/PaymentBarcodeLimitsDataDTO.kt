/*
 * Amount limit and amount in use, parsed from JSON and passed as a Parcelable; missing keys read
 * as 0.0.
 */
package br.com.daldadex.iti.paymentbarcode.data.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class PaymentBarcodeLimitsDataDTO(
    @SerializedName("amount_limit")
    val amountLimit: Double = 0.0,
    @SerializedName("amount_in_use")
    val amountInUse: Double = 0.0
) : Parcelable
