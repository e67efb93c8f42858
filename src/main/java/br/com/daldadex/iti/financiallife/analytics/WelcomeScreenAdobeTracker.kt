/*
 * Exposes the three welcome screen analytics States, numbered 01 to 03. Each property is a getter,
 * so every read calls creatorStateB.createState again and returns a new State, while sibling
 * trackers build their values once.
 */
package br.com.daldadex.iti.financiallife.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/*
Dados Boas-Vindas:
Estados: SeusSaldosBoasVindas01, SeusSaldosBoasVindas02, SeusSaldosBoasVindas03
(um novo State é criado a cada acesso)
 */
object WelcomeScreenAdobeTracker {

    val welcomeState1: State
        get() = FinancialLifeBaseAdobeTracker.creatorStateB.createState(
            stateName = "SeusSaldosBoasVindas01"
        )

    val welcomeState2: State
        get() = FinancialLifeBaseAdobeTracker.creatorStateB.createState(
            stateName = "SeusSaldosBoasVindas02"
        )

    val welcomeState3: State
        get() = FinancialLifeBaseAdobeTracker.creatorStateB.createState(
            stateName = "SeusSaldosBoasVindas03"
        )
}
