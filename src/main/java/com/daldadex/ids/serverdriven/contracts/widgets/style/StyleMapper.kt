/*
 * Declares an internal contract that turns a string id into an integer style.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.style

internal interface StyleMapper {
	fun toStyle(id: String): Int
}
