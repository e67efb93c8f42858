/*
 * Extension helpers turn a FAB's variant and state into suffixes appended after its view style.
 */
@file:JvmName("IdsFloatActionButtomStyleMapperKt")

package com.daldadex.ids.serverdriven.contracts.widgets.buttons.fab

fun FloatActionButtonWidgetStyleData.getVariant() =
    when (variant) {
        IDSFloatActionButtonWidget.Variant.EXTENDED -> ".$variant"
        IDSFloatActionButtonWidget.Variant.STANDARD -> ".Without.Label"
    }

fun FloatActionButtonWidgetStyleData.getState() =
    when (state) {
        // Every state matched here adds nothing.
        IDSFloatActionButtonWidget.State.ENABLED,
        IDSFloatActionButtonWidget.State.HOVER,
        -> ""
    }
