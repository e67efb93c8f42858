package br.com.daldadex.sdk.android.auth_ui_tokpag.util

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import br.com.daldadex.sdk.android.core.BackendClient

/** Checks the runtime permissions a flow needs. */
object PermissionChecker {

    /** Whether every one of [permissions] is granted to the app. */
    @JvmStatic
    fun hasMandatoryPermissions(permissions: Array<String>): Boolean {
        val context = BackendClient.getContext() ?: return false
        return permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }
}
