/*
 * Function0 that, when invoked, finds the tab item's IdsNumberBadge view by id.
 */
package com.daldadex.ids.components

import com.daldadex.ids.components.ids_tab_group.R

private class IdsTabItemIdsNumberBadge(private val tabItem: IdsTabItem) :
    Function0<IdsNumberBadge> {
    override fun invoke(): IdsNumberBadge {
        return tabItem.findViewById(R.id.idsNumberBadge)
    }
}
