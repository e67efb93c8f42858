package com.daldadex.iti.data.session

/** Whether a party is a person (PF, "F") or a company (PJ, "J"). */
enum class EntityType(val character: String) {
    PF("F"),
    PJ("J");

    companion object {
        /** The type named by [value], as its name ("PF") or its character ("F"); null when neither. */
        fun fromValue(value: String?): EntityType? =
            values().firstOrNull { it.name == value || it.character == value }
    }
}
