/*
 * Declares seven constant mode values with no fields or behaviour.
 */
package com.daldadex.iti.flows.contacts.model

enum class PaymentEntryMode {
    QRCODE,
    ALIAS,
    BENEFI,
    PHONEC,
    PAYREQ,
    BKOFFI,
    SPLIT
}
