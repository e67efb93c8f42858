/*
 * Immutable text content for a read-more screen: header, sections, three title-and-description
 * benefit pairs and an access link.
 */
package br.com.daldadex.iti.feature.domain.model

/**
 * All fourteen strings are non-null and must be supplied at construction.
 */
data class ReadMore(
    val header: String,
    val title: String,
    val description: String,
    val firstSectionText: String,
    val benefitsFirstTitle: String,
    val benefitsFirstDescription: String,
    val benefitsSecondTitle: String,
    val benefitsSecondDescription: String,
    val benefitsThirdTitle: String,
    val benefitsThirdDescription: String,
    val secondSectionText: String,
    val secondSectionDesc: String,
    val thirdSectionText: String,
    val accessLink: String,
)
