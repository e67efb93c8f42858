/*
 * Each constant holds a fixed string in value that differs from its name, so code needing that
 * text must read value.
 */
package br.com.daldadex.iti.payment.checkIn.domain.model

enum class EnumTogglesNewJourney(val value: String) {
    WHO_WILL_YOU_PAY_DISABLED("new_who_will_you_pay_disable"),
    INSERT_AMOUNT_DISABLED("new_amount_screen_disabled"),
    CREDENTIAL_LIST_DISABLED("new_credential_list_disabled"),
    CREDENTIALS_REVIEW_SCREEN_DISABLE("new_credentials_and_review_screen_disabled"),
}
