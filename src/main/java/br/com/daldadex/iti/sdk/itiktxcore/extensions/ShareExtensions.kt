/*
 * Wraps system services for short toasts, plain-text clipboard use, the share chooser, opening
 * links and saving a bitmap to the media store. All clipboard calls go through the private
 * clipboard property. When no ClipboardManager can be obtained, copies do nothing, reads give an
 * empty string and isClipboardAvailable is false. Started activities get FLAG_ACTIVITY_NEW_TASK,
 * so any Context, not only an Activity, can start them.
 */
package br.com.daldadex.iti.sdk.itiktxcore.extensions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.widget.Toast
import androidx.annotation.StringRes

// Toasts, the clipboard, sharing and links.

fun Context.showToast(text: CharSequence) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
fun Context.showToast(@StringRes text: Int) = showToast(getString(text))
@JvmName("showToastOf")
fun showToast(context: Context, text: CharSequence) = context.showToast(text)
@JvmName("showToastOf")
fun showToast(context: Context, @StringRes text: Int) = context.showToast(text)
fun Context.showLoadingMessage(@StringRes text: Int) = showToast(text)

/**
 * as? yields null, instead of throwing, when the service is missing or of another type.
 */
private val Context.clipboard: ClipboardManager?
    get() = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager

/** The label the app's copied texts carry on the clipboard. */
fun clipLabel(): String = "text"

fun Context.copyToClipboard(text: CharSequence, label: CharSequence = clipLabel()) {
    clipboard?.setPrimaryClip(ClipData.newPlainText(label, text))
}
fun String.copyToClipboard(label: CharSequence, context: Context) = context.copyToClipboard(this, label)
/**
 * Both top-level copyToClipboard overloads take the Java name copyToClipboardOf. Their parameter
 * orders differ, so their JVM signatures stay apart.
 */
@JvmName("copyToClipboardOf")
fun copyToClipboard(context: Context, text: CharSequence) = context.copyToClipboard(text)
@JvmName("copyToClipboardOf")
fun copyToClipboard(text: CharSequence, context: Context) = context.copyToClipboard(text)

/** The text on the clipboard, or "" when it holds none. */
fun Context.getClipboardText(): String =
    clipboard?.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(this)?.toString().orEmpty()
fun Context.clipboardText(): String = getClipboardText()
fun Context.isClipboardAvailable(): Boolean = clipboard != null
fun isClipboardSupported(context: Context): Boolean = context.isClipboardAvailable()

/** Opens the system's share sheet with [text]. */
fun Context.shareText(text: CharSequence) {
    val send = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }
    // A null title leaves the chooser with its default heading.
    startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
fun Context.shareKey(key: CharSequence) = shareText(key)

fun Context.openUrl(url: String) {
    // Uri.parse does not check the address. When no installed app handles the resulting intent,
    // startActivity throws ActivityNotFoundException from this call.
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** Saves the image in the device's pictures and returns its address, or null when it cannot. */
@Suppress("DEPRECATION")
fun Bitmap.bitmapToUri(context: Context): Uri? =
    runCatching { MediaStore.Images.Media.insertImage(context.contentResolver, this, "receipt", null) }
        .getOrNull()?.let(Uri::parse)
