package com.daldadex.ids.serverdriven.contracts.widgets.tag

import com.daldadex.ids.components.IdsInformativeTag

/**
 * Sets the received text as the tag's content description.
 */
internal class IDSInformativeTagWidgetBuildViewLambda2(
	private val tag: IdsInformativeTag
) : (String?) -> Unit {

	override fun invoke(contentDescription: String?) {
		// A null value leaves any existing content description in place rather than clearing it.
		if (contentDescription != null) {
			tag.contentDescription = contentDescription
		}
	}
}
