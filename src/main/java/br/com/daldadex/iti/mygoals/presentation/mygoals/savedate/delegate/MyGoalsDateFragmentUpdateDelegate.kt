/*
 * Combines the date state contract and MyGoalsUpdateGoalDelegate into a single interface that adds
 * no members of its own.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.savedate.delegate

import br.com.daldadex.iti.mygoals.presentation.viewdelegate.MyGoalsUpdateGoalDelegate

internal interface MyGoalsDateFragmentUpdateDelegate : MyGoalsDateFragmentDelegate, MyGoalsUpdateGoalDelegate
