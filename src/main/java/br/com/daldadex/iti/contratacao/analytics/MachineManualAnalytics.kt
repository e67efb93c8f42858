/*
 * Names analytics events for the machine manual menu: one page view and six taps, the back tap
 * plus five topic choices, all on the menu's page state.
 */
package br.com.daldadex.iti.contratacao.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/** The machine manual menu. */
object MachineManualAnalytics {

    /**
     * Builds the same name that viewed returns, so the menu's view and its taps report the same
     * page.
     */
    private fun menuState() = AccreditationAnalytics.createState("MenuManualADQ")

    fun viewed(): State = AccreditationAnalytics.createState("MenuManualADQ")

    fun backClicked(): Action = AccreditationAnalytics.createAction("VoltarMenuManualADQ", menuState())

    fun overviewSelected(): Action = AccreditationAnalytics.createAction("VisaoGeralMaquinaADQ", menuState())

    fun turnOnMachineSelected(): Action = AccreditationAnalytics.createAction("ComoLigarMaquinaADQ", menuState())

    fun activateMachineSelected(): Action = AccreditationAnalytics.createAction("ComoAtivarMaquinaADQ", menuState())

    fun sellSelected(): Action = AccreditationAnalytics.createAction("ComoVenderADQ", menuState())

    fun setupWifiSelected(): Action = AccreditationAnalytics.createAction("ComoConfigurarWifiADQ", menuState())

}
