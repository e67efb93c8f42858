/*
 * Declares the date screen's state contract: a writable nullable date, a read-only nullable goal
 * and a day count.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.savedate.delegate

import br.com.daldadex.iti.mygoals.presentation.viewdelegate.MyGoalsStateViewDelegate

internal interface MyGoalsDateFragmentDelegate : MyGoalsStateViewDelegate {
    var date: String?
    val goal: br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalV0?
    val days: Int
}
