/*
 * Enumerates destinations outside the simulator, including sale flows, FAQ and chat.
 */
package br.com.daldadex.iti.salesimulator.domain.enums

enum class ExternalNavigationType {
    SALE_LINK_RATE_AND_DEADLINE,
    SALE_LINK_FLOW,
    SALE_PIX_FLOW,
    SALE_MACHINE_FLOW,
    SALE_ITI_TAP_FLOW,

    FAQ,
    CHAT
}
