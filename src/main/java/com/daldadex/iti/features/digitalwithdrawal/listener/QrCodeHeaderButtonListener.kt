/*
 * Handles the header button on the QR code screen by opening the SDK's generic error screen. It
 * passes the loading-error title, subtitle, button text and illustration, with back disabled and
 * close enabled. The extra key for the title comes from decryptString, which builds characters
 * from the companion's table and key under a shared lock. The listener holds no state, so its
 * parcel form is a single marker int.
 */
package com.daldadex.iti.features.digitalwithdrawal.listener

import android.content.Intent
import android.graphics.ImageFormat
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.ExpandableListView
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import br.com.daldadex.iti.sdk.customviews.qrcode.QrCodeListener
import com.daldadex.iti.features.digitalwithdrawal.R
import crypto.DecodeState2

class QrCodeHeaderButtonListener: QrCodeListener {

    constructor()

    override fun onClick(v: View) {

        with(v.context) {
            val intent = Intent(v.context, GenericErrorActivity::class.java)
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            intent.putExtra(
                decryptString(
                    ImageFormat.getBitsPerPixel(0) + 9,
                    TextUtils.lastIndexOf("", '0') + 1,
                    (797 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toChar()
                ).intern(),
                v.context.getString(R.string.loading_error_dialog_title)
            )
            intent.putExtra("keyDescription", v.context.getString(R.string.loading_error_dialog_subtitle))
            intent.putExtra("keyButtonSecondaryTitle", v.context.getString(R.string.loading_error_dialog_button_title))
            intent.putExtra("keyAllowBack", false)
            intent.putExtra("keyAllowClose", true)
            intent.putExtra("keyIllustration", R.drawable.ic_error_loading)
            intent.putExtra("keyIsIllustrationSvg", true)
            // Runs on v.context through the with block, so the screen is started from the clicked
            // view's context.
            startActivity(intent)
        }

    }

    /**
     * Writes a placeholder int that the private constructor reads back and discards, keeping the
     * write and the read in step.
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

    /**
     * Parcelable.Creator that rebuilds the listener from a parcel through the private constructor.
     */
    companion object CREATOR : Parcelable.Creator<QrCodeHeaderButtonListener> {
        override fun createFromParcel(source: Parcel): QrCodeHeaderButtonListener {
            return QrCodeHeaderButtonListener(source)
        }

        override fun newArray(size: Int): Array<QrCodeHeaderButtonListener?> {
            return arrayOfNulls(size)
        }

        private var xorKey = 903022423960778028L
        // Encoded character table read by decryptString
        private var cipherChars = CharArray(0)
    }

    //region ofuscation
    // Decodes an obfuscated string from cipherChars using the shared decode state
    private fun decryptString(start: Int, end: Int, id: Char) = synchronized(DecodeState2.lock) {
        // Each output char is cipherChars[i + end] XORed with i times xorKey and with id,
        // truncated to a char; start sets the length and end the offset into the table.
        val charArray = CharArray(start)
        // DecodeState2.state is the shared loop index, so it is reset here and only touched while
        // DecodeState2.lock is held; without the lock, concurrent calls would overwrite each
        // other's index.
        DecodeState2.state = 0
        while (DecodeState2.state < start) {
            charArray[DecodeState2.state] = (cipherChars[DecodeState2.state + end].toInt().toLong() xor DecodeState2.state.toLong() * xorKey xor id.toInt().toLong()).toInt().toChar()
            ++DecodeState2.state
        }
        String(charArray)
    }
    //endregion ofuscation

}
