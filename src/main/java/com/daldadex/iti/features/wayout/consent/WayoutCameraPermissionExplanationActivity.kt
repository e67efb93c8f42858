/*
 * Shows a screen that explains camera access and reports the outcome to the caller through the
 * activity result. The button either asks for the camera permission with request code 100 or opens
 * the app settings and closes. It opens settings instead of asking when a stored flag, keyed by
 * the camera permission name, is true. The permission callback passes the answer to PermissionUtil
 * with the same code. It then finishes with RESULT_OK if any entry was granted and RESULT_CANCELED
 * otherwise.
 */
package com.daldadex.iti.features.wayout.consent

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import br.com.daldadex.iti.sdk.customviews.header.OnboardHeader
import br.com.daldadex.iti.sdk.customviews.qrcode.permission.PermissionUtil
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.applyAccessibility
import com.daldadex.iti.core.extensions.setOnDebouncedClickListener
import com.daldadex.iti.core.extensions.setStatusBarColor
import com.daldadex.iti.core.extensions.sharedPreferences
import com.daldadex.iti.features.wayout.R

class WayoutCameraPermissionExplanationActivity :  BaseCoreActivity(R.layout.activity_wayout_camera_permission_explanation) {
    /**
     * Lazy lookups run on first use in setupViews, after super.onCreate has run.
     */
    private val headerView: OnboardHeader by lazy { findViewById(R.id.permissionExplanationHeader) }
    private val actionButton: Button by lazy { findViewById(R.id.btnAllowAccess) }
    private val titleView: TextView by lazy { findViewById(R.id.tvPermissionTitle) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.color.white_off_F9F9F9)
        setupViews()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        PermissionUtil
            .handlePermissionResult(requestCode, permissions, grantResults, this, 100)

        // Only code 100 matches the request made in handleCameraPermission; any other code leaves
        // this screen open.
        if (requestCode == 100) {
            // An empty grantResults makes any return false, so the caller gets RESULT_CANCELED.
            val granted = grantResults.any { it == PackageManager.PERMISSION_GRANTED }
            finishWithResult(granted)
        }
    }

    private fun setupViews() {
        setupHeader()
        setupDescription()
        setupButton()
    }

    private fun setupHeader() {
        headerView.apply {
            headerTitle = getString(R.string.module_wayout_camera_permission_header)
            backButton.setOnDebouncedClickListener { onBackPressed() }
            updateTitle()
        }
    }

    private fun setupDescription() {
        titleView.applyAccessibility()
    }

    private fun setupButton() {
        actionButton.setOnDebouncedClickListener { handleCameraPermission() }
    }

    private fun finishWithResult(granted: Boolean) {
        if (!granted) {
            setResult(Activity.RESULT_CANCELED)
        } else {
            setResult(Activity.RESULT_OK)
        }
        finish()
    }

    private fun handleCameraPermission() {
        val sharedPreferences = sharedPreferences()

        // The flag defaults to false, so with nothing stored the in-app permission request is
        // made.
        if (sharedPreferences.getBoolean(Manifest.permission.CAMERA, false)) {
            // This path calls finish without setResult, so the caller receives the default
            // RESULT_CANCELED even if access is later granted in settings.
            PermissionUtil.openAppSettings(this)
            finish()
        } else {
            PermissionUtil
                .requestPermission(this, 100, Manifest.permission.CAMERA)

        }
    }

    companion object

}
