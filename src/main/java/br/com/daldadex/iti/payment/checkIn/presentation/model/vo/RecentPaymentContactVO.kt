package br.com.daldadex.iti.payment.checkIn.presentation.model.vo

import android.graphics.Bitmap

/**
 * Representa um contato de pagamento recente para ser utilizado no contexto de apresentação.
 */
data class RecentPaymentContactVO(
    val transactionId: String,
    val label: String,
    val subText: String,
    val propertyText: String?,
    val propertyImageBitmap: Bitmap?,
)
