/*
 * Opens the withdrawal walkthrough from the QR code view, passing along the withdrawal tax the
 * listener was built with.
 */
package com.daldadex.iti.features.digitalwithdrawal.listener

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import br.com.daldadex.iti.sdk.customviews.qrcode.QrCodeListener
import com.daldadex.iti.features.digitalwithdrawal.presentation.walkthrough.WithdrawalWalkthroughActivity
import org.jetbrains.anko.startActivity

class QrCodeHowToWithdrawalListener(private val withdrawalTax: Double) : QrCodeListener {

    override fun onClick(v: View) {
        // Anko's startActivity puts the tax in the intent under the key withdrawalTax.
        v.context.startActivity<WithdrawalWalkthroughActivity>("withdrawalTax" to withdrawalTax)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The tax is the only state; the private constructor reads it back with readDouble in the
        // same position, so both sides must change together.
        parcel.writeDouble(withdrawalTax)
    }

    companion object CREATOR : Parcelable.Creator<QrCodeHowToWithdrawalListener> {
        override fun createFromParcel(source: Parcel): QrCodeHowToWithdrawalListener {
            return QrCodeHowToWithdrawalListener(source)
        }

        override fun newArray(size: Int): Array<QrCodeHowToWithdrawalListener?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(parcel.readDouble())
}
