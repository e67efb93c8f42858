/*
 * Wraps a dialing code string such as "+55" in an OptionDDI.
 */
package com.daldadex.iti.features.pixkey.mapper

import com.daldadex.iti.features.pixkey.ui.customviews.selectddipopupindow.OptionDDI

fun String.toOptionDDI(): OptionDDI = OptionDDI(this)
