package br.com.daldadex.iti.pix.core.domain.entity

/** The kind of a payment: pix, pix by QR code (person, merchant, POS), TED/TEF transfers, phone recharge. */
enum class PaymentTransactionType {
    UNKNOW,
    PIX,
    P2P,
    P2M,
    POS,
    TED,
    TEF,
    CRT
}
