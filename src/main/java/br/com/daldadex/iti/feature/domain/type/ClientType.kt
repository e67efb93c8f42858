package br.com.daldadex.iti.feature.domain.type

/** Who is onboarding, as the flow answer's client_type names it; an unknown value gives UNDEFINED. */
enum class ClientType {
    TOKENIST,
    NOT_TOKENIST,
    NOT_CLIENT,
    MINOR,
    UNDEFINED;

    companion object {
        fun fromValue(value: String): ClientType = values().firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNDEFINED
    }
}
