/*
 * Callbacks ManageAnimationEndFlag invokes once a transition's start and end are both seen.
 */
package com.daldadex.ids.components.helper

internal interface IExecuteMethodWhenAnimationEnds {
    fun onExpandFinished()
    fun onCollapseFinished()
}
