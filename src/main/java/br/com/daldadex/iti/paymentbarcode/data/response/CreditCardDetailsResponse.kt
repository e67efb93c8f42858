/*
 * Carries the credit-card terms of a payment: the installment count, tax as a value and as a
 * percentage, the amount, and which card is used (name, network, last four digits and profile).
 */
package br.com.daldadex.iti.paymentbarcode.data.response

import com.google.gson.annotations.SerializedName

data class CreditCardDetailsResponse(
  @SerializedName(value = "installments")
  var installments: Int,
  @SerializedName(value = "tax")
  var tax: Double,
  @SerializedName(value = "tax_percentage")
  var taxPercentage: Double,
  @SerializedName(value = "amount")
  var amount: Double,
  @SerializedName(value = "card_name")
  var cardName: String,
  @SerializedName(value = "network")
  var network: String,
  @SerializedName(value = "last_4_digits")
  var last4Digits: String,
  @SerializedName(value = "card_profile")
  var cardProfile: String
)
