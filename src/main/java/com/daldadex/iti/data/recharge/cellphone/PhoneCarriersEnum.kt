package com.daldadex.iti.data.recharge.cellphone

/** The carriers the recharge screens draw with their own icon; any other name is [OTHERS]. */
enum class PhoneCarriersEnum(val carrierName: String) {
    TIM("TIM"),
    VIVO("Vivo"),
    OI("Oi"),
    CLARO("Claro"),
    NEXTEL("Nextel"),
    OTHERS("Outras");

    fun isMainCarrier() = this != OTHERS

    companion object {
        fun fromName(name: String?): PhoneCarriersEnum =
            values().firstOrNull { it.carrierName.equals(name?.trim(), ignoreCase = true) } ?: OTHERS
    }
}
