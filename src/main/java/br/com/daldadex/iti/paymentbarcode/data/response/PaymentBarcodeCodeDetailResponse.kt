/*
 * Pairs a barcode string with its numeric type, read from barcode_type.
 */
package br.com.daldadex.iti.paymentbarcode.data.response

import com.google.gson.annotations.SerializedName

data class PaymentBarcodeCodeDetailResponse(
  @SerializedName(value = "barcode_type")
  var type: Int,
  @SerializedName(value = "barcode")
  var barcode: String
)
