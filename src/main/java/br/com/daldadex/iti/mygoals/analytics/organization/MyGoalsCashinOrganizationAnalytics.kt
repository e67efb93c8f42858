/*
 * Holds one State and four Actions for a screen, each built anew by MyGoalsAnalytics on every
 * read. This object is not Parcelable.
 */
package br.com.daldadex.iti.mygoals.analytics.organization

import br.com.daldadex.iti.mygoals.analytics.MyGoalsAnalytics

object MyGoalsCashinOrganizationAnalytics {

    /**
     * The type is inferred from createState, and every action getter below reads this getter
     * again.
     */
    val state get() = MyGoalsAnalytics.createState("OrganizacaoCashin")
    val backAction get() = MyGoalsAnalytics.createAction("VoltarOrgCashin", state)
    val createDepositAction get() = MyGoalsAnalytics.createAction("CriarDepositoOrgCashin", state)
    val setReminderAction get() = MyGoalsAnalytics.createAction("DefinirLembreteOrgCashin", state)
    val decideLaterAction get() = MyGoalsAnalytics.createAction("DecidirDepoisOrgCashin", state)

}
