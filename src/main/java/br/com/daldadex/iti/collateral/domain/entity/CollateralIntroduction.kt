/*
 * Holds two Int values, title and animation, as an immutable data class.
 */
package br.com.daldadex.iti.collateral.domain.entity

data class CollateralIntroduction(
    val title: Int,
    val animation: Int
)
