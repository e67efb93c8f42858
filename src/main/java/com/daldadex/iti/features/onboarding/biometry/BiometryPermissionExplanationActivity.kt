/*
 * Explains why camera access is needed during biometry onboarding and sends the user to the app
 * settings page to grant it, instead of asking through the system dialog. Each time the screen
 * resumes, including on return from settings, the camera permission is checked. If it is granted,
 * the screen closes with RESULT_OK; otherwise leaving through back or the header back button
 * closes it with RESULT_CANCELED.
 */
package com.daldadex.iti.features.onboarding.biometry

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.sdk.customviews.header.OnboardHeader
import br.com.daldadex.iti.sdk.customviews.iconitau.ButtonIcon
import br.com.daldadex.iti.sdk.customviews.qrcode.permission.PermissionUtil
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.daldadex.iti.core.extensions.setHeading
import com.daldadex.iti.core.extensions.setStatusBarColor
import com.daldadex.iti.features.onboarding.R

class BiometryPermissionExplanationActivity : BaseBiometryInfoActivity() {
    private val headerView: OnboardHeader by lazy { findViewById(R.id.permissionExplanationHeader) }
    private val backButton: ButtonIcon by lazy { findViewById(R.id.btnHeaderOnboardBack) }
    private val allowAccessButton: Button by lazy { findViewById(R.id.btnAllowAccess) }
    private val closeButton: ButtonIcon by lazy { findViewById(R.id.btnHeaderOnboardClose) }
    private val titleView: TextView by lazy { findViewById(R.id.tvPermissionTitle) }
    /**
     * Stays null until a granted camera permission is seen, which makes onBackPressed report
     * RESULT_CANCELED.
     */
    private var resultCode: Int? = null
    private var grantedResult = PackageManager.PERMISSION_GRANTED

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.color.white_off_F9F9F9)
        setContentView(R.layout.activity_permission_explanation)

        with(headerView) {
            headerTitle = getString(R.string.title_biometry)
            updateTitle()
        }

        InstrumentationCallbacks.setOnClickListenerCalled(closeButton) {
            // The isAdded check keeps repeated taps from showing the exit dialog again while it is
            // already attached.
            if (!exitDialog.isAdded) {
                exitDialog.show(supportFragmentManager, javaClass.name)
            }
        }

        InstrumentationCallbacks.setOnClickListenerCalled(backButton) {
            onBackPressed()
        }


        titleView.setHeading()
    }

    override fun getAllowButton(): Button? {
        return allowAccessButton
    }

    /**
     * Because settings are opened, the outcome arrives only through the check in onResume, not
     * through a permission callback.
     */
    override fun requestPermission() {
        PermissionUtil.openAppSettings(this)
    }

    override fun onResume() {
        super.onResume()
        checkCameraPermission()
    }

    private fun checkCameraPermission() {
        if (
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == grantedResult
        ) {
            // The result is stored before onBackPressed so that setResult there sends OK.
            resultCode = Activity.RESULT_OK
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        setResult(resultCode ?: Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

}
