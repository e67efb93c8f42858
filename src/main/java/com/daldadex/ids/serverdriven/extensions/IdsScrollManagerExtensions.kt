/*
 * Checks the scroll, section, swipe and section-visibility conditions of a scroll manager widget
 * against the scroll state that the caller reports. Before each comparison, the condition's enum
 * is mapped by name to the model enum, so both enums must share constant names. getTotal adds up
 * the supplier values up to an index.
 */
package com.daldadex.ids.serverdriven.extensions

import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.IDSScrollManagerWidget
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.model.ScrollReference
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.model.SectionReference
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.model.SectionVisibility
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.model.SwipeDirection

const val SCROLL_0_PERCENT = 0
const val SCROLL_100_PERCENT = 100
const val ERROR_MARGIN_3 = 3
const val ERROR_MARGIN_2 = 2

internal fun IDSScrollManagerWidget.ScrollCondition.isValid(
    currentPercent: Int,
    orientation: ScrollReference
): Boolean {
    // Both bounds are inclusive: with start 20 and end 40, both 20 and 40 match.
    return currentPercent <= endPercent && startPercent <= currentPercent &&
            orientation == ScrollReference.findByName(scrollMoveReference.name)
}

internal fun IDSScrollManagerWidget.SectionCondition.isValid(
    section: Int,
    sectionReference: SectionReference
): Boolean {
    return section == sectionIndex && sectionReference == SectionReference.findByName(referenceSection.name)
}

internal fun IDSScrollManagerWidget.SwipeCondition.isValid(
    currentScrollPercent: Int,
    orientation: SwipeDirection
): Boolean {
    // Only exactly 0 or 100 percent counts as top or bottom; any value between them yields null.
    val currentSwipePosition = when (currentScrollPercent) {
        SCROLL_0_PERCENT -> IDSScrollManagerWidget.ScrollPosition.TOP
        SCROLL_100_PERCENT -> IDSScrollManagerWidget.ScrollPosition.BOTTOM
        else -> null
    }
    return scrollPosition == currentSwipePosition && SwipeDirection.findByName(swipeDirection.name) == orientation
}

internal fun IDSScrollManagerWidget.SectionVisibilityCondition.isValidEvent(
    section: Int,
    scrollReference: ScrollReference,
    sectionVisibility: SectionVisibility,
    visibilityPercentage: Int?,
): Boolean {
    val currentReference = ScrollReference.findByName(scrollMoveReference.name)
    // A condition with reference ANY matches every scroll direction.
    val referenceCondition = currentReference == ScrollReference.ANY || currentReference == scrollReference

    var isValid = sectionIndex == section &&
            SectionVisibility.findByName(this.sectionVisibility.name) == sectionVisibility && referenceCondition

    if (isValid && this.sectionVisibility == IDSScrollManagerWidget.ScrollVisibility.PARTIAL_VISIBLE) {
        // The window runs from 2 below to 3 above the reported value, with an exclusive end. A
        // report of 50 gives 48 until 53, so 48 through 52 pass. A null report gives the empty
        // range 0 until 0, so the check fails.
        val minVisibilityPercentage = visibilityPercentage?.minus(ERROR_MARGIN_2) ?: 0
        val maxVisibilityPercentage = visibilityPercentage?.plus(ERROR_MARGIN_3) ?: 0
        val range = minVisibilityPercentage until maxVisibilityPercentage

        isValid = (this.visibilityPercentage in range)
    }

    return isValid
}

internal fun List<() -> Int>.getTotal(key: Int): Int {
    // Suppliers returning 10, 20 and 30 with key 1 give 30. Suppliers past the key are never
    // invoked.
    return foldIndexed(0) { index, acc, nextItem ->
        acc + if (index <= key) nextItem.invoke() else 0
    }
}
