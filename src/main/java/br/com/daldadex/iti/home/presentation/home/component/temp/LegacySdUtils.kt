/*
 * Helpers for building Beagle widgets: chainable extensions set a widget's id, style or
 * accessibility and return that same widget, while factory functions produce UnitValue sizes in
 * REAL or PERCENT units.
 */
package br.com.daldadex.iti.home.presentation.home.component.temp

import br.com.zup.beagle.android.context.Bind
import br.com.zup.beagle.android.widget.Widget
import br.com.zup.beagle.android.widget.core.Accessibility
import br.com.zup.beagle.android.widget.core.Style
import br.com.zup.beagle.android.widget.core.UnitType
import br.com.zup.beagle.android.widget.core.UnitValue

/**
 * Mutates the receiver and returns it, so several calls can be chained on one widget.
 */
fun Widget.setId(id: String): Widget {
    this.id = id
    return this
}

fun Widget.applyStyle(style: Style): Widget {
    this.style = style
    return this
}

fun Widget.applyAccessibility(accessibility: Accessibility): Widget {
    this.accessibility = accessibility
    return this
}

fun unitReal(number: Double) =
    UnitValue(
        value = Bind.Value(number),
        type = UnitType.REAL
    )

/**
 * Converts the Int to Double so both overloads build the same value; for example 16 becomes
 * Bind.Value(16.0).
 */
fun unitReal(number: Int) =
    UnitValue(
        value = Bind.Value(number.toDouble()),
        type = UnitType.REAL
    )

fun unitPercent(number: Double) =
    UnitValue(
        value = Bind.Value(number),
        type = UnitType.PERCENT
    )

fun unitPercent(number: Int) =
    UnitValue(
        value = Bind.Value(number.toDouble()),
        type = UnitType.PERCENT
    )
