/*
 * Extension helpers for the sale screens: choosing an add or edit label, checking typed amounts,
 * decoding a base64 image into a square bitmap sized to the screen, and copying text to the
 * clipboard.
 */
package br.com.daldadex.iti.salepix.extensions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

import br.com.daldadex.iti.salepix.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isValidNumber
import br.com.daldadex.iti.sdk.itiktxcore.extensions.unMask

import com.elrerix.itimoneyinputlayout.toDoubleOrZero

import kotlin.math.roundToInt

/**
 * Non-empty text means a value is already set, so the edit label is returned; an empty string gets
 * the add label.
 */
fun String.labelForText(): Int =
    if (this.isNotEmpty()) R.string.sale_pix_commons_edit else R.string.sale_pix_commons_add

fun String.isValidAmount() = this.toDoubleOrZero().isValidNumber()

/**
 * Converts base64 string to bitmap scaling for the screen
 * @param widthScale fraction of the screen width used as the bitmap's width and height
 */
fun String.decodeScaledBitmap(widthScale: Double, context: Context): Bitmap {
    // Both sides use this width, so the bitmap is square; a 1080 px wide screen with widthScale
    // 0.5 gives 540 by 540.
    val scaledWidth = (context.resources.displayMetrics.widthPixels * widthScale).roundToInt()
    val imageByteArray = Base64.decode(this, Base64.DEFAULT)
    return Bitmap.createScaledBitmap(
        BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.size),
        scaledWidth,
        scaledWidth,
        false
    )
}

/*
 * Copy text to device clipboard
 * */
fun CharSequence.copyToClipboard(clipboardLabel: String, context: Context) {
    (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        .setPrimaryClip(ClipData.newPlainText(clipboardLabel, this))
}

/**
 * A null receiver yields false, so only a present value that fails isValidAmount after unmasking
 * counts as invalid.
 */
fun CharSequence?.isInvalidFormattedAmount(): Boolean =
    this?.toString()?.unMask().let { unmaskedAmount -> unmaskedAmount?.isValidAmount()?.not() } ?: false
