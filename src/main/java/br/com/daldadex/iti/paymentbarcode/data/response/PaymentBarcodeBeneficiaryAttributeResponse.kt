/*
 * One id, label and value entry in the beneficiary list of a barcode consult.
 */
package br.com.daldadex.iti.paymentbarcode.data.response

import com.google.gson.annotations.SerializedName

data class PaymentBarcodeBeneficiaryAttributeResponse(
  @SerializedName(value = "id")
  var id: Int,
  @SerializedName(value = "label")
  var label: String,
  @SerializedName(value = "value")
  var value: String
)
