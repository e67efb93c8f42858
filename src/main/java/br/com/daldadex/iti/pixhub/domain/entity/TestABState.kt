/*
 * Pairs the chosen A/B option with the pix code it offers.
 */
package br.com.daldadex.iti.pixhub.domain.entity

data class TestABState(
    val option: TestABOption,
    val pixEnvCode: String,
)
