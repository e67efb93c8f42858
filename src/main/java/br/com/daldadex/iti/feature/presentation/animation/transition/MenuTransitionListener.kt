package br.com.daldadex.iti.feature.presentation.animation.transition

import android.transition.Transition

/** A transition listener from lambdas: [onTransitionStart] when it starts, [onEnd] when it ends. */
class MenuTransitionListener(
    private val onTransitionStart: () -> Unit = {},
    private val onEnd: () -> Unit = {}
) : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) = onTransitionStart()
    override fun onTransitionEnd(transition: Transition) = onEnd()
    override fun onTransitionCancel(transition: Transition) = Unit
    override fun onTransitionPause(transition: Transition) = Unit
    override fun onTransitionResume(transition: Transition) = Unit
}
