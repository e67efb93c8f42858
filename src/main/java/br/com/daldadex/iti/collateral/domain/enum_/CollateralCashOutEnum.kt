/*
 * Maps two cash-out states to the lowercase strings held in value.
 */
package br.com.daldadex.iti.collateral.domain.enum_

enum class CollateralCashOutEnum(val value: String) {
    REQUESTED("requested"),
    EXPIRED("expired"),
}
