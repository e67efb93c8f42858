/*
 * Supplies a Transition; CreateChangeBoundsAndScaleX builds a new one on each call.
 */
package com.daldadex.ids.components.transition

import androidx.transition.Transition

interface ICreateTransition {
	fun getTransition(): Transition
}
