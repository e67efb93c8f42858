package br.com.daldadex.it.utils.permission

/** Hears the answer to a permission the screen asked for. */
interface PermissionListener {
    fun onPermissionResult(permissionFlag: Int)
}
