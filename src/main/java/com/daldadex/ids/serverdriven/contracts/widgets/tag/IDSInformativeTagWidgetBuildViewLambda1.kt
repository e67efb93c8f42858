package com.daldadex.ids.serverdriven.contracts.widgets.tag

import com.daldadex.ids.components.IdsInformativeTag
import com.daldadex.ids.serverdriven.R

/**
 * Sets the received text on the tag and, for the ON_DARK contrast, paints it white.
 */
internal class IDSInformativeTagWidgetBuildViewLambda1(
	private val tag: IdsInformativeTag,
	private val widget: IDSInformativeTagWidget
) : (String?) -> Unit {

	override fun invoke(text: String?) {
		// A null text leaves the tag's current text and color unchanged.
		if (text != null) {
			tag.setText(text)
			// Only ON_DARK overrides the text color, with white; other contrasts keep the color
			// from the tag's style.
			if (widget.styleConfig.contrast == IDSInformativeTagWidget.Contrast.ON_DARK) {
				tag.setTextColor(tag.resources.getColor(R.color.iti_ds_serverdriven_white))
			}
		}
	}
}
