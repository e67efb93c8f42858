/*
 * Animation settings that pair a required duration with an optional delay, CubicBezier easing and
 * IDSAnimationListeners.
 */
package com.daldadex.ids.serverdriven.common.model

data class IDSAnimationConfig(
    val duration: Long,
    val delay: Long = 0,
    val cubicBezier: CubicBezier? = null,
    val listeners: IDSAnimationListeners? = null
)
