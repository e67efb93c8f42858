/*
 * Runs two value animations that start at once and take duration and interpolator from
 * InfoAnimation. animateColor blends two ARGB colours and passes each frame's colour to a
 * callback. animatePageChange scrolls a ViewPager2 toward a target page by fake-dragging it pixel
 * by pixel.
 */
package br.com.daldadex.iti.coach.extension

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import androidx.viewpager2.widget.ViewPager2

internal fun animateColor(
    configAnimationArgbEvaluator: ConfigAnimationArgbEvaluator,
    onUpdateColor: ((Int) -> Unit),
    onStartAnimation: () -> Unit
) {
    // ArgbEvaluator blends each colour channel separately, so every animated value is still a
    // packed colour Int and the cast in the update listener holds.
    val colorAnimator = ValueAnimator.ofObject(
        ArgbEvaluator(),
        configAnimationArgbEvaluator.colorsInterpolation.initialColor,
        configAnimationArgbEvaluator.colorsInterpolation.finalColor
    ).apply {
        duration = configAnimationArgbEvaluator.infoAnimation.duration
        interpolator = configAnimationArgbEvaluator.infoAnimation.interpolator
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                onStartAnimation()
            }

            override fun onAnimationEnd(animation: Animator) {
                // No-op
            }

            override fun onAnimationCancel(animation: Animator) {
                // No-op
            }

            override fun onAnimationRepeat(animation: Animator) {
                // No-op
            }
        })
    }

    colorAnimator.addUpdateListener {
        val color = it.animatedValue as Int
        onUpdateColor(color)
    }
    colorAnimator.start()
}

internal fun ViewPager2.animatePageChange(page: Int, infoAnimation: InfoAnimation) {
    // The end offset is the page width times the page delta, e.g. width 1080, current 1, target 3
    // gives 2160; a negative delta scrolls backwards.
    val animator = ValueAnimator.ofInt(0, width * (page - currentItem)).apply {
        duration = infoAnimation.duration
        interpolator = infoAnimation.interpolator
        var previousValue = 0
        addUpdateListener { valueAnimator ->
            val currentValue = valueAnimator.animatedValue as Int
            // Only the change since the last frame is dragged because fakeDragBy takes an
            // increment, and the sign is flipped because a leftward drag moves to later pages.
            val currentPixels = (currentValue - previousValue).toFloat()
            fakeDragBy(-currentPixels)
            previousValue = currentValue
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The fake drag must begin before the first fakeDragBy, or those drag calls have
                // no effect.
                beginFakeDrag()
            }

            override fun onAnimationEnd(animation: Animator) {
                // No-op
            }

            override fun onAnimationCancel(animation: Animator) {
                // No-op
            }

            override fun onAnimationRepeat(animation: Animator) {
                // No-op
            }
        })
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // No-op
            }

            override fun onAnimationEnd(animation: Animator) {
                // Ending the fake drag lets ViewPager2 finish the scroll and settle on a page.
                endFakeDrag()
            }

            override fun onAnimationCancel(animation: Animator) {
                // No-op
            }

            override fun onAnimationRepeat(animation: Animator) {
                // No-op
            }
        })
    }
    animator.start()
}
