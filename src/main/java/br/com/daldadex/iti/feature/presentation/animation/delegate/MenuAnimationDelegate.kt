package br.com.daldadex.iti.feature.presentation.animation.delegate

import android.app.Activity
import br.com.daldadex.iti.feature.presentation.components.action.menustate.MenuUIState

/** The menu screen's own animations: opening, going back, and moving between its states. */
interface MenuAnimationDelegate {
    /** Opens the drawers and the container, then runs [onEnd]. */
    suspend fun runStartAnimations(activity: Activity, onEnd: () -> Unit)

    /** Closes the drawers and scrolls the content back, then runs [onEnd]. */
    suspend fun runBackAnimation(activity: Activity, onEnd: () -> Unit)

    fun stopAnimations(activity: Activity)

    suspend fun applyMenuState(activity: Activity, state: MenuUIState)
}
