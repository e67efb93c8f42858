/*
 * Turns a completed-payment screen's status, detail rows and button into a FinishTemplateContainer
 * holding a bound CompletedPaymentBodyLayout. The nested Builder starts from an optional previous
 * model, lets setters replace single parts, and fills any status or button still unset with
 * default-constructed instances.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.completion.models

import android.content.Context
import br.com.daldadex.iti.paymentcheckout.core.customviews.completionbody.CompletedPaymentBodyLayout
import br.com.daldadex.iti.paymentcheckout.core.customviews.completionbody.model.CompletedPaymentBodyLayoutModel
import br.com.daldadex.iti.paymentcheckout.presentation.completion.events.PaymentCompletionViewEvent
import com.daldadex.ids.components.finish.FinishTemplateContainer

data class CompletedPaymentBodyModel(
    val status: CompletedPaymentStatusModel,
    val detailList: List<CompletedPaymentDetailModel>,
    val button: CompletedPaymentButtonModel
) {

    /**
     * Builds a new layout, binds the derived layout model to it, then wraps it; a footer tap calls
     * onClickFooterButton with button.clickEvent.
     */
    fun toFinishTemplateContainer(
        context: Context,
        onClickFooterButton: (PaymentCompletionViewEvent) -> Unit
    ) = FinishTemplateContainer(
        CompletedPaymentBodyLayout(context).also { layout ->
            layout.bindModel(
                toCompletedPaymentBodyLayoutModel(context) {
                    // The footer always reports the button's own event, not the one it receives
                    onClickFooterButton(button.clickEvent)
                }
            )
        }
    )

    /**
     * Maps status fields straight across; brandIcon is null when the brand has no bankType, and
     * the date text comes from completionMessage rendered with the context.
     */
    private fun toCompletedPaymentBodyLayoutModel(
        context: Context,
        onButtonClick: (PaymentCompletionViewEvent) -> Unit
    ) = CompletedPaymentBodyLayoutModel(
        statusIcon = status.icon,
        backgroundColor = status.backgroundColor,
        brandIcon = status.brand.bankType?.bankIcon,
        paymentValue = status.paymentValue,
        paymentDate = status.completionMessage.toDisplayString(context),
        paymentDetails = detailList.map { it.toBodyPaymentDetailModel() },
        button = button.createBodyButton { onButtonClick(it) }
    )

    class Builder(
        private val previous: CompletedPaymentBodyModel? = null
    ) {

        private var status: CompletedPaymentStatusModel? = null
        private var detailList: List<CompletedPaymentDetailModel> = emptyList()
        private var button: CompletedPaymentButtonModel? = null

        // Copying every field of previous means build() with no setter calls gives a model equal
        // to previous.
        init {
            previous?.let {
                status = it.status
                detailList = it.detailList
                button = it.button
            }
        }

        fun setStatus(status: CompletedPaymentStatusModel): Builder {
            this.status = status
            return this
        }

        fun setDetailList(detailList: List<CompletedPaymentDetailModel>): Builder {
            this.detailList = detailList
            return this
        }

        fun setButton(button: CompletedPaymentButtonModel): Builder {
            this.button = button
            return this
        }

        // An unset detail list stays empty, while missing status or button fall back to their
        // no-argument constructors.
        fun build() = CompletedPaymentBodyModel(
            status = status ?: CompletedPaymentStatusModel(),
            detailList = detailList,
            button = button ?: CompletedPaymentButtonModel()
        )
    }

}
