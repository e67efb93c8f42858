/*
 * Carries the formatted text, flags and amounts one invoice screen shows, and moves them between
 * Android components as a Parcelable. The parcel constructor must read the fields in exactly the
 * order writeToParcel writes them, so any added, removed or reordered field has to change in both
 * places together. Nullable strings rely on Parcel's own null support, while the two nullable
 * nested objects are each preceded by an int presence flag. The framework rebuilds instances
 * through CREATOR, which delegates to the parcel constructor.
 */
package br.com.daldadex.iti.creditcard.common.invoicesupport

import android.os.Parcel
import android.os.Parcelable
import com.daldadex.iti.core.extensions.emptyString

data class InvoiceViewData(
    val statementId: String = emptyString(),
    val amount: String = emptyString(),
    val balance: String = emptyString(),
    val isShowBalancePayment: Boolean = false,
    val bestTransactionDayDisplayDescription: String = emptyString(),
    val bestTransactionDayAccessibilityDescription: String = emptyString(),
    val realDueDateDisplay: String = emptyString(),
    val realDueDateAccessibility: String = emptyString(),
    val closingDateDisplay: String = emptyString(),
    val closingDateAccessibility: String = emptyString(),
    val statementDateDescription: String = emptyString(),
    val minimumPayment: String? = null,
    val minimumPayableBalance: String? = null,
    val invoiceItem: InvoiceItem,
    val installmentInfo: InstallmentInfoBO? = null,
    val agreementInfo: AgreementInfoBO? = null,
    val showInstallmentActual: Boolean = false,
    val showInstallmentAll: Boolean = false,
    val reasonToPostponeDueDate: String = emptyString(),
    val reasonToPostponeDueDateAccessibility: String = emptyString(),
    val minimumUpfrontAmount: Double = 0.0,
    val maximumUpfrontAmount: Double = 0.0
) : Parcelable {
    /**
     * Non-null strings and invoiceItem are forced with !!, so a parcel holding null in one of
     * those slots fails with a NullPointerException instead of falling back to the defaults;
     * booleans come back true for any non-zero int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable<InvoiceItem>(InvoiceViewData::class.java.classLoader)!!,
        // A leading int flag marks whether the optional value follows
        if (parcel.readInt() == 0) null else InstallmentInfoBO.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) AgreementInfoBO.CREATOR.createFromParcel(parcel) else null,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble()
    )

    /**
     * Booleans are written as 1 or 0 to pair with the != 0 checks in the reading constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(statementId)
        parcel.writeString(amount)
        parcel.writeString(balance)
        parcel.writeInt(if (isShowBalancePayment) 1 else 0)
        parcel.writeString(bestTransactionDayDisplayDescription)
        parcel.writeString(bestTransactionDayAccessibilityDescription)
        parcel.writeString(realDueDateDisplay)
        parcel.writeString(realDueDateAccessibility)
        parcel.writeString(closingDateDisplay)
        parcel.writeString(closingDateAccessibility)
        parcel.writeString(statementDateDescription)
        parcel.writeString(minimumPayment)
        parcel.writeString(minimumPayableBalance)
        // writeParcelable stores the item's class name ahead of its data, which is why the reader
        // passes a class loader to restore it.
        parcel.writeParcelable(invoiceItem, flags)
        // Writes 0 when absent, or 1 followed by the object's own fields inline with no class
        // name, so the reader must call that type's CREATOR directly.
        if (installmentInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            installmentInfo.writeToParcel(parcel, flags)
        }
        if (agreementInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            agreementInfo.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (showInstallmentActual) 1 else 0)
        parcel.writeInt(if (showInstallmentAll) 1 else 0)
        parcel.writeString(reasonToPostponeDueDate)
        parcel.writeString(reasonToPostponeDueDateAccessibility)
        parcel.writeDouble(minimumUpfrontAmount)
        parcel.writeDouble(maximumUpfrontAmount)
    }

    /**
     * Returning 0 declares that no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the Parcelable
     * contract looks up.
     */
    companion object CREATOR : Parcelable.Creator<InvoiceViewData> {
        override fun createFromParcel(parcel: Parcel): InvoiceViewData = InvoiceViewData(parcel)

        override fun newArray(size: Int): Array<InvoiceViewData?> = arrayOfNulls(size)
    }
}
