/*
 * Enumerates three technology options; no behavior is attached to them.
 */
package br.com.daldadex.iti.salesimulator.domain.enums

enum class MyBusinessPotentialTechnologiesEnum {
    POS_CHIP_WIFI,
    TAP_ON_PHONE,
    PAYMENT_LINK
}
