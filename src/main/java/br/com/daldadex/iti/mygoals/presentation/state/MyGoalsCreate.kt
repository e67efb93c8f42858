/*
 * Closed set of goal-creation outcomes, so when expressions over it can be exhaustive.
 */
package br.com.daldadex.iti.mygoals.presentation.state

sealed class MyGoalsCreate {
    object PartialSuccess: MyGoalsCreate()
    object MaxRetry: MyGoalsCreate()
    object Error: MyGoalsCreate()
    object Success: MyGoalsCreate()
}
