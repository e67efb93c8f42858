/*
 * Lets each item supply the DataItemView that the list adapter binds.
 */
package com.daldadex.ids.components

import com.daldadex.ids.components.model.DataItemView

interface IdsActionDataItem {
    fun getDataItemView(): DataItemView
}
