/*
 * Flattens a TimelineDetailsVO into ordered ticket entries: first receiver, pix key or bank
 * account, document and destination institution, then a section marker, then pisp name, origin
 * institution, date and type. Every row goes through addItem, which skips null or empty values,
 * into one list held by the mapper. buildTicketItems clears and returns that same list, so the
 * next call empties and refills the list an earlier call returned.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.timelineticket

import android.content.Context
import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.timelinedetailsvo.BankAccountVO
import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.timelinedetailsvo.TimelineDetailsVO
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelineticket.type.TimeLineTicketAccountItem
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelineticket.type.TimelineTicketItem
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelineticket.type.TimelineTicketSection
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelineticket.type.TimelineTicketType
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isCpf

class TimelineTicketItemsMapper {

    private val items = arrayListOf<TimelineTicketType>()

    /**
     * As a member extension, it can only be called where a mapper instance is in scope, for
     * example inside with(mapper).
     */
    fun TimelineDetailsVO.buildTicketItems(context: Context): ArrayList<TimelineTicketType> {

        items.clear()

        destinationHolder?.let { destination ->

            addItem(destination.name, context.getString(R.string.opfc_receiver))
            // Without a pix key, the destination bank account is shown instead
            addItem(
                destination.pixKey,
                context.getString(R.string.opfc_key_pix),
                valueIsNullAction = { addBankAccountItem(destination.bankAccount) }
            )
            addItem(destination.documentNumber, context.getString(documentLabelResId(destination.documentNumber)))
            addItem(destination.participant?.name, context.getString(R.string.opfc_destination_institution))
        }

        // The section marker is added even when destinationHolder is null, so the list can start
        // with it.
        items.add(TimelineTicketSection)

        addItem(pisp?.name, context.getString(R.string.opfc_started_in_label))
        addItem(sourceHolder?.participant?.name, context.getString(R.string.opfc_origin_balance))
        addItem(payment?.transactionDate, context.getString(R.string.opfc_transaction_date))
        addItem(payment?.type, context.getString(R.string.opfc_transaction_type))

        return items
    }

    private fun addItem(
        value: String?,
        label: String,
        valueIsNullAction: (() -> Unit)? = null,
        valueIsNotNullAction: (() -> Unit)? = null
    ) {
        // Null and empty strings are treated alike: for a pixKey of "", no pix row is added and
        // valueIsNullAction runs instead.
        val nullableValue = value.takeIf { !it.isNullOrEmpty() } ?: run {
            valueIsNullAction?.invoke()
            return
        }

        valueIsNotNullAction?.invoke()
        items.add(TimelineTicketItem(label, nullableValue))
    }

    private fun addBankAccountItem(vo: BankAccountVO?) {
        // Both branch and account number must be non-empty. With branch "0001" and account
        // "12345", one account row lands where the pix row would be; otherwise nothing is added.
        vo ?: return

        val branch = vo.branch.takeIf { !it.isNullOrEmpty() } ?: return
        val accountNumber = vo.accountNumber.takeIf { !it.isNullOrEmpty() } ?: return

        items.add(TimeLineTicketAccountItem(branch, accountNumber))
    }

    private fun documentLabelResId(documentNumber: String?): Int {
        // A null or non-CPF number gets the CNPJ label; for a null number the label goes unused,
        // because addItem drops the row.
        return if (documentNumber != null && documentNumber.isCpf()) {
            R.string.opfc_cpf
        } else {
            R.string.opfc_cnpj
        }
    }
}
