package com.daldadex.iti.deeplink

/**
 * The app's deep links (iti://host), by screen. The host is the constant's name in lower case
 * without underscores, as in iti://homelg.
 */
enum class DeeplinkHost {
    PIX_LIMIT,
    LIMITS_SAFELIST,
    HOME_LG,
    PAY_NOW_CONTACTS,
    CREDITCARD,
    CREDITCARD_INVOICE_AGREEMENT,
    CREDITCARD_INVOICE_INSTALLMENT,
    CREDITCARD_OPTIONS_INSTALLMENT,
    PIX_KEY_REGISTER_KEY,
    PIX_KEY_FAQ,
    PIX_KEY_CPF_ADVISE,
    PIX_KEY_EVP_ADVISE,
    PIX_KEY_CPF_REGISTER,
    PIX_KEY_EVP_REGISTER,
    PIX_KEY_EMAIL_CONFIRM,
    PIX_KEY_PHONE_CONFIRM,
    FAQ_PIX,
    ADD_CARD,
    PAY_NOW_QRCODE,
    TIMELINE,
    INSERT_MANUAL_PIX_KEY;

    val host: String
        get() = name.lowercase().replace("_", "")

    val link: String
        get() = "iti://$host"

    companion object {
        /** The host whose link host is [key], or null. */
        fun fromKey(key: String): DeeplinkHost? = values().firstOrNull { it.host == key }
    }
}
