package br.com.daldadex.iti.financiallife.domain.enum_

/** The kinds of warning banner, by the warning's discriminator. */
enum class WarningEnum(val code: String) {
    WARNING_ACCOUNT("WARNING_ACCOUNT"),
    WARNING_GENERIC("WARNING_GENERIC");

    companion object {
        fun fromCode(code: String?): WarningEnum? = values().firstOrNull { it.code == code }
    }
}
