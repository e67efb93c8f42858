package com.daldadex.ids.components.animation

import android.view.animation.Interpolator

/**
 * startValue and endValue must always be given. Duration and delay default to 0, and the curve to
 * easeInOutSharp.
 */
internal data class ConfigValueAnimatorExpandable(
    /**
     * Variável que determina o tamanho da View a ser visualizado no começo da animação
     */
    val startValue: Int,
    /**
     * Variável que determina o tamanho da View a ser visualizado no fim da animação
     */
    val endValue: Int,
    val duration: Long = 0,
    val delay: Long = 0,
    val interpolator: Interpolator = easeInOutSharp
)
