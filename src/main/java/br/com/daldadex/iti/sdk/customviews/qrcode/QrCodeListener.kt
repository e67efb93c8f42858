package br.com.daldadex.iti.sdk.customviews.qrcode

import android.os.Parcelable
import android.view.View

/**
 * A click handler of the QR code screens, handed between screens in their intents.
 */
interface QrCodeListener : View.OnClickListener, Parcelable
