package br.com.daldadex.iti.sdk.itiktxcore.extensions

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.nfc.NfcAdapter
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

// What the device and the app's settings allow: permissions, screen size, network, animations,
// NFC, preferences and bundled assets.

fun Context.hasPermission(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
fun Context.isCameraPermissionGranted(): Boolean = hasPermission(android.Manifest.permission.CAMERA)

// Preferences: the app's default file, named after the package.
private fun Context.defaultPreferencesName() = packageName + "_preferences"
fun Context.defaultPreferences(): SharedPreferences = getSharedPreferences(defaultPreferencesName(), Context.MODE_PRIVATE)
fun Context.getDefaultPreferences(): SharedPreferences = defaultPreferences()
fun Application.defaultSharedPreferences(): SharedPreferences = defaultPreferences()
fun sharedPreferences(context: Context): SharedPreferences = context.defaultPreferences()
fun Context.appPreferences(): SharedPreferences = defaultPreferences()
fun Context.prefs(): SharedPreferences = defaultPreferences()

/** The text of a file in the app's assets. */
fun Context.loadJsonFromAsset(fileName: String): String =
    assets.open(fileName).bufferedReader().use { it.readText() }

/** The device's Android id, the same for every app signed with the same key. */
@SuppressLint("HardwareIds")
fun sdkDeviceId(context: Context): String =
    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

fun isConnected(context: Context): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

// Screen size, from the smallest width: compact below 360dp, large (tablet) from 600dp.
private val Context.smallestWidthDp: Int get() = resources.configuration.smallestScreenWidthDp

fun Context.isTablet(): Boolean = smallestWidthDp >= 600
@get:JvmName("tabletValue")
val Context.isTablet: Boolean get() = isTablet()
fun Context.isLargeScreen(): Boolean = isTablet()
fun Context.isLargeSize(): Boolean = isTablet()
fun isCompactScreen(context: Context): Boolean = context.smallestWidthDp < 360
/** True in landscape. */
fun Context.verifyOrientation(): Boolean = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
fun Context.isRtl(): Boolean = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
/** A display cut-out (notch) or rounded corners take part of the screen. */
fun Activity.isNotchRoundedScreen(): Boolean {
    val insets = window.decorView.rootWindowInsets ?: return false
    return insets.displayCutout != null ||
        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            android.view.RoundedCorner.POSITION_TOP_LEFT.let { insets.getRoundedCorner(it) != null })
}

/** NFC is present, and also switched on unless [acceptDisabled]. */
fun Context.isNfcSupported(acceptDisabled: Boolean): Boolean {
    val adapter = NfcAdapter.getDefaultAdapter(this) ?: return false
    return acceptDisabled || adapter.isEnabled
}

fun Context.isAppInForeground(): Boolean {
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
    return manager.runningAppProcesses.orEmpty().any {
        it.processName == packageName &&
            it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }
}

// Animations are off when the user set the animator duration scale to zero.
private fun Context.animatorScale(): Float =
    Settings.Global.getFloat(contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
fun Context.isAnimationDisabled(): Boolean = animatorScale() == 0f
fun Context.shouldSkipAnimations(): Boolean = isAnimationDisabled()
val Context.isAnimationsEnabled: Boolean get() = !isAnimationDisabled()

fun Context.performHaptic() {
    (this as? Activity)?.window?.decorView?.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
        ?: vibrate(50)
}
fun Context.vibrate(milliseconds: Long) {
    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
    if (!vibrator.hasVibrator()) return
    vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE))
}

/** Reads a flag the host screen may send; a screen opened without it is on its first launch. */
val Fragment.isFirstLaunch: Boolean
    get() = activity?.intent?.getBooleanExtra("isFirstLaunch", true) ?: true

fun Fragment.runOnUiThread(action: () -> Unit) {
    activity?.runOnUiThread(action)
}
/** Runs [action] once the fragment's view has been laid out. */
fun Fragment.executeAfterLayout(action: () -> Unit) {
    view?.post { if (isAdded) action() }
}

// The device id the app's own services read in their X-Device-ID header.
fun Context.getAccessToken(): String = sdkDeviceId(this)
@JvmName("getAccessTokenOf")
fun getAccessToken(context: Context): String = sdkDeviceId(context)
fun Context.getAuthToken(): String = sdkDeviceId(this)
fun Context.getConfig(): String = sdkDeviceId(this)
fun Context.getTraceId(): String = sdkDeviceId(this)
