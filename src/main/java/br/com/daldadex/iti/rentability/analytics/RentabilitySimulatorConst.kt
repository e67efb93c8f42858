/*
 * Holds page names and action keys for simulator analytics. PAGE_SIMULATOR has the same value,
 * "Simulador", as the hub's SIMULATOR_BUTTON key.
 */
package br.com.daldadex.iti.rentability.analytics

object RentabilitySimulatorConst {
    const val PAGE_SIMULATOR = "Simulador"
    const val PAGE_INFO_VALUE = "InfoValorAproxSimuladorRendimento"
    const val PUT_MONEY_BUTTON_APPROX = "ColocarDinheiroSimuladorRendimento"
    const val INFO_VALUE_ACTION = "InformacoesValorAproximadoRendimento"
    const val CLOSE_VALUE_ACTION = "FecharValorAproximadoSimulador"
}
