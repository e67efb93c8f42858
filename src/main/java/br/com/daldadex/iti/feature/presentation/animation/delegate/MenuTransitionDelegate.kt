package br.com.daldadex.iti.feature.presentation.animation.delegate

import android.app.Activity
import android.view.View
import android.view.Window
import br.com.daldadex.iti.feature.presentation.animation.transition.MenuTransitionListener
import br.com.daldadex.iti.feature.presentation.animation.transition.model.MenuOriginTransitionType

/** The shared-element transitions of the menu screen, opened from the view named by its origin type. */
interface MenuTransitionDelegate {
    fun requestActivityTransitions(window: Window)

    fun saveActivityStateIfAvailable(activity: Activity)

    fun setEnterTransition(
        activity: Activity,
        sharedElement: View,
        type: MenuOriginTransitionType?,
        listener: MenuTransitionListener?
    )

    fun setReturnTransition(
        activity: Activity,
        type: MenuOriginTransitionType?,
        listener: MenuTransitionListener?
    )

    /** Before the content is set: lets the window run activity transitions. */
    fun setupWindowTransitions(window: Window) = requestActivityTransitions(window)

    /** The enter transition, from the origin view onto [sharedElement]. */
    fun startSharedTransition(
        activity: Activity,
        sharedElement: View,
        type: MenuOriginTransitionType?,
        listener: MenuTransitionListener?
    ) = setEnterTransition(activity, sharedElement, type, listener)

    /** The return transition, back onto the origin view. */
    fun transitionTo(activity: Activity, type: MenuOriginTransitionType?) =
        setReturnTransition(activity, type, null)
}
