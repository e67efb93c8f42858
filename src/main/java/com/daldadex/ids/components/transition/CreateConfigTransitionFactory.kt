/*
 * Maps an element position to the ConfigTransition that supplies its timing and scale data. The
 * public entry splits on expand versus collapse, and each private helper picks the first, last or
 * other variant. Only the other variants carry an index, which is passed on. Because the hierarchy
 * is sealed, both when expressions are exhaustive, so a new variant will not compile until it is
 * mapped here.
 */
package com.daldadex.ids.components.transition

import com.daldadex.ids.components.transition.manager.type.collapse.CreateCollapseFirstTransition
import com.daldadex.ids.components.transition.manager.type.collapse.CreateCollapseLastTransition
import com.daldadex.ids.components.transition.manager.type.collapse.CreateCollapseOthersTransition
import com.daldadex.ids.components.transition.manager.type.expand.CreateExpandFirstTransition
import com.daldadex.ids.components.transition.manager.type.expand.CreateExpandLastTransition
import com.daldadex.ids.components.transition.manager.type.expand.CreateExpandOthersTransition

object CreateConfigTransitionFactory {
    fun createConfigTransition(transitionTypeByPosition: TransitionElementByType): ConfigTransition {
        return when (transitionTypeByPosition) {
            is TransitionElementByType.ExpandTransitionElementByType ->
                createExpandTransition(transitionTypeByPosition)

            is TransitionElementByType.CollapseTransitionElementByType ->
                createCollapseTransition(transitionTypeByPosition)
        }
    }

    /**
     * Each call builds a new config object; for example, ExpandOthersTransition(2) yields
     * CreateExpandOthersTransition(2).
     */
    private fun createExpandTransition(type: TransitionElementByType.ExpandTransitionElementByType): ConfigTransition {
        return when (type) {
            is TransitionElementByType.ExpandTransitionElementByType.ExpandFirstTransition ->
                CreateExpandFirstTransition()

            is TransitionElementByType.ExpandTransitionElementByType.ExpandLastTransition ->
                CreateExpandLastTransition()

            is TransitionElementByType.ExpandTransitionElementByType.ExpandOthersTransition ->
                CreateExpandOthersTransition(type.index)
        }
    }

    /**
     * Mirrors the expand helper for collapse positions, again passing the index only for the other
     * variant.
     */
    private fun createCollapseTransition(type: TransitionElementByType.CollapseTransitionElementByType): ConfigTransition {
        return when (type) {
            is TransitionElementByType.CollapseTransitionElementByType.CollapseFirstTransition ->
                CreateCollapseFirstTransition()

            is TransitionElementByType.CollapseTransitionElementByType.CollapseLastTransition ->
                CreateCollapseLastTransition()

            is TransitionElementByType.CollapseTransitionElementByType.CollapseOthersTransition ->
                CreateCollapseOthersTransition(type.index)
        }
    }
}
