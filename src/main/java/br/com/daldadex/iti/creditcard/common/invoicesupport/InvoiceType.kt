/*
 * Lists the invoice states Gson can read from JSON, each with a priority number that InvoiceMapper
 * copies into InvoiceBO.priority.
 */
package br.com.daldadex.iti.creditcard.common.invoicesupport

import com.google.gson.annotations.SerializedName

/**
 * Priorities fall from 10 for OVERDUE to 1 for PARTIALLY_PAID, and each one is distinct.
 * Declaration order follows the same descending order.
 */
enum class InvoiceType {
    /**
     * Gson matches these strings exactly, and it leaves the field null for any string not listed
     * here.
     */
    @SerializedName("OVERDUE")
    OVERDUE {
        override val priority: Int = 10
    },
    @SerializedName("CLOSEDGREATEROREQUAL15")
    CLOSED_GREATER_OR_EQUAL_MINIMUM {
        override val priority: Int = 9
    },
    @SerializedName("OPENGREATEROREQUAL15")
    OPEN_GREATER_OR_EQUAL_MINIMUM {
        override val priority: Int = 8
    },
    @SerializedName("OPENLESS15")
    OPEN_LESS_MINIMUM {
        override val priority: Int = 7
    },
    @SerializedName("OPENANDZERO")
    OPEN_AND_ZERO {
        override val priority: Int = 6
    },
    @SerializedName("CLOSEDLESS15")
    CLOSED_LESS_MINIMUM {
        override val priority: Int = 5
    },
    @SerializedName("OPENNOTPAYABLE")
    OPEN_NOT_PAYABLE {
        override val priority: Int = 4
    },
    @SerializedName("OVERDUENOTPAYABLE")
    OVERDUE_NOT_PAYABLE {
        override val priority: Int = 3
    },
    @SerializedName("PAIDTOTALLY")
    TOTALLY_PAID {
        override val priority: Int = 2
    },
    @SerializedName("PAIDPARTIALLY")
    PARTIALLY_PAID {
        override val priority: Int = 1
    },
    @SerializedName("FUTUREBALANCE")
    NEXT;
    /**
     * This property is open so that each constant's body can override it.
     */
    open val priority: Int = 0
}
