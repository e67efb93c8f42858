package com.daldadex.ids.serverdriven.contracts.widgets.style

/**
 * T is whatever input selects the style: a contrast String for the shimmer, `InformativeTagData`
 * for the tag.
 */
interface DataStyleMapper<T> {

    /**
     * Responsible for mapping the view data (style/data) to the corresponding style id
     * @param [data] Specific data (WidgetStyle/Data or objects) necessary to convert to the corresponding style Id.
     * @return [Int] Corresponding style to View
     */
    fun mapDataToStyleId(data: T): Int

}
