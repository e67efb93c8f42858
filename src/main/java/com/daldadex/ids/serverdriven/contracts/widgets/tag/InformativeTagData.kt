/*
 * Holds the contrast, type and optional view style that the tag style mapper combines.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.tag

data class InformativeTagData(
	val contrast: IDSInformativeTagWidget.Contrast,
	val type: IDSInformativeTagWidget.InformativeTagType,
	val viewStyle: IDSInformativeTagWidget.Style?
)
