package com.daldadex.iti.features.creditcard.presentation.mappers

import com.daldadex.iti.features.creditcard.data.model.TextsInformationResponse
import com.daldadex.iti.features.creditcard.presentation.model.TextsInformationViewData

/** The texts of a category, in the server's order. */
object DeniedFaqViewDataMapper {
    fun map(data: List<TextsInformationResponse>): List<TextsInformationViewData> =
        data.map { TextsInformationViewData(it.title, it.description) }
}
