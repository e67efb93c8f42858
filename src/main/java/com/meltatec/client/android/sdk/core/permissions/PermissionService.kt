/*
 * Asks the platform through ContextCompat whether the application's context holds a permission.
 */
package com.meltatec.client.android.sdk.core.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Whether the application holds a permission.
 */
class PermissionService(private val context: Context) {

    /**
     * Any result other than PERMISSION_GRANTED gives false.
     */
    fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
