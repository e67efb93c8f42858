package com.daldadex.iti.features.onboarding.biometry

import android.Manifest
import android.widget.Button
import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog
import br.com.daldadex.iti.sdk.customviews.qrcode.permission.PermissionUtil
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.onboarding.BaseOnboardActivity
import com.daldadex.iti.features.onboarding.dialog.ExitOnboardBottomSheetDialogFragment
import com.daldadex.iti.features.onboarding.wayout.capture.WayoutViewModel
import javax.inject.Inject

/**
 * The biometry screens' base: the biometry and way-out view models, the app's router and error dialog, the exit
 * confirmation, and the camera permission the allow button asks for (the screen's primary button).
 */
abstract class BaseBiometryInfoActivity : BaseOnboardActivity() {

    @Inject
    lateinit var modularizationRouter: ModularizationRouter

    @Inject
    lateinit var viewModel: BiometryViewModel

    @Inject
    lateinit var wayoutViewModel: WayoutViewModel

    @Inject
    lateinit var systemErrorDialog: SystemErrorDialog

    /** The close button's confirmation: leave the onboarding. */
    protected val exitDialog: ExitOnboardBottomSheetDialogFragment by lazy { ExitOnboardBottomSheetDialogFragment() }

    /** The button that asks for the camera; none by default. */
    open fun getAllowButton(): Button? = null

    /** Asks for the camera (the system's prompt). */
    open fun requestPermission() {
        PermissionUtil.requestPermission(this, CAMERA_REQUEST_CODE, Manifest.permission.CAMERA)
    }

    override fun getPrimaryButton(): Button? = getAllowButton()

    override fun onContinue() = requestPermission()

    companion object {
        const val CAMERA_REQUEST_CODE = 50
    }
}
