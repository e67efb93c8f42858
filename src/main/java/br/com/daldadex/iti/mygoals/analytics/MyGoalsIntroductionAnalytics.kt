/*
 * Builds analytics for the three-step introduction. A zero-based step index maps to that step's
 * State and to its continue or close action.
 */
package br.com.daldadex.iti.mygoals.analytics

internal object MyGoalsIntroductionAnalytics {

    fun getIntroOneState() = MyGoalsAnalytics.createState("IntroUmMinhasMetas")

    fun getIntroTwoState() = MyGoalsAnalytics.createState("IntroDoisMinhasMetas")

    fun getIntroThreeState() = MyGoalsAnalytics.createState("IntroTresMinhasMetas")

    /**
     * Steps 0, 1 and 2 pick screens one to three. For example, getContinueAction(1) pairs
     * ContinuarIntroDoisMinhasMetas with the second intro State. Any other step, such as 3 or -1,
     * returns null, so callers get a nullable Action.
     */
    fun getContinueAction(step: Int) = when (step) {
        0 -> MyGoalsAnalytics.createAction(
            "ContinuarIntroUmMinhasMetas",
            getIntroOneState()
        )
        1 -> MyGoalsAnalytics.createAction(
            "ContinuarIntroDoisMinhasMetas",
            getIntroTwoState()
        )
        2 -> MyGoalsAnalytics.createAction(
            "ContinuarIntroTresMinhasMetas",
            getIntroThreeState()
        )
        else -> null
    }

    fun getCloseAction(step: Int) = when (step) {
        0 -> MyGoalsAnalytics.createAction(
            "FecharIntroUmMinhasMetas",
            getIntroOneState()
        )
        1 -> MyGoalsAnalytics.createAction(
            "FecharIntroDoisMinhasMetas",
            getIntroTwoState()
        )
        2 -> MyGoalsAnalytics.createAction(
            "FecharIntroTresMinhasMetas",
            getIntroThreeState()
        )
        else -> null
    }

}
