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
     * The single contactUs and relatedFaqsId values are each wrapped in a one-element list.
     */
    fun toItemResponse(response: SearchItemVO): RequestFaqItemResponse {
        return RequestFaqItemResponse(
            subject = response.subject,
            channels = response.channels,
            contactUs = listOf(response.contactUs),
            id = response.id,
            relatedFaqsId = listOf(response.relatedFaqsId),
            links3 = response.links3,
            question3 = response.question3,
            hasRelationship = response.hasRelationship,
            product = response.product,
            answer3 = response.answer3
        )
    }

    /**
     * Only the two search and FAQ VO types are accepted. A plain RequestFaqResponse or any other
     * subtype throws UnknownVoException instead of passing through.
     */
    fun mapResponse(response: RequestFaqResponse): RequestFaqResponse {
        return when (response) {
            is RequestSearchItauVO -> RequestFaqResponse(items = response.items.mapItemResponses())
            is RequestFaqItauVO -> RequestFaqResponse(items = response.items.mapItemResponses())
            else -> throw UnknownVoException()
        }
    }

    private fun List<RequestFaqItemResponse>.mapItemResponses(): List<RequestFaqItemResponse> {
        return map { it.mapItemResponse() }
    }

    private fun RequestFaqItemResponse.mapItemResponse(): RequestFaqItemResponse {
        // One unknown item type throws and aborts the whole list, so no partial result is
        // returned.
        return when (val itemResponse: RequestFaqItemResponse = this) {
            is ItemDataFaqVO -> RequestFaqItemResponse(
                subject = itemResponse.theme2,
                channels = itemResponse.channels,
                contactUs = itemResponse.themeSac,
                id = itemResponse.idFaq,
                relatedFaqsId = itemResponse.relatedFaqs,
                links3 = itemResponse.links2,
                question3 = itemResponse.question2,
                hasRelationship = false,
                product = itemResponse.productName,
                answer3 = itemResponse.answer2
            )
            is SearchItemVO -> RequestFaqItemResponse(
                subject = itemResponse.subject,
                channels = itemResponse.channels,
                contactUs = listOf(itemResponse.contactUs),
                id = itemResponse.id,
                relatedFaqsId = listOf(itemResponse.relatedFaqsId),
                links3 = itemResponse.links3,
                question3 = itemResponse.question3,
                hasRelationship = itemResponse.hasRelationship,
                product = itemResponse.product,
                answer3 = itemResponse.answer3
            )
            else -> throw UnknownVoException()
        }
    }
}
