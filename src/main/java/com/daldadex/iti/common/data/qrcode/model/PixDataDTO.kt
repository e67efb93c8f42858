/*
 * Holds the Pix message and the payment-divergence flag, which is kept as a raw String.
 */
package com.daldadex.iti.common.data.qrcode.model

import com.google.gson.annotations.SerializedName

internal data class PixDataDTO(
    @SerializedName("mensagem")
    val message: String,
    @SerializedName("aceita_divergencia_pagamento")
    val acceptPaymentDivergence: String,
)
