package com.daldadex.iti.core.extensions

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/*
 * What a screen reads from its context: colours, texts, drawables and sizes of the resources, the
 * shared preferences, the clipboard, the share sheet, permissions and the device.
 */

// ---------------------------------------------------------------- colours

@ColorInt
fun Context.getColorCompat(@ColorRes res: Int): Int = ContextCompat.getColor(this, res)

/** The same colour under the name Context.getColor (imported as getColorCompat by some callers). */
@ColorInt
fun Context.getColor(@ColorRes res: Int): Int = getColorCompat(res)

@ColorInt fun Context.resolveColor(@ColorRes res: Int): Int = getColorCompat(res)
@ColorInt fun Context.colorOf(@ColorRes res: Int): Int = getColorCompat(res)
@ColorInt fun Context.color(@ColorRes res: Int): Int = getColorCompat(res)
@ColorInt fun Context.getCompatColor(@ColorRes res: Int): Int = getColorCompat(res)
@ColorInt fun Context.colorCompat(@ColorRes res: Int): Int = getColorCompat(res)
@ColorInt fun Context.colorFrom(@ColorRes res: Int): Int = getColorCompat(res)
@ColorInt fun Context.getColorFromResources(@ColorRes res: Int): Int = getColorCompat(res)
@ColorInt fun Context.getColorResource(@ColorRes res: Int): Int = getColorCompat(res)
@ColorInt fun Context.compatColor(@ColorRes res: Int): Int = getColorCompat(res)
@ColorInt fun Context.contextColor(@ColorRes res: Int): Int = getColorCompat(res)
@ColorInt fun Context.colorRes(@ColorRes res: Int): Int = getColorCompat(res)

@JvmName("getColorCompatOf")
@ColorInt fun getColorCompat(context: Context, @ColorRes res: Int): Int = context.getColorCompat(res)
@JvmName("resolveColorOf")
@ColorInt fun resolveColor(context: Context, @ColorRes res: Int): Int = context.getColorCompat(res)
@JvmName("colorFromOf")
@ColorInt fun colorFrom(context: Context, @ColorRes res: Int): Int = context.getColorCompat(res)
@ColorInt fun getColorValue(context: Context, @ColorRes res: Int): Int = context.getColorCompat(res)

@ColorInt fun Fragment.color(@ColorRes res: Int): Int = requireContext().getColorCompat(res)
@ColorInt fun Fragment.fragmentColor(@ColorRes res: Int): Int = requireContext().getColorCompat(res)

/** The colour the theme gives to the attribute [attr] (e.g. the gradient of the user's profile). */
@ColorInt
fun Context.getAttrColor(@AttrRes attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return if (value.resourceId != 0) getColorCompat(value.resourceId) else value.data
}

@ColorInt fun Context.attrColor(@AttrRes attr: Int): Int = getAttrColor(attr)
@ColorInt fun Context.getColorFromAttr(@AttrRes attr: Int): Int = getAttrColor(attr)
@ColorInt fun Context.getColorFromStyle(@AttrRes attr: Int): Int = getAttrColor(attr)
@ColorInt fun Context.getThemeColor(@AttrRes attr: Int): Int = getAttrColor(attr)
@ColorInt fun Context.themeColor(@AttrRes attr: Int): Int = getAttrColor(attr)
@ColorInt fun Fragment.attrColor(@AttrRes attr: Int): Int = requireContext().getAttrColor(attr)

// ---------------------------------------------------------------- drawables

fun Context.getDrawableCompat(@DrawableRes res: Int): Drawable? = ContextCompat.getDrawable(this, res)
fun Context.drawable(@DrawableRes res: Int): Drawable? = getDrawableCompat(res)
fun Context.getDrawableFromRes(@DrawableRes res: Int): Drawable? = getDrawableCompat(res)

@JvmName("getDrawableCompatOf")
fun getDrawableCompat(context: Context, @DrawableRes res: Int): Drawable? = context.getDrawableCompat(res)

fun Fragment.drawable(@DrawableRes res: Int): Drawable? = requireContext().getDrawableCompat(res)
fun Fragment.getDrawableFromRes(@DrawableRes res: Int): Drawable? = requireContext().getDrawableCompat(res)
fun Fragment.getDrawableCompat(@DrawableRes res: Int): Drawable? = requireContext().getDrawableCompat(res)

// ---------------------------------------------------------------- texts

fun Context.getStringResource(@StringRes res: Int): String = getString(res)
fun Context.getViewString(@StringRes res: Int): String = getString(res)
fun Context.resolveString(@StringRes res: Int): String = getString(res)
fun Context.stringOf(@StringRes res: Int): String = getString(res)
fun Context.getResourceString(@StringRes res: Int): String = getString(res)
fun Context.getStringRes(@StringRes res: Int): String = getString(res)
fun Context.getFormattedString(@StringRes res: Int, vararg args: Any?): String = getString(res, *args)
fun Context.getFormattedResourceString(@StringRes res: Int, vararg args: Any?): String = getString(res, *args)
fun Context.getFormattedStringResource(@StringRes res: Int, vararg args: Any?): String = getString(res, *args)
fun Context.formatStringOf(@StringRes res: Int, vararg args: Any?): String = getString(res, *args)
fun Fragment.getViewString(@StringRes res: Int): String = getString(res)

/** [pattern] with [args] put in its placeholders (%s, %d, …). */
fun formatResource(pattern: String, vararg args: Any?): String = String.format(pattern, *args)

/** How many there are: [zeroRes] when none, else the plural [pluralRes] with the count. */
fun Int.toQuantityString(context: Context, @StringRes zeroRes: Int, @PluralsRes pluralRes: Int): String =
    if (this == 0) context.getString(zeroRes) else context.resources.getQuantityString(pluralRes, this, this)

fun Int.pluralText(context: Context, @StringRes zeroRes: Int, @PluralsRes pluralRes: Int): String =
    toQuantityString(context, zeroRes, pluralRes)

/** The contents of the asset at [path] as text. */
fun Context.readJsonAsset(path: String): String = assets.open(path).bufferedReader().use { it.readText() }

// ---------------------------------------------------------------- sizes and screen

/** [dp] density-independent pixels in pixels on this screen. */
fun Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()
fun View.dpToPx(dp: Int): Int = context.dpToPx(dp)

/** These density-independent pixels in pixels, on the device's screen. */
fun Int.dpToPx(): Int = (this * android.content.res.Resources.getSystem().displayMetrics.density + 0.5f).toInt()

val Int.dp: Int get() = dpToPx()

/** Whether the device is a tablet (large or extra-large screen). */
fun Context.isTablet(): Boolean =
    resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE

@JvmName("isTabletOf")
fun isTablet(context: Context) = context.isTablet()

/** Whether the screen is small (less than 360dp wide or 600dp high). */
fun Context.isSmallScreen(): Boolean = with(resources.configuration) { screenWidthDp < 360 || screenHeightDp < 600 }

@JvmName("isSmallScreenOf")
fun isSmallScreen(context: Context) = context.isSmallScreen()

/** The height of the status bar in pixels. */
@SuppressLint("DiscouragedApi", "InternalInsetResource")
fun Context.getStatusBarHeight(): Int {
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}

@JvmName("getStatusBarHeightOf")
fun getStatusBarHeight(context: Context) = context.getStatusBarHeight()

fun Fragment.getStatusBarHeight() = requireContext().getStatusBarHeight()

// ---------------------------------------------------------------- preferences

/** The app's preferences (the same file as the platform's default preferences). */
fun Context.sharedPreferences(): SharedPreferences =
    getSharedPreferences("${packageName}_preferences", Context.MODE_PRIVATE)

fun Context.sharedPrefs() = sharedPreferences()
fun Context.defaultPreferences() = sharedPreferences()
fun Context.getPreferences() = sharedPreferences()
fun Application.appSharedPreferences() = sharedPreferences()

/** Where the app keeps which permissions it asked for already. */
fun Context.getPermissionPreferences(): SharedPreferences = getSharedPreferences("permission_preferences", Context.MODE_PRIVATE)

// ---------------------------------------------------------------- messages

fun Context.showToast(text: CharSequence) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
fun Context.showToast(@StringRes res: Int) = showToast(getString(res))
fun Context.showToastFromRes(@StringRes res: Int) = showToast(res)
fun Context.showMessage(text: CharSequence) = showToast(text)

@JvmName("showToastIn")
fun showToast(context: Context, text: CharSequence) = context.showToast(text)

// ---------------------------------------------------------------- clipboard and sharing

/** Puts this text on the clipboard under [label]. */
fun String.copyToClipboard(label: String, context: Context) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(label, this))
}

fun String.copyText(label: String, context: Context) = copyToClipboard(label, context)

/** The label the copied texts carry on the clipboard. */
fun clipLabel(): String = "label"

/** Offers [text] to the apps that share text, under the chooser title [titleRes] (none when 0). */
fun Activity.shareText(text: String, @StringRes titleRes: Int = 0) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    startActivity(Intent.createChooser(send, if (titleRes != 0) getString(titleRes) else null))
}

fun Activity.shareText(@StringRes descriptionRes: Int, @StringRes titleRes: Int) = shareText(getString(descriptionRes), titleRes)

// ---------------------------------------------------------------- permissions and device

fun Context.hasPermission(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

fun Context.isPermissionGranted(permission: String) = hasPermission(permission)

@JvmName("hasPermissionIn")
fun hasPermission(context: Context, permission: String) = context.hasPermission(permission)

/** Whether the device has a working internet connection. */
fun Context.isConnected(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

/** A short vibration (a warning the user feels). */
@SuppressLint("MissingPermission")
fun Context.vibrate(milliseconds: Long = 200L) {
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.VIBRATE) != PackageManager.PERMISSION_GRANTED) return
    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        @Suppress("DEPRECATION") vibrator.vibrate(milliseconds)
    }
}

/** The bitmap saved as a PNG in the cache, as a content Uri other apps may read (the app's FileProvider). */
fun android.graphics.Bitmap.toShareableUri(context: Context): android.net.Uri {
    val file = java.io.File(java.io.File(context.cacheDir, "shared").apply { mkdirs() }, "image_${System.currentTimeMillis()}.png")
    file.outputStream().use { compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    return androidx.core.content.FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
}
