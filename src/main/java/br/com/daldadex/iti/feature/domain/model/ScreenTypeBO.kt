package br.com.daldadex.iti.feature.domain.model

/**
 * The onboarding screens a flow can hold, as the flow answer names them by id; an id that no screen
 * has gives INVALID.
 */
enum class ScreenTypeBO(val id: String) {
    NAME("name"),
    MOTHER_NAME("mother_name"),
    BIRTH_DATE("birth_date"),
    DOCUMENT("document"),
    EMAIL("email"),
    PHONE("phone"),
    ADDRESS("address"),
    OCCUPATION("occupation"),
    INCOME("income"),
    PASSWORD("password"),
    BIOMETRY("biometry"),
    USE_TERMS("use_terms"),
    CONFIRM_CONTACT("confirm_contact"),
    CONFIRMATION_IDENTITY("confirmation_identity"),
    NON_CLIENT_PERSONAL_DATA("non_client_personal_data"),
    NON_CLIENT_ADDRESS("non_client_address"),
    NON_CLIENT_ADDRESS_COMPLEMENT("non_client_address_complement"),
    NON_CLIENT_PHONE("non_client_phone"),
    NON_CLIENT_OCCUPATION("non_client_occupation"),
    NON_CLIENT_OCCUPATION_AND_INCOME("non_client_occupation_and_income"),
    PJ_COMPANY_ADDRESS("pj_company_address"),
    PJ_COMPANY_INCOME("pj_company_income"),
    PJ_COMPANY_FOUNDING_DATE("pj_company_founding_date"),
    SUCCESS("success"),
    INVALID("invalid");

    companion object {
        fun fromValue(id: String): ScreenTypeBO = values().firstOrNull { it.id == id } ?: INVALID
    }
}
