/*
 * Bundles a list screen's header, its typed list configuration and an optional main button.
 */
package br.com.daldadex.iti.pix.keys.customviews.params

import com.daldadex.ids.components.model.DataItemView

data class PixMyKeysTemplateListScreenParams<T, L : DataItemView>(
    val header: Header,
    val listConfig: ListConfig<T, L>,
    val mainButton: MainButton? = null
)
