/*
 * A marker type with no members that bounds the selectable item type.
 */
package br.com.daldadex.iti.safelist.presentation.customview.selectorList.base

interface SafeListSelectableList<T : SafeListSelectableItem>
