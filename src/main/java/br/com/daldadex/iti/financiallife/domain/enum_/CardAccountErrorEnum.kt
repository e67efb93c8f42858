package br.com.daldadex.iti.financiallife.domain.enum_

/** The aggregated balance's error codes that the screens tell apart. */
enum class CardAccountErrorEnum(val code: String) {
    PFM00003("PFM00003"),
    PFM00005("PFM00005"),
    PFM00009("PFM00009"),
    UNKNOWN("");

    companion object {
        fun fromCode(code: String): CardAccountErrorEnum = values().firstOrNull { it.code == code } ?: UNKNOWN
    }
}
