/*
 * Turns a list of remote text-information responses into one screen model. The header label and
 * description come from the first response, and the fields of every response are flattened, in
 * order, into a single list of title, text and bullet items. mapItems emits each field's title
 * followed by its descriptions, so the order of the list is what groups them.
 */
package br.com.daldadex.iti.creditcard.features.textsinformation.presentation.mappers

import br.com.daldadex.iti.creditcard.features.textsinformation.presentation.model.TextInformationBulletMessageViewData
import br.com.daldadex.iti.creditcard.features.textsinformation.presentation.model.TextInformationDescriptionsViewData
import br.com.daldadex.iti.creditcard.features.textsinformation.presentation.model.TextsInformationItemViewData
import br.com.daldadex.iti.creditcard.features.textsinformation.presentation.model.TextsInformationTitleViewData
import br.com.daldadex.iti.creditcard.features.textsinformation.presentation.model.TextsInformationViewData
import br.com.daldadex.iti.creditcard.features.textsinformation.remote.model.FieldsTextsInformation
import br.com.daldadex.iti.creditcard.features.textsinformation.remote.model.TextInformationType
import br.com.daldadex.iti.creditcard.features.textsinformation.remote.model.TextsInformationResponse

object TextsInformationMapper {
    fun toViewData(textsInformationResponse: List<TextsInformationResponse>): TextsInformationViewData {
        // first() throws NoSuchElementException on an empty list, so callers must pass at least
        // one response; later responses contribute only their items.
        val label = textsInformationResponse.first().label
        val description = textsInformationResponse.first().description
        val fieldsTextsInformation = mutableListOf<FieldsTextsInformation>()
        // Appends every response's items in input order, e.g. two responses with 2 and 3 fields
        // give 5 fields.
        textsInformationResponse.map { fieldsTextsInformation.addAll(it.items) }
        val items = mapItems(fieldsTextsInformation)
        return TextsInformationViewData(label, description, items)
    }

    private fun mapItems(list: List<FieldsTextsInformation>): List<TextsInformationItemViewData> {
        val items = mutableListOf<TextsInformationItemViewData>()
        list.forEach {
            items.add(TextsInformationTitleViewData(it.label))
            it.descriptions.forEach { descriptions ->
                val type = try {
                    // The match ignores case: "bullet" becomes BULLET, and a name with no enum
                    // constant throws and falls back to UNKNOWN.
                    TextInformationType.valueOf(descriptions.type.uppercase())
                } catch (e: IllegalArgumentException) {
                    TextInformationType.UNKNOWN
                }
                when (type) {
                    TextInformationType.TEXT -> items.add(TextInformationDescriptionsViewData(descriptions.value))
                    TextInformationType.BULLET -> items.add(TextInformationBulletMessageViewData(descriptions.value))
                    // Unrecognized types produce no item
                    else -> {
                    }
                }
            }
        }
        return items
    }
}
