/*
 * Keeps a view's background in step with a bound color. Setup builds a color animator factory and
 * then observes the binding; each new color either paints the view at once or animates from the
 * last painted color. currentColor is the shared state and is written on every animator frame, so
 * a change that arrives mid-animation starts from the color on screen.
 */
package com.daldadex.ids.serverdriven.delegates.motion

import android.view.View
import br.com.zup.beagle.android.utils.observeBindChanges
import br.com.zup.beagle.android.widget.RootView
import com.daldadex.ids.serverdriven.common.factory.ValueAnimatorFactory
import com.daldadex.ids.serverdriven.common.model.AnimationConfig
import com.daldadex.ids.serverdriven.common.model.IDSColorOptions
import com.daldadex.ids.serverdriven.extensions.getColor

internal class IDSDynamicBackgroundComponentImpl(
    override val dynamicBackground: IDSDynamicBackgroundComponent.IDSDynamicBackground,
) : IDSDynamicBackgroundComponent {
    /**
     * Null until the first color is painted; this null check decides between painting directly and
     * animating.
     */
    private var currentColor: Int? = null
    private lateinit var valueAnimatorFactory: ValueAnimatorFactory

    override fun setupDynamicBackground(
        rootView: RootView,
        view: View,
    ) {
        val animationConfig =
            AnimationConfig(
                duration = dynamicBackground.animationConfig.duration,
                delay = dynamicBackground.animationConfig.delay,
                interpolator = dynamicBackground.animationConfig.cubicBezier?.toInterpolator(),
            )

        // Assigned before the binding is observed, because every color after the first needs the
        // factory; animator frames whose value is not an Int are skipped.
        valueAnimatorFactory =
            ValueAnimatorFactory(animationConfig) {
                if (it.animatedValue is Int) {
                    updateBackgroundColor(view, it.animatedValue as Int)
                }
            }

        // A null color from the binding is ignored, so the background stays as it was.
        observeBindChanges(rootView, view, dynamicBackground.color) { colorOptions ->
            colorOptions?.let { animateBackgroundColor(rootView, view, it) }
        }
    }

    private fun animateBackgroundColor(
        rootView: RootView,
        view: View,
        color: IDSColorOptions,
    ) {
        val newValue = color.getColor(rootView, 0)
        // The first color is applied directly; later changes animate from the current color.
        if (currentColor != null) {
            val valuesBackgroundAnimator = valueAnimatorFactory.createOfColors(currentColor!!, newValue)
            valuesBackgroundAnimator.start()
        } else {
            updateBackgroundColor(view, newValue)
        }
    }

    private fun updateBackgroundColor(
        view: View,
        color: Int,
    ) {
        view.setBackgroundColor(color)
        currentColor = color
    }
}
