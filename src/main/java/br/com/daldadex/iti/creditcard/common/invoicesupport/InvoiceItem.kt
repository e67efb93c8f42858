package br.com.daldadex.iti.creditcard.common.invoicesupport

import android.os.Parcelable

/**
 * isPayable, isInstallment, isCurrent, isPaid, isPartial and isCompleted default to false, so implementations override only the states
 * they represent.
 */
interface InvoiceItem : Parcelable {
    val priority: Int
    val isPayable: Boolean
        get() = false
    val isInstallment: Boolean
        get() = false
    val isCurrent: Boolean
        get() = false
    val isPaid: Boolean
        get() = false
    val displayOrder: Int
    val installmentNumber: Int?
    val installmentCount: Int
    val dueDay: Int?
    val isPartial: Boolean
        get() = false
    val isCompleted: Boolean
        get() = false
    val agreementNumber: Int?
}
