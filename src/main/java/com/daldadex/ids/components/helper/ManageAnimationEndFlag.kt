/*
 * Pairs start and end events of expand and collapse transitions, each tracked with its own two
 * flags, and calls the registered callback once both halves of a pair have arrived. Any
 * TransitionType other than Expand is treated as collapse. setAnimationEndCallback must run before
 * any pair completes, or reading the lateinit field throws.
 */
package com.daldadex.ids.components.helper

import com.daldadex.ids.components.transition.TransitionType

internal class ManageAnimationEndFlag : IManageAnimationEndFlag {
    private lateinit var executeMethodWhenAnimationEnds: IExecuteMethodWhenAnimationEnds
    private var expandStarted = false
    private var expandEnded = false
    private var collapseStarted = false
    private var collapseEnded = false

    fun setAnimationEndCallback(executeMethodWhenAnimationEnds: IExecuteMethodWhenAnimationEnds) {
        this.executeMethodWhenAnimationEnds = executeMethodWhenAnimationEnds
    }

    /**
     * As a member extension, this can be called only where this object is in scope as a receiver,
     * for example inside with(flag) { TransitionType.Expand.onAnimationStart() }.
     */
    fun TransitionType.onAnimationStart() {
        if (this == TransitionType.Expand) {
            expandStarted = true
        } else {
            collapseStarted = true
        }
        // Checking on start as well means arrival order does not matter: an end followed by a
        // start still fires the callback.
        checkFinished(this)
    }

    fun TransitionType.onAnimationEnd() {
        if (this == TransitionType.Expand) {
            expandEnded = true
        } else {
            collapseEnded = true
        }
        checkFinished(this)
    }

    private fun checkFinished(type: TransitionType) {
        if (type == TransitionType.Expand) {
            checkExpandFinished()
        } else {
            checkCollapseFinished()
        }
    }

    private fun checkExpandFinished() {
        if (expandStarted && expandEnded) {
            // The flags are cleared before the callback, so an expand started from inside the
            // callback is tracked from scratch.
            resetExpandFlags()
            executeMethodWhenAnimationEnds.onExpandFinished()
        }
    }

    private fun resetExpandFlags() {
        expandStarted = false
        expandEnded = false
    }

    private fun checkCollapseFinished() {
        if (collapseStarted && collapseEnded) {
            resetCollapseFlags()
            executeMethodWhenAnimationEnds.onCollapseFinished()
        }
    }

    private fun resetCollapseFlags() {
        collapseStarted = false
        collapseEnded = false
    }
}
