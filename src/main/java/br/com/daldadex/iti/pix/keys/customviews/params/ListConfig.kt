package br.com.daldadex.iti.pix.keys.customviews.params

import com.daldadex.ids.components.model.DataItemView

data class ListConfig<T, L : DataItemView>(
    val itemLayoutBuilder: (T, Int) -> L,
    val onItemClick: ((T, Int) -> Unit)?,
    val itemList: List<T>,
    val stackFromEnd: Boolean
)
