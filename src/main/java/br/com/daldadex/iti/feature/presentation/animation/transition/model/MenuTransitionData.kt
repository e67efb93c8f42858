/*
 * Carries the settings of a menu transition: the drawer's corner animation, the transition's
 * duration and interpolator, and an optional listener.
 */
package br.com.daldadex.iti.feature.presentation.animation.transition.model

import android.view.animation.Interpolator
import br.com.daldadex.iti.feature.presentation.animation.menudrawer.model.MenuDrawerAnimatorData
import br.com.daldadex.iti.feature.presentation.animation.transition.MenuTransitionListener

data class MenuTransitionData(
    val menuDrawerAnimatorData: MenuDrawerAnimatorData,
    val duration: Long,
    val listener: MenuTransitionListener?,
    val interpolator: Interpolator
)
