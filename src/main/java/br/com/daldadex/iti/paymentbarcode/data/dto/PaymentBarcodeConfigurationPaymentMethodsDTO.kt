/*
 * Per-method validation switches for barcode payments, parsed from JSON and passed between Android
 * components as a Parcelable.
 */
package br.com.daldadex.iti.paymentbarcode.data.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Keys missing from the JSON keep these defaults; only tax validation defaults to off.
 */
@Parcelize
class PaymentBarcodeConfigurationPaymentMethodsDTO(
    @SerializedName("validate_status_card")
    val validateStatusCard: Boolean? = true,

    @SerializedName("validate_limits")
    val validateLimits: Boolean? = true,

    @SerializedName("validate_tax")
    val validateTax: Boolean? = false,

    @SerializedName("validate_toggles")
    val validateToggles: Boolean? = true
) : Parcelable
