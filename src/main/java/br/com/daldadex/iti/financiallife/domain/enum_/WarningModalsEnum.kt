package br.com.daldadex.iti.financiallife.domain.enum_

/** The kinds of warning modal, by the warning's discriminator. */
enum class WarningModalsEnum(val value: String) {
    CONSENT_EXPIRED("CONSENT_EXPIRED");

    companion object {
        fun fromValue(value: String?): WarningModalsEnum? = values().firstOrNull { it.value == value }
    }
}
