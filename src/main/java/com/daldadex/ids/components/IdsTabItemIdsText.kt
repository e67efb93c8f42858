/*
 * Function0 that, when invoked, finds the tab item's IdsText view by id.
 */
package com.daldadex.ids.components

import com.daldadex.ids.components.ids_tab_group.R

private class IdsTabItemIdsText(private val tabItem: IdsTabItem) : Function0<IdsText> {
    override fun invoke(): IdsText {
        return tabItem.findViewById(R.id.idsText)
    }
}
