package com.daldadex.ids.serverdriven.contracts.widgets.buttons.fab

/**
 * Carries the three choices whose text forms the FAB style mapper joins into a style name.
 */
data class FloatActionButtonWidgetStyleData(
    val variant: IDSFloatActionButtonWidget.Variant,
    val viewStyle: IDSFloatActionButtonWidget.ViewStyle,
    val state: IDSFloatActionButtonWidget.State,
)
