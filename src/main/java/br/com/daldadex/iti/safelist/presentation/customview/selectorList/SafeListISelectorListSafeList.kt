/*
 * Ties the selectable list contract to SelectorItemDataSafeList items, the type
 * SafeListSelectorList implements.
 */
package br.com.daldadex.iti.safelist.presentation.customview.selectorList

import br.com.daldadex.iti.safelist.presentation.customview.selectorList.base.SafeListSelectableList

internal interface SafeListISelectorListSafeList : SafeListSelectableList<SafeListSelectorList.SelectorItemDataSafeList>
