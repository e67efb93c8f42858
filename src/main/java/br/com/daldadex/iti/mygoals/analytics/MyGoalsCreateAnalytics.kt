/*
 * Builds the States for the goal-creation animation and success screens; no actions.
 */
package br.com.daldadex.iti.mygoals.analytics

internal object MyGoalsCreateAnalytics {

    fun getAnimationState() = MyGoalsAnalytics.createState("AnimacaoCriacaoMeta")

    fun getSuccessState() = MyGoalsAnalytics.createState("SucessoCriacaoMeta")

}
