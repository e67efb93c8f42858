package br.com.daldadex.iti.paymentcheckout.core.customviews.listitem.model

import br.com.daldadex.iti.paymentcheckout.core.RawOrResourceString

sealed class PaymentCheckoutListItemModel(open val iconResource: Int? = null) {

    /** The title of the list item */
    abstract val title: RawOrResourceString

    /** The content description of the title view */
    abstract val contentDescription: String

    /** The description of the list item */
    abstract val description: List<RawOrResourceString>

    /** Whether a divider should be presented below the list or not */
    abstract val shouldDisplayDivider: Boolean

    /** Whether the full list item is enabled or not */
    abstract val isEnabled: Boolean

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Runtime classes are compared, so two different subclasses with identical fields are
        // never equal.
        if (other == null || this::class != other::class) {
            return false
        }

        val otherModel = other as PaymentCheckoutListItemModel
        return when {
            title != otherModel.title -> false
            description != otherModel.description -> false
            contentDescription != otherModel.contentDescription -> false
            iconResource != otherModel.iconResource -> false
            shouldDisplayDivider != otherModel.shouldDisplayDivider -> false
            isEnabled != otherModel.isEnabled -> false
            else -> true
        }
    }

    /**
     * Uses only fields that equals also compares, so equal models always get equal hashes; a null
     * icon contributes 0.
     */
    override fun hashCode(): Int {
        var result = iconResource ?: 0
        result = 31 * result + description.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

}
