/*
 * Animator listener that hands the success data to the fragment once the animation it is attached
 * to ends.
 */
package br.com.daldadex.iti.migration.presentation.ondemand.migration

import android.animation.Animator
import br.com.daldadex.iti.migration.domain.vo.OnDemandSuccessVO
import br.com.daldadex.iti.migration.presentation.commons.listeners.AnimatorListener

class MoveToMiddleStepAnimatorListener internal constructor(
    private val fragment: OnDemandMigrationFragment,
    private val vo: OnDemandSuccessVO
) : AnimatorListener {

    /**
     * MoveToMiddleStepShowSuccessStep registers this on the rocket Lottie view, so showSuccess
     * runs only after that animation finishes.
     */
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        fragment.showSuccess(vo)
    }
}
