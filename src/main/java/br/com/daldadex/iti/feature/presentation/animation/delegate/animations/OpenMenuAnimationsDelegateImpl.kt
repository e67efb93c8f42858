/*
 * Plays the menu-opening animations. The primary drawer settles into place, and the secondary
 * drawer slides down and narrows before it signals completion. After a short coroutine delay, the
 * container switches its background and runs a MotionLayout transition. Offsets are dp constants
 * converted to pixels, and all timing values are in milliseconds.
 */
package br.com.daldadex.iti.feature.presentation.animation.delegate.animations

import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.constraintlayout.motion.widget.MotionLayout
import br.com.daldadex.iti.feature.presentation.animation.menudrawer.MenuDrawerView
import br.com.daldadex.iti.feature.presentation.extension.dpToPx
import br.com.daldadex.iti.feature.presentation.extension.loadInterpolator
import br.com.daldadex.iti.menu.R
import com.daldadex.ids.components.extension.resolveColorAttr
import com.daldadex.ids.components.extension.resolveDimenAttr
import kotlinx.coroutines.delay

class OpenMenuAnimationsDelegateImpl : OpenMenuAnimationsDelegate {

    override fun animateOpenDrawerPrimary(context: Context, drawerPrimary: MenuDrawerView) {
        val radius = context resolveDimenAttr R.attr.ids_size_general_12x
        val translationY = context dpToPx OFFSET_PRIMARY_OPEN

        val drawerAnimator = drawerPrimary.animate()
        // Corner radius and horizontal scale are applied at once, while vertical scale and
        // translation are animated. The animator starts by itself on the next frame, so these
        // direct sets take effect before it runs.
        drawerPrimary.setCornerRadius(radius)
        drawerPrimary.scaleX = SCALE_SETTLE

        drawerAnimator.scaleY(SCALE_SETTLE)
        drawerAnimator.translationY(translationY)
        drawerAnimator.duration = TRANSITION_10MS
    }

    override fun animateOpenDrawerSecondary(
        context: Context,
        drawerSecondary: MenuDrawerView,
        onEnd: () -> Unit
    ) {
        val translationY = context dpToPx OFFSET_SECONDARY_OPEN

        val drawerAnimator = drawerSecondary.animate()

        // Alpha jumps to full opacity instead of animating. translationY is an absolute target of
        // 92 dp, unlike the relative offset used when closing.
        drawerSecondary.alpha = SCALE_SETTLE

        drawerAnimator.translationY(translationY)
        drawerAnimator.scaleX(SCALE_EXPAND)
        drawerAnimator.interpolator = context loadInterpolator R.anim.easing_in_out_057_0_0_1
        drawerAnimator.duration = SECONDARY_DURATION_MS
        drawerAnimator.startDelay = SECONDARY_START_DELAY_MS
        // onEnd fires only after the 67 ms delay plus the 433 ms run, about 500 ms after the call.
        drawerAnimator.withEndAction {
            onEnd()
        }
    }

    override suspend fun animateOpenContainer(
        context: Context,
        layout: MotionLayout
    ) {
        delay(CONTAINER_DELAY_MS)

        val rootBackground = ColorDrawable(
            context resolveColorAttr R.attr.ids_color_contrast_onLight
        )

        layout.background = rootBackground
        // The transition must be selected before transitionToEnd, which then plays
        // transitionMenuOpen from its start state to its end state.
        layout.setTransition(R.id.transitionMenuOpen)
        layout.transitionToEnd()
    }

    companion object {
        private const val TRANSITION_10MS = 100L
        private const val SECONDARY_DURATION_MS = 433L
        private const val SECONDARY_START_DELAY_MS = 67L
        private const val CONTAINER_DELAY_MS = 67L
        private const val SCALE_SETTLE = 1f
        private const val SCALE_EXPAND = 0.95f
        private const val OFFSET_PRIMARY_OPEN = 24
        private const val OFFSET_SECONDARY_OPEN = 92
    }
}
