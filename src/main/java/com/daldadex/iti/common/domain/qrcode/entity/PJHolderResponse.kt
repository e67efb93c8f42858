/*
 * Gson target for a holder's payment details read from JSON: amounts, installments, discount
 * figures and rates, cart, order and transaction ids, status, and nested register and QR code
 * data. Every field is a nullable var that defaults to null, except register, which defaults to an
 * empty PJRegisterVO.
 */
package com.daldadex.iti.common.domain.qrcode.entity

import com.google.gson.annotations.SerializedName
import com.daldadex.iti.flows.paymentconfirmation.domain.qrcodedata.QrCodeData

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor, which Gson
 * calls before it fills the fields. Keys missing from the JSON therefore keep these defaults, so
 * register stays an empty PJRegisterVO rather than null unless the JSON sends an explicit null for
 * it.
 */
data class PJHolderResponse(
        @SerializedName("city")
        var city: String? = null,
        @SerializedName("amount")
        var amount: Double? = null,
        @SerializedName("installments_amount")
        var installmentsAmount: Double? = null,
        @SerializedName("installments")
        var installments: Int? = null,
        @SerializedName("buyer")
        var buyer: String? = null,
        @SerializedName("qrcode")
        var qrcode: String? = null,
        @SerializedName("transaction_type")
        var transactionType: String? = null,
        @SerializedName("discount")
        var discount: Double? = null,
        @SerializedName("total_amount")
        var totalAmount: Double? = null,
        @SerializedName("discount_rate")
        var discountRate: Double? = null,
        @SerializedName("iti_discount")
        var itiDiscount : Double? = null,
        @SerializedName("iti_discount_rate")
        var itiDiscountRate : Double? = null,
        @SerializedName("total_discount")
        var totalDiscount : Double? = null,
        @SerializedName("total_discount_rate")
        var totalDiscountRate : Double? = null,
        @SerializedName("cart_id")
        var cartId: String? = null,
        @SerializedName("status")
        var status: String? = null,
        @SerializedName("net_amount")
        var netAmount: Double? = null,
        @SerializedName("order_id")
        var orderId: String? = null,
        @SerializedName("transaction_id")
        var transactionId: Int? = null,
        @SerializedName("register")
        var register: PJRegisterVO = PJRegisterVO(),
        @SerializedName("merchant_amount")
        var merchantAmount: Int? = null,
        @SerializedName("merchant_discount")
        var merchantDiscount: Int? = null,
        @SerializedName("merchant_discount_rate")
        var merchantDiscountRate: Int? = null,
        @SerializedName("partner_order_number")
        var partnerOrderNumber: String? = null,
        @SerializedName("qr_code_data")
        var qrCodeData: QrCodeData? = null
)
