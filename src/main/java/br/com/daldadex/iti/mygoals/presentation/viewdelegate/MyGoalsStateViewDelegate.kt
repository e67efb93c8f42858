package br.com.daldadex.iti.mygoals.presentation.viewdelegate

import br.com.daldadex.iti.mygoals.presentation.state.MyGoalsFragmentState

/**
 * The host of a goal screen that tells it which flow (create, edit, update…) it runs in.
 */
interface MyGoalsStateViewDelegate {
    val fragmentState: MyGoalsFragmentState
}
