package com.daldadex.ids.components.animation

import android.view.animation.Interpolator
import androidx.core.view.animation.PathInterpolatorCompat

/**
 * Tipo de [Interpolator] que começa lentamente: Aplica aceleração gradual quando a animação começa.
 */
internal val easeIn: Interpolator
    get() = PathInterpolatorCompat.create(0.42f, 0f, 1.0f, 1.0f)

/**
 * Tipo de [Interpolator] com aceleração mais intensa que [easeIn].
 */
internal val strongEaseIn: Interpolator
    get() = PathInterpolatorCompat.create(0.755f, 0.05f, 0.855f, 0.06f)

/**
 * Tipo de [Interpolator] equilibrado: Mistura suavização no início e no final da animação com uma leve desaceleração.
 */
internal val easeInOutMild: Interpolator
    get() = PathInterpolatorCompat.create(0.55f, 0f, 0.38f, 1.0f)

/**
 * Tipo de [Interpolator] com um perfil mais agressivo e direto: Aplica beziers mais abruptos para transições rápidas.
 */
internal val easeInOutSharpish: Interpolator
    get() = PathInterpolatorCompat.create(0.33f, 0f, 0.0f, 1.0f)

/**
 * Tipo de [Interpolator] que começa e termina lentamente, com aceleração notável apenas na parte média da animação.
 */
internal val easeInOutSlow: Interpolator
    get() = PathInterpolatorCompat.create(0.33f, 0f, 0.67f, 1.0f)

/**
 * Tipo de [Interpolator] com uma animação mais forte e rápida: Possui mais aceleração no início e desaceleração rápida
 * no final.
 */
internal val easeInOutStrong: Interpolator
    get() = PathInterpolatorCompat.create(0.65f, 0f, 0.06f, 1.0f)

/**
 * Tipo de [Interpolator] que cobre uma animação mais ampla: Começa e termina com uma suavidade moderada, sem
 * uma grande mudança de velocidade no meio da animação.
 */
internal val easeInOutWide: Interpolator
    get() = PathInterpolatorCompat.create(0.65f, 0f, 0.35f, 1.0f)

/**
 * Tipo de [Interpolator] que suaviza o início e o fim da animação.
 */
internal val easeInOutCubic: Interpolator
    get() = PathInterpolatorCompat.create(0.53f, 0f, 0.47f, 1.0f)

internal val easeOutExpo: Interpolator
    get() = PathInterpolatorCompat.create(0.16f, 1f, 0.3f, 1.0f)
