package com.daldadex.iti.deeplink

/**
 * The app's deep links (iti://host), by screen. The host is the constant's name in lower case
 * without underscores, as in iti://homelg.
 */
enum class DeeplinkHost {
    PIX_LIMIT,
    LIMITS_SAFELIST;

    val host: String
        get() = name.lowercase().replace("_", "")

    val link: String
        get() = "iti://$host"
}
