package com.daldadex.iti.flows.paymentconfirmation.core

/** The kinds of dynamic pix QR code charge, by the type the charge carries. */
enum class PixQrCodeDynamicType(val type: String) {
    /** An immediate charge (cobrança imediata). */
    COB("COB"),

    /** A charge with a due date (cobrança com vencimento). */
    COBV("COBV")
}
