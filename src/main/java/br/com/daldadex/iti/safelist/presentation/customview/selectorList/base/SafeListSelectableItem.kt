/*
 * An item whose mutable checked flag the selector adapter reads and writes.
 */
package br.com.daldadex.iti.safelist.presentation.customview.selectorList.base

interface SafeListSelectableItem {
    var isChecked: Boolean
}
