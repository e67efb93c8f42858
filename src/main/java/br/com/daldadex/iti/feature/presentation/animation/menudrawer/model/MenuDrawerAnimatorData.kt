package br.com.daldadex.iti.feature.presentation.animation.menudrawer.model

/** How the drawer's corner radius changes during a transition: from [startCorner] to [endSize]. */
data class MenuDrawerAnimatorData(
    val duration: Long,
    val endSize: Float,
    val startCorner: Float
)
