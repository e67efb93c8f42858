package br.com.daldadex.iti.reinsertion.domain.model.enums

/**
 * Where the renegotiation flow opens after its debts are loaded: the home or the offers.
 */
enum class RenegotiationFlowType {
    HOME,
    OFFERS
}
