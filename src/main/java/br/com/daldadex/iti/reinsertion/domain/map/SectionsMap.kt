/*
 * Concatenates every section's funds into one new list, section by section, and yields an empty
 * list for no sections.
 */
package br.com.daldadex.iti.reinsertion.domain.map

import br.com.daldadex.iti.reinsertion.domain.model.response.Fund
import br.com.daldadex.iti.reinsertion.domain.model.response.Section

fun List<Section>.flattenFunds() = fold(arrayListOf<Fund>()) { acc, section ->
    acc.addAll(section.funds)
    acc
}
