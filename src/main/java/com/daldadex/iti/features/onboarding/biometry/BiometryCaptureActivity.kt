/*
 * Runs the onboarding facial-biometry capture screen. It shows an intro or helper message, checks
 * the camera permission, and then hands control to the auth SDK's facial biometry call along with
 * the number of attempts left. Capture results come back through the listener callbacks, are
 * parsed with Gson into a BiometryDTO stored by setBiometryDTO, and then trigger
 * refreshCaptureState. A denied permission leads to a bottom-sheet dialog whose confirmation
 * either asks for the permission again or opens an explanation screen.
 */
package com.daldadex.iti.features.onboarding.biometry

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.sdk.customviews.dialog.ErrorDialogVO
import br.com.daldadex.iti.sdk.customviews.qrcode.permission.PermissionUtil
import br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.ui.FacialBiometryListener
import br.com.daldadex.sdk.android.authcore.AuthClient
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.daldadex.iti.common.domain.onboard.model.biometry.BiometryDTO
import com.daldadex.iti.core.extensions.removeFragment
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.features.onboarding.R
import com.daldadex.iti.features.onboarding.dialog.PermissionBottomSheetDialog
import crypto.CipherState3
import javax.inject.Inject
import org.jetbrains.anko.internals.AnkoInternals

open class BiometryCaptureActivity : BaseBiometryInfoActivity(), FacialBiometryListener, PermissionBottomSheetDialog.PermissionListener    {

    @Inject lateinit var gson: Gson
    /**
     * Stays zero until onCreate sets it from getMaxBiometryCaptures, and only successful captures
     * lower it.
     */
    private var remainingAttempts = 0
    private val permissionDialog = PermissionBottomSheetDialog()
    /**
     * Updated after every permission result. When it is false, the system prompt is no longer
     * offered, so onConfirmed opens the explanation activity instead of requesting the permission
     * again.
     */
    private var shouldShowRationale = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerLifecycleOwner(this)

        setupContent()

        facialPresenter.initialize()
        viewModel.initDeviceInfo(application)
        // For example, with a maximum of 3, a success reporting usedAttempts 1 leaves 2 for the
        // next callFacialBiometry.
        remainingAttempts = viewModel.getMaxBiometryCaptures()
    }

    private fun setupContent() {
        // Routes the dialog's confirm and insufficient-permission callbacks back to this activity.
        permissionDialog.setPermissionListener(this)
        showDescription()
        setToolbarTitle(R.string.title_biometry)
        updateViewVisibility()
        showErrorDialog()
    }

    private fun updateViewVisibility() {
        // The camera view is shown only while the view model reports the button as enabled.
        cameraView.setVisible(viewModel.isButtonEnabled())
    }

    private fun showDescription() {
        // Without the carousel, the personalised description with the saved name is shown.
        // Otherwise a static helper layout is shown. Each branch tracks its own view event.
        if (!viewModel.isCarouselEnabled()) {
            showMessage(
                getString(R.string.tv_facial_biometry_description_with_name, viewModel.getSavedName()),
                R.string.tv_facial_biometry_subdescription, R.string.btn_next, R.drawable.il_biometry_2)

            onboardingTracker.trackDescriptionView()
            showFooter()
        } else {
            showStaticMessageLayout(
                R.string.tv_biometry_helper_description,
                R.string.tv_biometry_helper_subdescription,
                R.string.btn_biometry_info_helper, R.drawable.il_biometry_2)

            onboardingTracker.trackHelperView()
            showFooter()
        }
    }

    private fun requestCameraPermission() {
        // Request code 50; the answer arrives in onRequestPermissionsResult.
        PermissionUtil.requestPermission(this, 50,"android.permission.CAMERA")
    }

    private fun checkCameraPermission() {
        // Below API 23, permissions are granted at install time, so capture starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val result = ContextCompat.checkSelfPermission(this,"android.permission.CAMERA")
            if (result != PackageManager.PERMISSION_GRANTED) {
                // The isAdded check keeps the single dialog instance from being added to the
                // FragmentManager twice.
                if (!permissionDialog.isAdded) {
                    permissionDialog.show(supportFragmentManager, localClassName)
                }
            } else {
                startFacialBiometry()
            }
        } else {
            startFacialBiometry()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Read before checkCameraPermission runs again, so that if the dialog reappears after a
        // denial, onConfirmed picks the right branch. A grant leads straight into
        // startFacialBiometry.
        shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.CAMERA")
        checkCameraPermission()
    }

    override fun onConfirmed() {
        onboardingTracker.trackPermissionAccepted()

        if (shouldShowRationale) {
            requestCameraPermission()
        } else {
            // Opens the explanation screen for result, with request code 1000.
            startActivityForResult(
                AnkoInternals.createIntent(
                this, BiometryPermissionExplanationActivity::class.java, arrayOf()),
                1000)
        }
    }

    override fun onInsufficientPermissions(unauthorizedPermissions: List<String?>?) {
        showPermissionDialogIfNeeded()
    }

    private fun showPermissionDialogIfNeeded() {
        if (!permissionDialog.isAdded) {
            permissionDialog.show(supportFragmentManager, localClassName)
        }
    }

    override fun onCaptureSuccess(jsonResponse: JsonObject) {
        parseCaptureResponse(jsonResponse)

        val dto = getBiometryDTO()
        if (dto != null) {
            // A null usedAttempts counts as zero; for example, 3 minus 2 leaves 1.
            remainingAttempts -= dto.usedAttempts ?: 0
            refreshCaptureState()
        }
    }

    override fun onCaptureFailure(jsonResponse: JsonObject) {
        // On failure the DTO is still stored, but remainingAttempts is left unchanged.
        parseCaptureResponse(jsonResponse)
        refreshCaptureState()
    }

    override fun onRetry() {
        onboardingTracker.trackRetry()
        onboardingTracker.trackScreen(getScreenName())
        checkCameraPermission()
    }

    override fun onResume() {
        super.onResume()
        // Capture is marked inactive on every resume, including returns from the SDK and from
        // other screens.
        setCaptureActive(false)
    }

    private fun showErrorDialog() {
        val errorHandler = systemErrorDialog
        val bundle = Bundle()
        // The bundle key is computed by decryptString from one character of a string resource; the
        // value carries the retry button label.
        bundle.putParcelable(
            decryptString(
                resources.getString(R.string.abc_searchview_description_voice).substring(6, 7).codePointAt(0) + 22702,
                charArrayOf()).intern(),
            ErrorDialogVO(
                buttonText = getString(R.string.try_again)))

        errorHandler.arguments = bundle
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when(requestCode){
            500 ->  {
                // Both OK and cancel refresh the capture state, so the state is refreshed whenever
                // request 500 finishes.
                if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
                    refreshCaptureState()
                }
            }
            2000 -> {
                // Request 2000 opens the router's intent whatever its result code.
                startActivity(router.buildIntent(this, false))
            }
        }
    }

    override fun onBackPressed() {
        // The view model is notified before the default back handling finishes the activity.
        viewModel.onBackPressed()
        super.onBackPressed()
    }

    private fun startFacialBiometry() {
        // The progress view is shown and capture enabled before the SDK call. The call passes the
        // remaining attempts, the timed-out capture flag and the button flag.
        progressView.visibility = View.VISIBLE
        captureView.`setCaptureEnabled`(true)

        AuthClient.Iti
            .callFacialBiometry(remainingAttempts,
                viewModel.isCaptureOnTimedOutEnabled(),
                viewModel.isButtonEnabled())
    }

    private fun parseCaptureResponse(jsonResponse: JsonObject) {
        setBiometryDTO(
            gson.fromJson(jsonResponse,BiometryDTO::class.java))
    }

    override fun showDialogForRecapture() {
        val errorDialog = photoErrorDialog
        // Retry goes through showOnboardLoading, which removes any loading fragment and then
        // checks the permission again before a new capture.
        errorDialog.`setTryAgainListener` {
            showOnboardLoading()
        }
        errorDialog.show(supportFragmentManager, localClassName)
        onboardingTracker.trackPhotoError()
    }

    private fun showOnboardLoading() {
        if (isFragmentAdded(loadingFragment)) {
            loadingFragment?.let { removeFragment(it) }
        }

        checkCameraPermission()
    }

    /**
     * Tracked as the screen name each time the user retries.
     */
    override fun getScreenName() = "Introducao2"

    companion object {
        /**
         * Set once by the companion's init block, before any call to decryptString.
         */
        private var decryptKey: Long = 0L

        init {
            initDecryptKey()
        }

        private fun initDecryptKey() {
            decryptKey = 9197095213297886962L
        }

        // Decodes an obfuscated string using the shared cipher state
        private fun decryptString(d: Int, cs: CharArray): String {
            // The lock serialises use of CipherState3's shared multiplier and index fields, so
            // that concurrent calls cannot overwrite each other's loop state. Each char becomes
            // its code XOR (index times multiplier) XOR the low 32 bits of decryptKey. For
            // example, at index 2 with multiplier 5, the char is XORed with 10 and with the key.
            return synchronized(CipherState3.lock) {
                CipherState3.multiplier = d
                val cs1 = CharArray(cs.size)
                CipherState3.index = 0
                while (CipherState3.index < cs.size) {
                    cs1[CipherState3.index] =
                        (cs[CipherState3.index].code xor (CipherState3.index * CipherState3.multiplier) xor decryptKey.toInt()).toChar()
                    CipherState3.index += 1
                }
                String(cs1)
            }
        }
    }

}
