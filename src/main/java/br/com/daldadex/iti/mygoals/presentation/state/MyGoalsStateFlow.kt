/*
 * Each flow is a singleton object, so a when over them can be exhaustive. They also work as keys
 * of ViewStateListener.setups, which maps each flow to the setup a screen shows.
 */
package br.com.daldadex.iti.mygoals.presentation.state

/**
 * The view flows a screen of the goal creation can show; MyGoalsFragmentState.mapToFlow picks one.
 */
sealed class MyGoalsStateFlow {
    object CreateDefaultFlow : MyGoalsStateFlow()
    object CreatedDebitAutomaticFlow : MyGoalsStateFlow()
    object CreatedInUpdateDebitAutomaticFlow : MyGoalsStateFlow()
    object CreatedInUpdateFlow : MyGoalsStateFlow()
    object CreationFlowAfterDebitAutomaticDecidingLater : MyGoalsStateFlow()
    object CreationFlowAfterDecidingLater : MyGoalsStateFlow()
    object EditDebitAutomaticFlow : MyGoalsStateFlow()
    object EditDefaultFlow : MyGoalsStateFlow()
    object EditTypeInUpdate : MyGoalsStateFlow()
    object UpdateDebitAutomaticFlow : MyGoalsStateFlow()
    object UpdateDefaultFlow : MyGoalsStateFlow()
}
