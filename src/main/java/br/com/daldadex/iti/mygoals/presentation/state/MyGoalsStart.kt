/*
 * Start-up results: two data-free states, an Error carrying a MyGoalsFailure, and a Success
 * carrying hub data.
 */
package br.com.daldadex.iti.mygoals.presentation.state

import br.com.daldadex.iti.mygoals.data.source.remote.MyGoalsFailure
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsHubV0

sealed class MyGoalsStart {
    /**
     * Declared as objects, so each is one shared instance with no payload.
     */
    object FirstAccess : MyGoalsStart()
    object MaxRetry : MyGoalsStart()
    class Error(val error: MyGoalsFailure) : MyGoalsStart()
    class Success(private val data: MyGoalsHubV0) : MyGoalsStart()  {
        fun getData() = data
    }
}
