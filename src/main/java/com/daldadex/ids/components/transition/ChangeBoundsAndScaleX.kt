package com.daldadex.ids.components.transition

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.ViewGroup
import androidx.transition.ChangeBounds
import androidx.transition.TransitionValues
import com.daldadex.ids.components.animation.ConfigScaleData
import com.daldadex.ids.components.animation.ObjectAnimatorScaleX
import com.daldadex.ids.components.banner.IdsBannerItem

/**
 * Custom ChangeBounds transition.
 *
 * This transition animates changes to the bounds (position and size) of a view, and when the
 * target view is an [IdsBannerItem] it additionally animates its scale along the X-axis.
 *
 * @param configTransitionData The configuration data for the transition, including duration,
 *                             interpolator, and delay.
 * @param scaleData The configuration data for the X-axis scale animation.
 */
class ChangeBoundsAndScaleX(
	configTransitionData: ConfigTransitionData,
	private val scaleData: ConfigScaleData
) : ChangeBounds() {

	private val transitionData = configTransitionData

	init {
		duration = transitionData.duration
		startDelay = transitionData.delay
		interpolator = transitionData.interpolator
	}

	override fun createAnimator(
		sceneRoot: ViewGroup,
		startValues: TransitionValues?,
		endValues: TransitionValues?
	): Animator? {
		val parentAnimator = super.createAnimator(sceneRoot, startValues, endValues)
		if(startValues != null && endValues != null){
			val targetView = startValues.view as? IdsBannerItem
			targetView?.let{
				val animator = with(ObjectAnimatorScaleX) { targetView.createAnimator(scaleData) }
				val animatorSet = AnimatorSet().apply {
					playTogether(animator, parentAnimator)
				}
				return animatorSet
			}
			return parentAnimator
		}
		return null
	}
}
