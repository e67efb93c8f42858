package com.daldadex.iti.common.domain.onboard.model.user

/** The kind of client the onboarding server reports; a value it does not name gives UNDEFINED. */
enum class ClientType(val value: String) {
    TOKENIST("tokenist"),
    NOT_TOKENIST("no_tokenist"),
    NOT_CLIENT("no_client"),
    MINOR("minor"),
    UNDEFINED("undefined");

    companion object {
        fun fromValue(value: String): ClientType = values().firstOrNull { it.value == value } ?: UNDEFINED
    }
}
