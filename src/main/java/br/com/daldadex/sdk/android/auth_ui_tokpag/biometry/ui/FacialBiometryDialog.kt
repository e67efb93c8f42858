package br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.ui

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import br.com.daldadex.sdk.android.auth_ui_tokpag.R
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.HeaderListener
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.ProgressView
import br.com.daldadex.sdk.android.auth_ui_tokpag.theme.AuthUiThemeManager
import br.com.daldadex.sdk.android.authcore.BaseDialog
import br.com.daldadex.sdk.android.authcore.FacialBiometryABTestingParameters

/**
 * The facial biometry capture: it first explains and asks for the camera permission
 * ([FacialBiometryPermissionFragment], texts from [parameters]), then captures
 * ([FacialBiometryFragment]). Its header's back goes back and its close cancels the flow.
 */
class FacialBiometryDialog : BaseDialog(), HeaderListener {

    @JvmField
    var parameters: FacialBiometryABTestingParameters = FacialBiometryABTestingParameters()

    private var permissionFragment: FacialBiometryPermissionFragment? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val themeManager = AuthUiThemeManager.getInstance()
        return themeManager.checkDialogTheme(super.onCreateDialog(themeManager.dialogTheme))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.itausdkauth_dialog_container, container, false)
        val progressView = view.findViewById<ProgressView>(R.id.progress_view)
        progressView.hide()
        loading = progressView
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A capture restored after a configuration change stays; a restored permission screen has lost its
        // dialog, so it is built anew.
        if (childFragmentManager.findFragmentById(R.id.fragment_container) is FacialBiometryFragment) return
        val fragment = FacialBiometryPermissionFragment.newInstance(this)
        permissionFragment = fragment
        childFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commitNow()
    }

    /** The camera may be used: the capture starts. */
    fun onPermissionsAlreadyAvailable() {
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, FacialBiometryFragment.newInstance())
            .commitAllowingStateLoss()
    }

    @Suppress("DEPRECATION")
    fun requestPermissions() {
        requestPermissions(REQUESTED_PERMISSIONS, REQUEST_PERMISSIONS_CODE)
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_PERMISSIONS_CODE) return
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            onPermissionsAlreadyAvailable()
        } else {
            permissionFragment?.onRequestDenied()
        }
    }

    /** Opens the app's system settings, where the user can grant the camera permission. */
    fun openSettingsPermission() {
        val context = context ?: return
        startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        )
    }

    /** The capture could not go on: the flow ends as unexpected. */
    fun finishWithError() {
        onAction(UNEXPECTED)
        dismissAllowingStateLoss()
    }

    override fun onLeftButtonPressed() {
        onBackPressed()
    }

    override fun onRightButtonPressed() {
        onBackPressed()
    }

    companion object {
        @JvmField
        val REQUESTED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
        private const val REQUEST_PERMISSIONS_CODE = 1001

        @JvmStatic
        fun newInstance(parameters: FacialBiometryABTestingParameters?, onTokenAction: OnTokenAction?) =
            FacialBiometryDialog().apply {
                parameters?.let { this.parameters = it }
                onTokenAction?.let { setListener(it) }
            }
    }
}
