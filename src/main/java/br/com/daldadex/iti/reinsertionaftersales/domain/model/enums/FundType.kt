package br.com.daldadex.iti.reinsertionaftersales.domain.model.enums

/**
 * The debt owners the bank slip screen tells apart, by the fund name the backend gives them.
 */
enum class FundType(val fundName: String) {
    ITI("iti")
}
