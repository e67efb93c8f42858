/*
 * Gson request body for consulting a barcode: the barcode itself, an integer input type and a
 * route name, under snake_case keys.
 */
package br.com.daldadex.iti.paymentbarcode.data.request

import com.google.gson.annotations.SerializedName

data class PaymentBarcodeConsultBarcodeRequest(
    @SerializedName("barcode") private val barcode: String,
    @SerializedName("barcode_input_type") private val barcodeInputType: Int,
    @SerializedName("route_name") private val routeName: String
)
