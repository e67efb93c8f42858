/*
 * Declares three technology constants, whose order fixes their ordinal values.
 */
package br.com.daldadex.iti.salelink.enums

enum class MyBusinessPotentialTechnologiesEnum {
    POS_CHIP_WIFI,
    TAP_ON_PHONE,
    PAYMENT_LINK,
}
