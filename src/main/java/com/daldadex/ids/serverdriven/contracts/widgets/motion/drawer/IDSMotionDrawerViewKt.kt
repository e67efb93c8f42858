@file:JvmName("IDSMotionDrawerViewKt")

package com.daldadex.ids.serverdriven.contracts.widgets.motion.drawer

// Maps an opacity in 0..1 to 0..255; negative values give 0, any other out-of-range value gives 255.
internal fun Float.toAlphaInt(): Int =
    if (this < 0.0f) 0 else if (this in 0.0f..1.0f) (this * 255).toInt() else 255
