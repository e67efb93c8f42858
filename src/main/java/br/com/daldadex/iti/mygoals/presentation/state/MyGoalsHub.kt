/*
 * Three sealed hub states, each wrapping a MyGoalsHubV0, so a when over MyGoalsHub can cover every
 * case.
 */
package br.com.daldadex.iti.mygoals.presentation.state

import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsHubV0

sealed class MyGoalsHub {
    /**
     * The wrapped value is private, so getData is the only way callers read it.
     */
    class ShowGoalsDisabled(private val myGoalsHubVO: MyGoalsHubV0) : MyGoalsHub() {
        fun getData() = myGoalsHubVO
    }

    class ShowGoalsAbleCreateNews(private val myGoalsHubVO: MyGoalsHubV0) : MyGoalsHub()  {
        fun getData() = myGoalsHubVO
    }

    class ShowEmptyGoalsView(private val myGoalsHubVO: MyGoalsHubV0) : MyGoalsHub() {
        fun getData() = myGoalsHubVO
    }
}
