/*
 * Holds one completion-screen button's label, icon and click event, and builds it as either a body
 * button or a grid button. Both builders wrap the same clickEvent in a View.OnClickListener that
 * passes it to the caller's onClick callback, so the caller decides how each event is handled.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.completion.models

import android.content.Context
import android.view.View
import br.com.daldadex.iti.paymentcheckout.core.RawOrResourceString
import br.com.daldadex.iti.paymentcheckout.core.customviews.completionbody.model.CompletedPaymentBodyLayoutModel
import br.com.daldadex.iti.paymentcheckout.presentation.completion.events.PaymentCompletionViewEvent
import com.daldadex.ids.components.extension.getIconDescription
import com.daldadex.ids.components.finish.FinishGridButtonData

class CompletedPaymentButtonModel(
    private val label: RawOrResourceString = RawOrResourceString.RawString(""),
    private val icon: Int = 0,
    val clickEvent: PaymentCompletionViewEvent = PaymentCompletionViewEvent.NavigateBackToHome,
) {
    /**
     * Passes label and icon through unresolved. Unlike createGridButton, it needs no Context.
     */
    fun createBodyButton(
        onClick: (PaymentCompletionViewEvent) -> Unit
    ) = CompletedPaymentBodyLayoutModel.BodyButtonModel(
        label,
        icon,
        View.OnClickListener { onClick(clickEvent) }
    )

    /**
     * Uses the given Context to turn the label into display text and the icon into its
     * description. Call it only where a Context is at hand.
     */
    fun createGridButton(
        context: Context,
        onClick: (PaymentCompletionViewEvent) -> Unit,
    ) = FinishGridButtonData(
        label.toDisplayString(context),
        View.OnClickListener { onClick(clickEvent) },
        context.getIconDescription(icon)
    )

    /**
     * Value equality over all three fields, kept consistent with hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CompletedPaymentButtonModel) return false

        if (label != other.label) return false
        if (icon != other.icon) return false
        if (clickEvent != other.clickEvent) return false

        return true
    }

    override fun hashCode(): Int {
        var result = label.hashCode()
        // The Int icon is added directly, without hashing.
        result = 31 * result + icon
        result = 31 * result + clickEvent.hashCode()
        return result
    }

    override fun toString(): String {
        return "CompletedPaymentButtonModel(label=$label, icon=$icon, clickEvent=$clickEvent)"
    }

}
