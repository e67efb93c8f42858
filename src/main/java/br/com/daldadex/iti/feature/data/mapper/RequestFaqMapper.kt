/*
 * Converts FAQ responses of two shapes, search results and FAQ listings, into plain
 * RequestFaqResponse and RequestFaqItemResponse objects. mapResponse picks the outer shape, and
 * then each item is rebuilt field by field according to its own subtype. Any other type raises
 * UnknownVoException at either level.
 */
package br.com.daldadex.iti.feature.data.mapper

import br.com.daldadex.iti.feature.data.UnknownVoException
import br.com.daldadex.iti.feature.data.response.ItemDataFaqVO
import br.com.daldadex.iti.feature.data.response.RequestFaqItauVO
import br.com.daldadex.iti.feature.data.response.RequestFaqItemResponse
import br.com.daldadex.iti.feature.data.response.RequestFaqResponse
import br.com.daldadex.iti.feature.data.response.RequestSearchItauVO
import br.com.daldadex.iti.feature.data.response.SearchItemVO

object RequestFaqMapper {

    /**
     * Builds the same item as the SearchItemVO branch of mapItemResponse, wrapping the single
     * contactUs and relatedFaqsId values into one-element lists.
     */
    fun toItemResponse(response: SearchItemVO): RequestFaqItemResponse {
        return RequestFaqItemResponse(
            vTheme = response.subject,
            vChannels = response.channels,
            vContactUs = listOf(response.contactUs),
            vIdFaq = response.id,
            vRelatedFaqsId = listOf(response.relatedFaqsId),
            vLinks = response.links3,
            vQuestion = response.question3,
            vHasRelationship = response.hasRelationship,
            vProduct = response.product,
            vAnswer = response.answer3
        )
    }

    /**
     * Input and output share the base type, but only the two VO subtypes are accepted, so passing
     * an already mapped plain response throws UnknownVoException.
     */
    fun mapResponse(response: RequestFaqResponse): RequestFaqResponse {
        return when (response) {
            is RequestSearchItauVO -> RequestFaqResponse(vFaqs = response.items.mapItemResponses())
            is RequestFaqItauVO -> RequestFaqResponse(vFaqs = response.items.mapItemResponses())
            else -> throw UnknownVoException()
        }
    }

    /**
     * Keeps order and size; an empty list maps to an empty list.
     */
    private fun List<RequestFaqItemResponse>.mapItemResponses(): List<RequestFaqItemResponse> {
        return map { it.mapItemResponse() }
    }

    /**
     * ItemDataFaqVO passes its lists through unchanged and always sets vHasRelationship to false;
     * an item of neither subtype aborts the whole response with UnknownVoException.
     */
    private fun RequestFaqItemResponse.mapItemResponse(): RequestFaqItemResponse {
        return when (val itemResponse: RequestFaqItemResponse = this) {
            is ItemDataFaqVO -> RequestFaqItemResponse(
                vTheme = itemResponse.theme,
                vChannels = itemResponse.chanels,
                vContactUs = itemResponse.themeSac,
                vIdFaq = itemResponse.idFaq,
                vRelatedFaqsId = itemResponse.relatedFaqs,
                vLinks = itemResponse.links,
                vQuestion = itemResponse.question,
                vHasRelationship = false,
                vProduct = itemResponse.productName,
                vAnswer = itemResponse.answer
            )
            is SearchItemVO -> RequestFaqItemResponse(
                vTheme = itemResponse.subject,
                vChannels = itemResponse.channels,
                vContactUs = listOf(itemResponse.contactUs),
                vIdFaq = itemResponse.id,
                vRelatedFaqsId = listOf(itemResponse.relatedFaqsId),
                vLinks = itemResponse.links3,
                vQuestion = itemResponse.question3,
                vHasRelationship = itemResponse.hasRelationship,
                vProduct = itemResponse.product,
                vAnswer = itemResponse.answer3
            )
            else -> throw UnknownVoException()
        }
    }
}
