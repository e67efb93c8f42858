package br.com.daldadex.iti.paymentclipboard.domain.entity

/**
 * A payment read from the clipboard and completed by the server: a validated Pix key or a read Pix QR code.
 */
sealed class PaymentData
