/*
 * Extension functions let fragments and activities check that every permission in a list is
 * granted, and request audio recording only when it is missing; both request variants use request
 * code 6.
 */
package itau.com.avimessenger.util

import android.Manifest.permission.RECORD_AUDIO
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Fragment.hasSelfPermissions(permissions: ArrayList<String>): Boolean {
        // A fragment with no attached context is treated as lacking every permission.
        val context = context ?: return false
        // Stops at the first permission not granted; an empty list returns true.
        permissions.forEach {
            if (ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED) return false
        }
        return true
    }

    fun Fragment.hasAudioPermission(): Boolean = hasSelfPermissions(arrayListOf(RECORD_AUDIO))


    fun Fragment.requestAudioPermission() {
        // The fragment's own request routes the result to this fragment's
        // onRequestPermissionsResult.
        if (!hasAudioPermission()) requestPermissions(
            arrayOf(RECORD_AUDIO),
            6
        )
    }

fun Activity.hasSelfPermissions(permissions: ArrayList<String>): Boolean {
    permissions.forEach {
        if (ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED) return false
    }
    return true
}

fun Activity.hasAudioPermission(): Boolean = hasSelfPermissions(arrayListOf(RECORD_AUDIO))

fun Activity.requestAudioPermission() {
    if (!hasAudioPermission()) ActivityCompat.requestPermissions(this, arrayOf(RECORD_AUDIO), 6)
}
