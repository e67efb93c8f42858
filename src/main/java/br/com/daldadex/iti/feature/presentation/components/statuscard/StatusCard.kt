/*
 * Three card states, each holding the texts put on the icon view and the indicator button.
 */
package br.com.daldadex.iti.feature.presentation.components.statuscard

enum class StatusCard (val icon: String, val indicator: String) {
    OK("confirma", "documento_outline"),
    PENDING("relogio_outline", "seta_direita"),
    FAIL("fechar", "recarregar")
}
