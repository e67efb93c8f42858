package com.daldadex.iti.features.onboarding.biometry

import android.Manifest
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.daldadex.iti.common.domain.onboard.model.biometry.BiometryDTO
import com.daldadex.iti.features.onboarding.dialog.BiometryPhotoErrorDialog
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.daldadex.iti.features.onboarding.R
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

    /** The name the screen reports when the user continues from it. */
    open fun getFlowName(): String = ""

    /**
     * Shows the intro's content (the biometry info layout): description, sub-description, illustration and the
     * continue button, which calls [onContinue].
     */
    protected fun setContentInfo(
        @StringRes descriptionRes: Int,
        @StringRes subdescriptionRes: Int,
        @StringRes btnContinueRes: Int,
        @DrawableRes imageRes: Int
    ) {
        setContentView(R.layout.activity_biometry_info)
        if (descriptionRes != 0) findViewById<TextView>(R.id.tvBiometryInfoDescription).setText(descriptionRes)
        findViewById<TextView>(R.id.tvBiometryInfoSubdescription).setText(subdescriptionRes)
        findViewById<ImageView>(R.id.ivBiometryInfo).setImageResource(imageRes)
        findViewById<Button>(R.id.btnBiometryInfoContinue).apply {
            setText(btnContinueRes)
            setOnClickListener { onContinue() }
        }
    }

    /** Shows [titleRes] in the screen's header. */
    protected fun setTitleRes(@StringRes titleRes: Int) = updateHeaderTitle(titleRes)

    // The capture screens' members (BiometryCaptureActivity): the capture state kept by the facial presenter, the
    // views of the biometry info layout and the dialogs the capture shows.

    protected val facialPresenter = FacialBiometryPresenter()

    /** The photo error sheet the capture shows when it asks for a new capture. */
    protected val photoErrorDialog: BiometryPhotoErrorDialog by lazy { BiometryPhotoErrorDialog() }

    /** The loading shown over the screen while a capture is sent, if any. */
    protected var loadingFragment: Fragment? = null

    protected val cameraView: View get() = findViewById(R.id.biometryCameraView)

    protected val progressView: View get() = findViewById(R.id.biometryProgress)

    protected val captureView: BiometryCaptureView get() = findViewById(R.id.biometryCaptureView)

    /** Ties the capture state to [owner]'s lifecycle (a stopped screen stops its capture). */
    protected fun registerLifecycleOwner(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(facialPresenter)
    }

    protected fun setToolbarTitle(@StringRes titleRes: Int) = updateHeaderTitle(titleRes)

    /** Shows [description] with the sub-description, button and illustration of the biometry info layout. */
    protected fun showMessage(
        description: String,
        @StringRes subdescriptionRes: Int,
        @StringRes btnContinueRes: Int,
        @DrawableRes imageRes: Int
    ) {
        setContentInfo(descriptionRes = 0, subdescriptionRes, btnContinueRes, imageRes)
        findViewById<TextView>(R.id.tvBiometryInfoDescription).text = description
    }

    /** The helper's fixed texts (the carousel's last page). */
    protected fun showStaticMessageLayout(
        @StringRes descriptionRes: Int,
        @StringRes subdescriptionRes: Int,
        @StringRes btnContinueRes: Int,
        @DrawableRes imageRes: Int
    ) = showMessage(getString(descriptionRes), subdescriptionRes, btnContinueRes, imageRes)

    /** Shows the continue button. */
    protected fun showFooter() {
        findViewById<View>(R.id.btnBiometryInfoContinue).visibility = View.VISIBLE
    }

    protected fun setCaptureActive(active: Boolean) {
        facialPresenter.isCaptureActive = active
    }

    protected fun getBiometryDTO(): BiometryDTO? = facialPresenter.biometryDTO

    protected fun setBiometryDTO(dto: BiometryDTO?) {
        facialPresenter.biometryDTO = dto
    }

    protected fun isFragmentAdded(fragment: Fragment?): Boolean = fragment?.isAdded == true

    /** After the capture answered: it stops; an answer the screen could not read asks for a new capture. */
    protected fun refreshCaptureState() {
        progressView.visibility = View.GONE
        captureView.setCaptureEnabled(false)
        setCaptureActive(false)
        if (getBiometryDTO() == null) showDialogForRecapture()
    }

    /** Asks the user for a new capture; the capture screen shows its photo error sheet. */
    open fun showDialogForRecapture() = Unit

    /** The user asked to capture again. */
    open fun onRetry() = Unit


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
