package br.com.daldadex.iti.feature.presentation.animation.transition

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.transition.ChangeBounds
import android.transition.TransitionValues
import android.view.ViewGroup
import br.com.daldadex.iti.feature.presentation.animation.menudrawer.MenuDrawerView
import br.com.daldadex.iti.feature.presentation.animation.transition.model.MenuTransitionData

/**
 * The shared-element transition of the menu: the bounds change, and a MenuDrawerView's corner
 * radius goes from the start corner to the end size, with the data's duration and interpolator.
 */
class MenuTransition(private val transitionData: MenuTransitionData) : ChangeBounds() {

    init {
        duration = transitionData.duration
        interpolator = transitionData.interpolator
        transitionData.listener?.let { addListener(it) }
    }

    override fun createAnimator(
        sceneRoot: ViewGroup,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        val bounds = super.createAnimator(sceneRoot, startValues, endValues)
        val drawer = endValues?.view as? MenuDrawerView ?: return bounds
        val data = transitionData.menuDrawerAnimatorData
        val corner = ValueAnimator.ofFloat(data.startCorner, data.endSize).apply {
            duration = data.duration
            addUpdateListener { drawer.setCornerRadius(it.animatedValue as Float) }
        }
        return AnimatorSet().apply { playTogether(listOfNotNull(bounds, corner)) }
    }
}
