/*
 * Configures shared-element activity transitions for the menu screen. The window must first gain
 * the activity-transition feature. Then enter and return transitions are built as MenuTransition
 * objects, with timing, interpolator, size and corner values taken from theme attributes. Both
 * builders share resolveCornerRadius and the 333 ms duration. The enter path also chains a
 * two-step scale of the shared element when the transition starts. saveActivityStateIfAvailable
 * stands apart and forces an onSaveInstanceState dispatch on newer platforms.
 */
package br.com.daldadex.iti.feature.presentation.animation.delegate

import android.app.Activity
import android.app.Instrumentation
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.Window
import br.com.daldadex.iti.feature.presentation.animation.menudrawer.model.MenuDrawerAnimatorData
import br.com.daldadex.iti.feature.presentation.animation.transition.MenuTransition
import br.com.daldadex.iti.feature.presentation.animation.transition.MenuTransitionListener
import br.com.daldadex.iti.feature.presentation.animation.transition.model.MenuOriginTransitionType
import br.com.daldadex.iti.feature.presentation.animation.transition.model.MenuTransitionData
import br.com.daldadex.iti.feature.presentation.extension.animateScale
import br.com.daldadex.iti.feature.presentation.extension.loadInterpolator
import br.com.daldadex.iti.menu.R
import com.daldadex.ids.components.extension.resolveDimenAttr

class MenuTransitionDelegateImpl : MenuTransitionDelegate {

    /**
     * Window features can only be requested before content is added, so this must run before
     * setContentView.
     */
    override fun requestActivityTransitions(window: Window) {
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
    }

    override fun saveActivityStateIfAvailable(activity: Activity) {
        // Only on API 29 (Q) and later, and only while the activity is not finishing; otherwise
        // nothing is dispatched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !activity.isFinishing) {
            simulateSaveInstanceState(activity)
        }
    }

    // Dispatches onSaveInstanceState to the activity with an empty bundle.
    private fun simulateSaveInstanceState(activity: Activity) {
        // The bundle is created here and is neither returned nor kept, so whatever the activity
        // writes into it is discarded after the call.
        val helper = Instrumentation()
        val outState = Bundle()
        helper.callActivityOnSaveInstanceState(activity, outState)
    }

    override fun setEnterTransition(
        activity: Activity,
        sharedElement: View,
        type: MenuOriginTransitionType?,
        listener: MenuTransitionListener?
    ) {
        // The name must match the transition name of the view on the calling screen, or the
        // framework cannot pair the two as one shared element.
        sharedElement.transitionName = TRANSITION_NAME
        val window = activity.window

        val interpolator = activity.loadInterpolator(R.anim.easing_in_out_033_0_067_1)

        val endCorner = resolveCornerRadius(
            activity = activity,
            type = type
        )

        // The 40x size token is passed as the drawer's end size, and the corner radius resolved
        // above is passed as its start corner.
        val startSize = activity.resolveDimenAttr(R.attr.ids_size_general_40x)

        val menuDrawerAnimatorData = MenuDrawerAnimatorData(
            duration = DEFAULT_TRANSITION_DURATION_MS,
            endSize = startSize,
            startCorner = endCorner
        )

        val menuTransitionData = MenuTransitionData(
            menuDrawerAnimatorData = menuDrawerAnimatorData,
            duration = DEFAULT_TRANSITION_DURATION_MS,
            listener = listener,
            interpolator = interpolator
        )

        // Besides the MenuTransition built from menuTransitionData, a second listener calls
        // animateExpand when the transition starts, so the shared element scales while the window
        // transition runs.
        window.sharedElementEnterTransition = MenuTransition(
            transitionData = menuTransitionData
        ).addListener(
            MenuTransitionListener(
                onTransitionStart = {
                    animateExpand(sharedElement)
                }
            )
        )
    }

    override fun setReturnTransition(
        activity: Activity,
        type: MenuOriginTransitionType?,
        listener: MenuTransitionListener?
    ) {
        val window = activity.window

        val interpolator = activity.loadInterpolator(R.anim.easing_in_out_033_0_067_1)

        val startSize = activity.resolveDimenAttr(R.attr.ids_size_general_12x)

        val endCorner = resolveCornerRadius(
            activity = activity,
            type = type
        )

        val menuDrawerAnimatorData = MenuDrawerAnimatorData(
            duration = DEFAULT_TRANSITION_DURATION_MS,
            endSize = endCorner,
            startCorner = startSize
        )

        val menuTransitionData = MenuTransitionData(
            menuDrawerAnimatorData = menuDrawerAnimatorData,
            duration = DEFAULT_TRANSITION_DURATION_MS,
            listener = listener,
            interpolator = interpolator
        )

        // Unlike the enter path, no extra listener is attached here, so the shared element is not
        // scaled on return.
        window.sharedElementReturnTransition = MenuTransition(
            transitionData = menuTransitionData
        )
    }

    private fun resolveCornerRadius(
        activity: Activity,
        type: MenuOriginTransitionType?
    ): Float {
        // MENU_BUTTON selects the card corner radius; every other value, including null, falls
        // back to the FAB radius.
        return if (type == MenuOriginTransitionType.MENU_BUTTON) {
            activity.resolveDimenAttr(R.attr.ids_size_cornerRadius_card_01)
        } else {
            activity.resolveDimenAttr(R.attr.ids_size_cornerRadius_fab)
        }
    }

    // Scales the view up, then settles it to a slightly enlarged scale.
    private fun animateExpand(view: View): ViewPropertyAnimator {
        // Expand and settle each take 166 ms, so the pair spans 332 ms, close to the 333 ms window
        // transition. withEndAction starts the settle only after the expand ends, taking the scale
        // from 2 to 1.1.
        return view.animateScale(
            scaleXAndY = SCALE_EXPAND,
            duration = DEFAULT_EXPAND_DURATION_MS
        ).withEndAction { animateSettle(view) }
    }

    private fun animateSettle(view: View): ViewPropertyAnimator {
        return view.animateScale(
            scaleXAndY = SCALE_SETTLE,
            duration = DEFAULT_EXPAND_DURATION_MS
        )
    }

    companion object {
        private const val TRANSITION_NAME = "itiMenu"
        private const val SCALE_EXPAND = 2f
        private const val SCALE_SETTLE = 1.1f
        private const val DEFAULT_TRANSITION_DURATION_MS = 333L
        private const val DEFAULT_EXPAND_DURATION_MS = 166L
    }
}
