/*
 * Scores how well a text matches a list of keywords, or gives null.
 */
package br.com.daldadex.iti.feature.domain.search

interface LocalSearchEngine {

    fun matchScore(
        text: String,
        keywords: List<String>,
    ): Float?
}
