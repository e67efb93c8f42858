/*
 * Mutable pair of integer codes: a data relation and its sub-relation.
 */
package com.daldadex.iti.features.openbankinguserconsent.model.domain

data class DraftGroupingData(
    var dataRelationCode: Int,
    var subDataRelationCode: Int
)
