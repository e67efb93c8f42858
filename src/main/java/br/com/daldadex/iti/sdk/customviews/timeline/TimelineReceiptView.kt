package br.com.daldadex.iti.sdk.customviews.timeline

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The receipt of a timeline transaction. Receipts name the kind of their source and destination accounts and
 * of their details with the types below.
 */
class TimelineReceiptView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    enum class SourceAccountType {
        PF_IT,
        PJ_IT,
        PF_ANOTHER_BANK,
        PJ_ANOTHER_BANK,
        SOURCE_PIX,
        PIX_WITHDRAW,
        PIX_REFUND,
        TYPE_PIX_REFOUND_DEBIT_MED,
        IT_RECHARGE,
        PREPAID_WITHDRAWAL,
        PREPAID_WITHDRAWAL_CANCELLATION
    }

    enum class DestinationAccountType {
        PF_IT,
        PJ_IT,
        PF_ITAU,
        PJ_ITAU,
        PF_ANOTHER_BANK,
        PJ_ANOTHER_BANK,
        DESTINATION_PIX,
        PIX_REFUND,
        IT_RECHARGE,
        IT_WITHDRAWAL,
        PREPAID_WITHDRAWAL,
        UNION_POS
    }

    enum class DetailsTransactionAccountType {
        IT_WITHDRAWAL,
        PIX_QRCODE_DETAILS,
        PIX_REFUND
    }
}
