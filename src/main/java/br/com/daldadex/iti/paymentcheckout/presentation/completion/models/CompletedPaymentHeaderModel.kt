/*
 * Holds the completion header's title and the action for its close button. It builds the header
 * component with the title resolved through a Context.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.completion.models

import android.content.Context
import br.com.daldadex.iti.paymentcheckout.core.RawOrResourceString
import com.daldadex.ids.components.finish.FinishTemplateHeader

class CompletedPaymentHeaderModel(
    private val title: RawOrResourceString,
    private val closeButtonClickListener: () -> Unit,
) {
    /**
     * The second header argument is always null. The trailing lambda runs closeButtonClickListener
     * when the header invokes it.
     */
    fun createHeader(context: Context) =
        FinishTemplateHeader(
            title.toDisplayString(context),
            null
        ) {
            closeButtonClickListener()
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CompletedPaymentHeaderModel) return false

        if (title != other.title) return false
        // Lambdas compare by reference, so two headers with equal titles but separately created
        // listeners are unequal.
        if (closeButtonClickListener != other.closeButtonClickListener) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + closeButtonClickListener.hashCode()
        return result
    }

    override fun toString(): String {
        return "CompletedPaymentHeaderModel(title=$title, closeButtonClickListener=$closeButtonClickListener)"
    }
}
