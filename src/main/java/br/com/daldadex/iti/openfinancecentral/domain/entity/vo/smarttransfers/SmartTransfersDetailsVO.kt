/*
 * Carries the details of one smart transfer as nullable strings plus an optional list of payment
 * entries, and flattens it to and from an Android Parcel so it can be passed between components.
 * writeToParcel and CREATOR.createFromParcel are a pair that must agree field by field. Strings go
 * first, in declaration order, and the payment list follows as a presence flag, a size and each
 * element's own parcel data. Adding, removing or reordering a property means changing both methods
 * together.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.vo.smarttransfers

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class SmartTransfersDetailsVO (
    val ruleName: String? = null,
    val installments: String? = null,
    val consentStart: String? = null,
    val consentEnd: String? = null,
    val accountNumber: String? = null,
    val branch: String? = null,
    val withoutTransactionLimit: String? = null,
    val transactionLimit: String? = null,
    val totalAuthorizationLimit: String? = null,
    val dailyLimit: String? = null,
    val dailyQuantityLimit: String? = null,
    val weeklyLimit: String? = null,
    val weeklyQuantityLimit: String? = null,
    val monthlyLimit: String? = null,
    val monthlyQuantityLimit: String? = null,
    val yearlyLimit: String? = null,
    val yearlyQuantityLimit: String? = null,
    val authorizationId: String? = null,
    val receiver: String? = null,
    val pixKey: String? = null,
    val receiverCpf: String? = null,
    val receiverInstitution: String? = null,
    val startInstitution: String? = null,
    val balanceOriginInstitution: String? = null,
    val transactionDate: String? = null,
    val transactionType: String? = null,
    val paymentList: List<SmartTransfersDetailsPaymentListVO>? = null
) : Parcelable {
    /**
     * Returns 0 because none of the written values are file descriptors that need special
     * marshalling flags.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null, so absent values come back as null; this write order is
        // exactly the read order in createFromParcel.
        dest.writeString(ruleName)
        dest.writeString(installments)
        dest.writeString(consentStart)
        dest.writeString(consentEnd)
        dest.writeString(accountNumber)
        dest.writeString(branch)
        dest.writeString(withoutTransactionLimit)
        dest.writeString(transactionLimit)
        dest.writeString(totalAuthorizationLimit)
        dest.writeString(dailyLimit)
        dest.writeString(dailyQuantityLimit)
        dest.writeString(weeklyLimit)
        dest.writeString(weeklyQuantityLimit)
        dest.writeString(monthlyLimit)
        dest.writeString(monthlyQuantityLimit)
        dest.writeString(yearlyLimit)
        dest.writeString(yearlyQuantityLimit)
        dest.writeString(authorizationId)
        dest.writeString(receiver)
        dest.writeString(pixKey)
        dest.writeString(receiverCpf)
        dest.writeString(receiverInstitution)
        dest.writeString(startInstitution)
        dest.writeString(balanceOriginInstitution)
        dest.writeString(transactionDate)
        dest.writeString(transactionType)
        // Writes 0 for a null list, or 1 followed by the size and each payment; an empty list
        // writes 1 then 0 and is read back as an empty list, not null.
        if (paymentList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(paymentList.size)
            paymentList.forEach { it.writeToParcel(dest, flags) }
        }
    }

    /**
     * Named CREATOR so that Android's Parcelable lookup finds it as a static field on this class.
     */
    companion object CREATOR : Parcelable.Creator<SmartTransfersDetailsVO> {
        override fun createFromParcel(parcel: Parcel): SmartTransfersDetailsVO {
            // Arguments are positional, so the 26 readString calls must stay in the same sequence
            // as the constructor parameters and the writes above.
            return SmartTransfersDetailsVO(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else (0 until parcel.readInt()).mapTo(ArrayList()) {
                    // The first readInt is the presence flag and the second, read only when the
                    // flag is nonzero, is the count; flag 1 with size 2 reads two payments, each
                    // consuming exactly what its writeToParcel wrote.
                    SmartTransfersDetailsPaymentListVO.createFromParcel(parcel)
                }
            )
        }

        /**
         * Lets the framework build typed arrays when several of these are unparceled; every slot
         * starts as null.
         */
        override fun newArray(size: Int): Array<SmartTransfersDetailsVO?> {
            return arrayOfNulls(size)
        }
    }

}
