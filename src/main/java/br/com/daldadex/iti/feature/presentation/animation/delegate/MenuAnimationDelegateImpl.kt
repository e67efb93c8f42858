/*
 * Drives the menu screen's animations. Each call looks up the screen's views by id and hands them
 * to the open and close animation delegates, which default to their standard implementations. The
 * start animation calls the primary drawer, secondary drawer and container animations in that
 * order, then its callback. The back animation ends with the secondary drawer closing, and that
 * call receives the callback. State changes swap the default body with the searchable one.
 */
package br.com.daldadex.iti.feature.presentation.animation.delegate

import android.app.Activity
import android.widget.FrameLayout
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.widget.NestedScrollView
import br.com.daldadex.iti.feature.presentation.animation.delegate.animations.CloseMenuAnimationsDelegate
import br.com.daldadex.iti.feature.presentation.animation.delegate.animations.CloseMenuAnimationsDelegateImpl
import br.com.daldadex.iti.feature.presentation.animation.delegate.animations.OpenMenuAnimationsDelegate
import br.com.daldadex.iti.feature.presentation.animation.delegate.animations.OpenMenuAnimationsDelegateImpl
import br.com.daldadex.iti.feature.presentation.animation.delegate.animations.StateMenuAnimationsDelegate
import br.com.daldadex.iti.feature.presentation.animation.menudrawer.MenuDrawerView
import br.com.daldadex.iti.feature.presentation.components.action.menustate.MenuUIState
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hideView
import br.com.daldadex.iti.sdk.itiktxcore.extensions.showView
import br.com.daldadex.iti.menu.R

/**
 * Runs the open and close animations on the views of menu_activity_server_driven. In the open
 * state the searchable body shows in place of the default one.
 */
class MenuAnimationDelegateImpl(
    private val openAnimations: OpenMenuAnimationsDelegate = OpenMenuAnimationsDelegateImpl(),
    private val closeAnimations: CloseMenuAnimationsDelegate = CloseMenuAnimationsDelegateImpl()
) : MenuAnimationDelegate, StateMenuAnimationsDelegate {

    override suspend fun runStartAnimations(activity: Activity, onEnd: () -> Unit) {
        openAnimations.animateOpenDrawerPrimary(activity, activity.findViewById(R.id.menuDrawerPrimary))
        // The secondary drawer's own end callback is empty. onEnd runs only after the container
        // call returns.
        openAnimations.animateOpenDrawerSecondary(activity, activity.findViewById(R.id.menuDrawerSecondary)) {}
        openAnimations.animateOpenContainer(activity, activity.findViewById<MotionLayout>(R.id.menuRoot))
        onEnd()
    }

    override suspend fun runBackAnimation(activity: Activity, onEnd: () -> Unit) {
        closeAnimations.animateBodyCornerRadius(
            activity,
            activity.findViewById<FrameLayout>(R.id.contentMenuBodyDefaultServerDriven)
        )
        closeAnimations.animateCloseScrollContent(activity.findViewById<NestedScrollView>(R.id.menuScroll))
        // onEnd is handed to the secondary drawer's close animation instead of being called here,
        // so it runs whenever that delegate calls it.
        closeAnimations.animateCloseDrawerSecondary(
            activity,
            activity.findViewById<MenuDrawerView>(R.id.menuDrawerSecondary),
            onEnd
        )
    }

    override fun stopAnimations(activity: Activity) {
        // The null checks let this run when a drawer is missing from the layout. Only the two
        // drawers' view property animators are cancelled.
        activity.findViewById<MenuDrawerView>(R.id.menuDrawerPrimary)?.animate()?.cancel()
        activity.findViewById<MenuDrawerView>(R.id.menuDrawerSecondary)?.animate()?.cancel()
    }

    override suspend fun applyMenuState(activity: Activity, state: MenuUIState) {
        // The when covers both MenuUIState values, so each state maps to exactly one body swap.
        when (state) {
            MenuUIState.OPEN -> animateStateOpen(activity)
            MenuUIState.CLOSED -> animateStateClose(activity)
        }
    }

    /**
     * In the open state the default body is hidden and the searchable body shown in its place.
     * Nothing here animates.
     */
    override suspend fun animateStateOpen(activity: Activity) {
        activity.findViewById<FrameLayout>(R.id.contentMenuBodyDefaultServerDriven).hideView()
        activity.findViewById<FrameLayout>(R.id.contentMenuBodySearchableServerDriven).showView()
    }

    override suspend fun animateStateClose(activity: Activity) {
        activity.findViewById<FrameLayout>(R.id.contentMenuBodySearchableServerDriven).hideView()
        activity.findViewById<FrameLayout>(R.id.contentMenuBodyDefaultServerDriven).showView()
    }
}
