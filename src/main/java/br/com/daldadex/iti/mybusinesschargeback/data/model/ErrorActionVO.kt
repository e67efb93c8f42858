/*
 * Describes an error screen's action button. It holds an optional action tag, a string resource id
 * for the button label that defaults to the retry text, and an optional tag for the header's right
 * button. Equality and hashing cover all three fields.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.model

import br.com.daldadex.iti.mybusinesschargeback.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString

class ErrorActionVO(
    private val actionTag: String? = emptyString(),
    private val nameRes: Int = R.string.my_business_chargeback_button_retry,
    private val headerRightButtonActionTag: String? = null
) {
    fun getActionTag() = actionTag
    fun getNameRes() = nameRes
    fun getHeaderRightButtonActionTag() = headerRightButtonActionTag

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ErrorActionVO) return false

        if (actionTag != other.actionTag) return false
        if (nameRes != other.nameRes) return false
        if (headerRightButtonActionTag != other.headerRightButtonActionTag) return false

        return true
    }

    override fun hashCode(): Int {
        var result = actionTag?.hashCode() ?: 0
        // nameRes is an Int resource id, so it is added directly as its own hash value.
        result = 31 * result + nameRes
        result = 31 * result + (headerRightButtonActionTag?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints the numeric resource id, not the resolved label text, under the name "name".
        return "ErrorActionVO(actionTag=$actionTag, name=$nameRes, headerRightButtonActionTag=$headerRightButtonActionTag)"
    }
}
