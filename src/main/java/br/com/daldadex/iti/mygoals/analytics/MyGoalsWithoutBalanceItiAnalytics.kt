/*
 * Builds the state for saving money with no balance and two actions, back and save, both bound to
 * addBalanceState by calling it each time.
 */
package br.com.daldadex.iti.mygoals.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

// Builders da tela de guardar dinheiro sem saldo.
object MyGoalsWithoutBalanceItiAnalytics {
    fun addBalanceState(): State = MyGoalsAnalytics.createState("GuardarDinheiroColocarSaldoIti")

    fun backAction(): Action =
        MyGoalsAnalytics.createAction("VoltarGuardarColocarDinheiro", addBalanceState())

    fun saveMoneyAction(): Action =
        MyGoalsAnalytics.createAction("GuardarColocarDinheiro", addBalanceState())
}
