/*
 * Builds a SectionView holding a new KeyValueInlineView filled with the given key and value.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.customviews

import br.com.daldadex.iti.mybusinessmanage.presentation.resources.SectionFactory

fun SectionFactory.makeKeyValueInlineView(
    key: String,
    value: String
): SectionView {
    return SectionView(context).addSection(
        KeyValueInlineView(context).setKeyValue(key, value),
        null,
        color
    )
}
