package br.com.daldadex.iti.cardonfile.data.model

/** A card's brand as the card registered screen names it. */
enum class CardNumber(val brand: String) {
    VISA("visa"),
    MASTERCARD("mastercard"),
    ELO("elo"),
    AMEX("amex"),
    HIPERCARD("hipercard"),
    DINERS("diners"),
    UNKNOWN("");

    companion object {
        fun fromCardBrand(brand: String?): CardNumber =
            values().firstOrNull { it != UNKNOWN && it.brand.equals(brand?.trim(), ignoreCase = true) } ?: UNKNOWN
    }
}
