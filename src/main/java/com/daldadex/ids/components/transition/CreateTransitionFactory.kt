/*
 * Builds an ICreateTransition by reified type. Only CreateChangeBoundsAndScaleX is mapped, and any
 * other requested type throws IllegalArgumentException.
 */
package com.daldadex.ids.components.transition

object CreateTransitionFactory {
	inline fun<reified T: ICreateTransition, reified R :ConfigTransition> create(transitionConfig: R): T {
		return when (T::class) {
			CreateChangeBoundsAndScaleX::class -> CreateChangeBoundsAndScaleX(
				transitionConfig = transitionConfig
			)
			else -> throw IllegalArgumentException("This class is not configured inside the factory!")
		} as T
	}
}
