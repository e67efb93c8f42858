package br.com.daldadex.iti.reinsertion.domain.model.enums

/**
 * The debt owners the flow tells apart, by the fund name the backend gives them.
 */
enum class FundType(val fundName: String) {
    ITI("iti"),
    RECOVERY("recovery")
}
