package br.com.daldadex.iti.creditcard.features.taxesandfees.presentation.model

enum class FeeStyleValue {
    REGULAR,
    BOLD;

    companion object {
        // Case-insensitive lookup by name; unknown styles fall back to REGULAR.
        fun fromName(style: String): FeeStyleValue = entries.firstOrNull { it.name.equals(style, true) } ?: REGULAR
    }
}
