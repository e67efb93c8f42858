/*
 * Carries a positioned title and description for fee information. Title and description default to
 * defaultString(), and equality uses all three fields.
 */
package br.com.daldadex.iti.contratacao.presentation.model

import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString

class FeesInformationViewData (private val position: Int = 0,
                               private val title: String = defaultString(),
                               private val description: String = defaultString()) {

    override fun toString() = "FeesInformationViewData(position=$position, title=$title, description=$description)"

    /**
     * Starts from position and then mixes in title and then description. For example, position 2
     * becomes 62 plus the title hash, and that sum is multiplied by 31 before the description hash
     * is added.
     */
    override fun hashCode(): Int {
        var result = position
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeesInformationViewData) return false

        // Position is checked first, so a different position returns false before any string
        // comparison.
        if (position != other.position) return false
        return title == other.title
                && description == other.description
    }


}
