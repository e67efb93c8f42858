/*
 * Opens the how-to-Pix screen from the QR code view through the router of the current
 * DigitalWithdrawalActivity.
 */
package com.daldadex.iti.features.digitalwithdrawal.listener

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import br.com.daldadex.iti.sdk.customviews.qrcode.QrCodeListener
import com.daldadex.iti.features.digitalwithdrawal.presentation.camera.DigitalWithdrawalActivity

class QrCodeHowToPixListener : QrCodeListener, Parcelable {

    constructor()

    override fun onClick(v: View) {
        // Reads the activity through its static instance, so this relies on that static being set
        // when the click happens; the view's own context is passed for navigation.
        val context = DigitalWithdrawalActivity.instance

        context.router.openHowToPix(v.context)
    }

    /**
     * Stateless, so a single marker int is written and later read back unused by the private
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    private constructor(parcel: Parcel) {
        parcel.readInt()
    }

    companion object CREATOR : Parcelable.Creator<QrCodeHowToPixListener> {
        override fun createFromParcel(source: Parcel): QrCodeHowToPixListener {
            return QrCodeHowToPixListener(source)
        }

        override fun newArray(size: Int): Array<QrCodeHowToPixListener?> {
            return arrayOfNulls(size)
        }
    }
}
