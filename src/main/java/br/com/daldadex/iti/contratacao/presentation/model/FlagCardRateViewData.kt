/*
 * Groups a position, an arrow button, a title, a description and two fee entries into one value.
 * There are no constructor parameters, and each private var starts at 0 or null. equals, hashCode
 * and toString all read the same six fields, so equality depends on every field and on the nested
 * view data's own equals.
 */
package br.com.daldadex.iti.contratacao.presentation.model

class FlagCardRateViewData {

    private var position: Int = 0

    private var buttonArrowData: AccreditationButtonArrowViewData? = null

    private var title: String? = null
    private var description: String? = null

    private var feesInformationResponseOne: FeesInformationViewData? = null
    private var feesInformationResponseTwo: FeesInformationViewData? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlagCardRateViewData) return false

        // With ==, two null fields compare as equal, and non-null fields defer to their own
        // equals, such as FeesInformationViewData's field-by-field check.
        return position == other.position
                && buttonArrowData == other.buttonArrowData
                && title ==  other.title
                && description == other.description
                && feesInformationResponseOne == other.feesInformationResponseOne
                && feesInformationResponseTwo == other.feesInformationResponseTwo

    }

    override fun hashCode(): Int {
        var result = position
        // Each nullable field adds 0 when it is null. A fresh instance therefore hashes to 0:
        // position 0, then 31*0+0 five times.
        result = 31 * result + if (buttonArrowData != null) buttonArrowData.hashCode() else 0
        result = 31 * result + if (title != null) title.hashCode() else 0
        result = 31 * result + if (description != null) description.hashCode() else 0
        result = 31 * result + if (feesInformationResponseOne != null) feesInformationResponseOne.hashCode() else 0
        result = 31 * result + if (feesInformationResponseTwo != null) feesInformationResponseTwo.hashCode() else 0

        return result
    }

    override fun toString(): String {
        return "FlagCardRateViewData(position=$position, buttonArrowData=$buttonArrowData, title=$title, description=$description, feesInformationResponseOne=$feesInformationResponseOne, feesInformationResponseTwo=$feesInformationResponseTwo)"
    }

}
