package com.daldadex.iti.data.session

/** Whether a party is a person (PF, "F") or a company (PJ, "J"). */
enum class EntityType(val character: String) {
    PF("F"),
    PJ("J"),
    UNKNOWN_ENTITY_TYPE("");

    companion object {
        /** The type named by [value], as its name ("PF") or its character ("F"); null when neither. */
        fun fromValue(value: String?): EntityType? =
            values().firstOrNull { it != UNKNOWN_ENTITY_TYPE && (it.name == value || it.character == value) }

        /** The type named by [code] as [fromValue] reads it; UNKNOWN_ENTITY_TYPE when neither. */
        fun fromCode(code: String?): EntityType = fromValue(code) ?: UNKNOWN_ENTITY_TYPE

        /** Whether [type] is a company's (PJ). */
        fun isCompany(type: EntityType): Boolean = type == PJ

        /** The type of the holder of [document] by its digits: 11 a person's (CPF), 14 a company's (CNPJ); null otherwise. */
        fun fromDocument(document: String?): EntityType? = when (document?.filter { it.isDigit() }?.length) {
            11 -> PF
            14 -> PJ
            else -> null
        }
    }
}
