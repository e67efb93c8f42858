/*
 * Wraps an IdsText as a function from String to Unit that sets the widget's text each time it is
 * invoked.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.text

import com.daldadex.ids.components.IdsText

internal class CreateTextWidgetLambda(private val thisApply: IdsText) : (String) -> Unit {
    override fun invoke(text: String) { thisApply.text = text }
}
