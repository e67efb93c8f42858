/*
 * Plays the menu-closing animations on the drawer, the scroll content and the body container. Each
 * is timed with coroutine delays counted from when its function is called. Durations and delays
 * are fixed millisecond constants, and dp offsets and radii are converted to pixels through the
 * context.
 */
package br.com.daldadex.iti.feature.presentation.animation.delegate.animations

import android.content.Context
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import br.com.daldadex.iti.feature.presentation.animation.menudrawer.MenuDrawerView
import br.com.daldadex.iti.feature.presentation.extension.animateCornerRadius
import br.com.daldadex.iti.feature.presentation.extension.dpToPx
import br.com.daldadex.iti.feature.presentation.extension.loadInterpolator
import br.com.daldadex.iti.menu.R
import kotlinx.coroutines.delay

class CloseMenuAnimationsDelegateImpl : CloseMenuAnimationsDelegate {

    override suspend fun animateCloseDrawerSecondary(
        context: Context,
        view: MenuDrawerView,
        onEnd: () -> Unit
    ) {
        // -104 dp becomes a negative pixel offset, and translationYBy adds it to the current
        // translation, so the drawer moves up from wherever it already sits.
        val offset = context dpToPx OFFSET_PRIMARY_CLOSE

        val drawerAnimator = view.animate()
        drawerAnimator.scaleX(SCALE_DEFAULT)
        drawerAnimator.translationYBy(offset)
        drawerAnimator.duration = ANIMATION_DURATION_MS
        drawerAnimator.interpolator = context loadInterpolator R.anim.easing_in_out_064_0_057_1
        drawerAnimator.startDelay = DRAWER_START_DELAY_MS

        // The drawer motion starts 34 ms after this call and lasts 333 ms, so the fade queued
        // after 267 ms overlaps its tail. view.animate() returns the same animator, so the
        // interpolator and start delay set above also apply to the fade.
        delay(DRAWER_FADE_DELAY_MS)

        val textAnimator = view.animate()
        textAnimator.alpha(SCALE_NONE)
        textAnimator.duration = ANIMATION_DURATION_MS

        // onEnd runs as soon as the fade is queued, without waiting for either animation to
        // finish.
        onEnd()
    }

    override suspend fun animateCloseScrollContent(
        scrollContent: NestedScrollView
    ) {
        delay(SCROLL_DELAY_MS)

        scrollContent.smoothScrollTo(
            0,
            0,
            SCROLL_DURATION_MS
        )
    }

    override fun animateBodyCornerRadius(context: Context, bodyDefault: FrameLayout) {
        bodyDefault.animateCornerRadius(
            endRadius = context dpToPx CORNER_RADIUS_BODY_DEFAULT,
            duration = ANIMATION_DURATION_MS,
            interpolator = context loadInterpolator R.anim.easing_in_out_033_0_067_1
        )
    }

    companion object {
        private const val ANIMATION_DURATION_MS = 333L
        private const val SCROLL_DURATION_MS = 333
        private const val SCROLL_DELAY_MS = 167L
        private const val DRAWER_FADE_DELAY_MS = 267L
        private const val DRAWER_START_DELAY_MS = 34L
        private const val SCALE_DEFAULT = 1f
        private const val SCALE_NONE = 0f
        private const val OFFSET_PRIMARY_CLOSE = -104
        private const val CORNER_RADIUS_BODY_DEFAULT = 24
    }
}
