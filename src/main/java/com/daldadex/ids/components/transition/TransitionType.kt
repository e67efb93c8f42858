/*
 * Chooses expand or collapse when a view's transition is built.
 */
package com.daldadex.ids.components.transition

sealed class TransitionType {
	object Expand: TransitionType()
	object Collapse: TransitionType()
}
