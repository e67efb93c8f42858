package br.com.daldadex.iti.mygoals.presentation.state.mapper

import br.com.daldadex.iti.mygoals.presentation.state.MyGoalsFragmentState
import br.com.daldadex.iti.mygoals.presentation.state.MyGoalsStateFlow

/**
 * Function responsible for mapping the fragment State to the pre-defined view StateFlow.
 * Returns a StateFlow, CreateDefaultFlow when no other one matches.
 */
fun MyGoalsFragmentState.mapToFlow(): MyGoalsStateFlow =
    when (this) {
        is MyGoalsFragmentState.ShowUpdateFlow -> MyGoalsStateFlow.UpdateDefaultFlow
        is MyGoalsFragmentState.ShowEditFlow -> MyGoalsStateFlow.EditDefaultFlow
        is MyGoalsFragmentState.ShowCreatedAutomaticDebitFlow -> MyGoalsStateFlow.CreatedDebitAutomaticFlow
        is MyGoalsFragmentState.ShowEditAutomaticDebitFlow -> MyGoalsStateFlow.EditDebitAutomaticFlow
        is MyGoalsFragmentState.ShowUpdateAutomaticDebitFlow -> MyGoalsStateFlow.UpdateDebitAutomaticFlow
        is MyGoalsFragmentState.ShowCreatedInUpdateAutomaticDebitFlow -> MyGoalsStateFlow.CreatedInUpdateDebitAutomaticFlow
        is MyGoalsFragmentState.ShowCreatedInUpdate -> MyGoalsStateFlow.CreatedInUpdateFlow
        is MyGoalsFragmentState.ShowCreationFlowAfterDecidingLater -> MyGoalsStateFlow.CreationFlowAfterDecidingLater
        is MyGoalsFragmentState.ShowCreationFlowAfterDecidingLaterAutomaticDebit -> MyGoalsStateFlow.CreationFlowAfterDebitAutomaticDecidingLater
        is MyGoalsFragmentState.ShowEditTypeInUpdate -> MyGoalsStateFlow.EditTypeInUpdate
        else -> MyGoalsStateFlow.CreateDefaultFlow
    }
