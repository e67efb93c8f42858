/*
 * Renders WayoutViewModel's viewState as one fragment at a time in wayoutContainer, and turns its
 * actions into fragment callbacks, the exit dialog or finish. Events flow the other way too:
 * camera results, loading results, dialog choices and back presses are forwarded to the view
 * model, which answers with a new state or action. The camera permission is checked each time a
 * Camera state is shown, and the explanation screen's result decides between showing the camera
 * and finishing.
 */
package com.daldadex.iti.features.wayout.capture

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.daldadex.iti.common.navigate.wayout.NavigateWayout
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.wayout.R
import com.daldadex.iti.features.wayout.WayoutTracker
import com.daldadex.iti.features.wayout.consent.WayoutCameraPermissionExplanationActivity
import com.daldadex.iti.features.wayout.loading.OnboardLoadingCallback
import com.daldadex.iti.features.wayout.loading.OnboardLoadingFragment
import com.daldadex.iti.features.wayout.loading.OnboardLoadingResultListener
import com.daldadex.iti.features.wayout.success.SuccessBackPressedCallback
import com.daldadex.iti.features.wayout.success.WayoutSuccessFragment
import com.daldadex.iti.libraries.camera.presentation.CameraFragment
import com.daldadex.iti.libraries.camera.presentation.dialog.ExitCameraDialog
import com.daldadex.iti.libraries.camera.presentation.dialog.ExitDialogListener
import javax.inject.Inject

/**
 * The way-out screen (opened by WayoutApi.start with the source's extra): the camera flows, the
 * loading screen while the pictures are sent, then the success screen. Without the camera
 * permission the permission explanation screen comes first; refused, the flow ends.
 */
class WayoutActivity :
    BaseCoreActivity(R.layout.activity_wayout_capture, inject = true),
    CameraFragment.CameraResultListener,
    OnboardLoadingResultListener {

    @Inject
    lateinit var viewModel: WayoutViewModel

    @Inject
    lateinit var router: ModularizationRouter

    private val exitDialog = ExitCameraDialog()

    /**
     * Read lazily from the launching intent. A missing or non-Source extra throws
     * IllegalArgumentException at first use, which on a fresh start is the start call at the end
     * of onCreate.
     */
    private val source: NavigateWayout.Source by lazy {
        intent.getSerializableExtra("EXTRA_KEY_WAYOUT_SOURCE_MAP") as? NavigateWayout.Source
            ?: throw IllegalArgumentException("Failed: NavigateWayout.Source cannot be null")
    }

    /**
     * isCardOnFile is always false here, so for LOAN the prefix is just CreditoWayOut, without the
     * :CardOnFile suffix.
     */
    private val sourcePrefix by lazy { WayoutTracker.screenPrefix(source, false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        exitDialog.setListener(object : ExitDialogListener {
            override fun onExitConfirmed() = viewModel.onConfirmClose()
            override fun onDismissed() = viewModel.onDismissDialog()
        })
        // Each emission replaces the container's fragment. The Camera case may instead leave the
        // activity for the permission screen.
        viewModel.viewState.observe(this) { state ->
            when (state) {
                is WayoutViewState.Camera -> showCamera(state)
                is WayoutViewState.Loading -> {
                    // Configured before the loading fragment appears, so a Close action during
                    // loading shows this state's dialog content.
                    exitDialog.setExitDialog(state.exitDialog)
                    showFragment(OnboardLoadingFragment.newInstance(state.tips, sourcePrefix, source))
                }
                WayoutViewState.Success -> showFragment(WayoutSuccessFragment.newInstance(sourcePrefix, source))
            }
        }
        viewModel.actions.observe(this) { action ->
            when (action) {
                // Results reach the loading fragment only if the current fragment implements
                // OnboardLoadingCallback; otherwise the safe call drops them.
                WayoutAction.LoadingSuccess -> loadingCallback()?.onSuccess()
                is WayoutAction.LoadingFailure -> loadingCallback()?.onError(action.cause)
                WayoutAction.CameraAbandon, WayoutAction.ConfirmClose -> finish()
                // The isAdded check stops a second Close, such as a repeated back press, from
                // showing the same DialogFragment twice, which FragmentManager rejects with an
                // exception.
                WayoutAction.Close -> if (!exitDialog.isAdded) exitDialog.show(supportFragmentManager, EXIT_DIALOG_TAG)
                WayoutAction.DismissDialog -> exitDialog.dismiss()
            }
        }
        // Runs only on first creation. After recreation the fragment manager restores the shown
        // fragment itself and start is not repeated.
        if (savedInstanceState == null) viewModel.start(source)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles the permission explanation screen's result. An OK while still in the Camera
        // state calls showCamera, which checks the permission again; a cancel, or any other state,
        // ends the activity.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            val state = viewModel.viewState.value
            if (resultCode == Activity.RESULT_OK && state is WayoutViewState.Camera) showCamera(state) else finish()
        }
    }

    override fun onBackPressed() {
        // Success fragments handle back themselves. On the loading screen, back becomes a close
        // request that leads to the exit dialog. Anywhere else the default behaviour applies.
        when (val fragment = currentFragment()) {
            is SuccessBackPressedCallback -> fragment.handleBackPressed()
            is OnboardLoadingFragment -> viewModel.onClose()
            else -> super.onBackPressed()
        }
    }

    override fun onCameraFinished(imagePaths: Map<String, String>) = viewModel.onCameraFinished(imagePaths)

    override fun onCameraClosed() = viewModel.onCameraClosed()

    override fun onSuccess() = viewModel.onLoadingFinished()

    /**
     * A failure reported by the loading screen resends the same capture through retry.
     */
    override fun onFailure() = viewModel.retry()

    private fun showCamera(state: WayoutViewState.Camera) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // The flows are copied into an ArrayList for newInstance.
            showFragment(CameraFragment.newInstance(ArrayList(state.flows)))
        } else {
            startActivityForResult(
                Intent(this, WayoutCameraPermissionExplanationActivity::class.java), REQUEST_CAMERA_PERMISSION
            )
        }
    }

    private fun loadingCallback() = currentFragment() as? OnboardLoadingCallback

    private fun currentFragment(): Fragment? = supportFragmentManager.findFragmentById(R.id.wayoutContainer)

    private fun showFragment(fragment: Fragment) {
        // commitNow applies the replace synchronously, so a currentFragment call right afterwards,
        // such as for a LoadingFailure action, already sees the new fragment.
        supportFragmentManager.beginTransaction().replace(R.id.wayoutContainer, fragment).commitNow()
    }

    companion object {
        private const val EXIT_DIALOG_TAG = "WayoutExitDialog"
        private const val REQUEST_CAMERA_PERMISSION = 100
    }
}
