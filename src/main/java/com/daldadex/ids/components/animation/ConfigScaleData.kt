package com.daldadex.ids.components.animation

import android.view.animation.Interpolator

/**
 * Defaults grow from 0.8 to full scale over 400, with no delay and easeInOutMedium.
 */
data class ConfigScaleData(
    val duration: Long = 400,
    val delay: Long = 0,
    /**
     * Variável que determina a escala a ser aplicada no início da animação
     */
    val fromScaleX: Float = 0.8f,
    /**
     * Variável que determina a escala a ser aplicada no fim da animação
     */
    val toScaleX: Float = 1f,
    val interpolator: Interpolator? = easeInOutMedium
)
