/*
 * Immutable holder for a list of DataItemView entries, compared by value.
 */
package br.com.daldadex.iti.multiplecard.domain.entity.tracking

import com.daldadex.ids.components.model.DataItemView

data class TrackingCheckoutItem(
    val idsSimpleListData: List<DataItemView>
)
