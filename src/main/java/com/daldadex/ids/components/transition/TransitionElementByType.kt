/*
 * Tells which element of a group is expanding or collapsing: the first, the last, or another one
 * identified by its index. CreateConfigTransitionFactory maps each case to a config.
 */
package com.daldadex.ids.components.transition

sealed interface TransitionElementByType {
    sealed class ExpandTransitionElementByType: TransitionElementByType {
        object ExpandFirstTransition: ExpandTransitionElementByType()
        object ExpandLastTransition: ExpandTransitionElementByType()
        data class ExpandOthersTransition(val index: Int): ExpandTransitionElementByType()
    }

    sealed class CollapseTransitionElementByType: TransitionElementByType {
        object CollapseFirstTransition: CollapseTransitionElementByType()
        object CollapseLastTransition: CollapseTransitionElementByType()
        data class CollapseOthersTransition(val index: Int): CollapseTransitionElementByType()
    }
}
