/*
 * Mutable draft of one brand, with its grouping codes and request deadline.
 */
package com.daldadex.iti.features.openbankinguserconsent.model.domain

data class DraftInstitution(
    var brandId: String,
    var brandName: String,
    var groupingData: List<DraftGroupingData>,
    var requestDeadline: Int
)
