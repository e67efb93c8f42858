/*
 * Hosts a camera capture flow behind a runtime camera permission check, then hands the outcome to
 * the listener held by the injected WayoutFlow and closes. Resume and permission results both lead
 * to showCameraFragment once access is granted; denial leads to more system prompts or to
 * PermissionDialog, which can open the app settings. The camera fragment can swap in an external
 * document capture fragment through showExternalCamera. Back presses go to whichever of the two
 * tagged fragments is resumed, through the callback stored when the camera fragment was found or
 * added.
 */
package br.com.daldadex.iti.wayout.presentation.wayout

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.core.app.ActivityCompat
import br.com.daldadex.iti.sdk.documentcapture.DocumentCaptureCallbacks
import br.com.daldadex.iti.sdk.documentcapture.ItiDocumentCaptureFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.addFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.clearFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.replaceFragment
import br.com.daldadex.iti.wayout.R
import br.com.daldadex.iti.wayout.presentation.BaseInjectActivity
import br.com.daldadex.iti.wayout.presentation.dialog.PermissionDialog
import br.com.daldadex.iti.wayout.presentation.vo.CameraFlow
import br.com.daldadex.iti.wayout.routes.WayoutFlow
import br.com.daldadex.iti.wayout.util.isCameraPermitted
import br.com.daldadex.iti.wayout.util.shouldRequestCameraPermission
import org.koin.core.component.inject

internal class WayoutCameraActivity : BaseInjectActivity(),  CameraFlowResultListener {

    /**
     * Its listener receives both the result map and the cancellation; a null listener means the
     * activity just finishes.
     */
    private val flow: WayoutFlow by inject()

    private var permissionDialog: PermissionDialog = PermissionDialog()
    /**
     * Assigned in showCameraFragment, which runs before either tagged fragment can be resumed and
     * reached by onBackPressed.
     */
    private lateinit var cameraFlowBackPressedCallback: CameraFlowBackPressedCallback
    /**
     * Counts system prompts: zero lets onResume ask on its own, and values below 2 let a denial
     * ask again.
     */
    private var permissionRequestCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wt_activity_wayout_camera)
        setupPermissionDialog()
    }

    override fun onResume() {
        super.onResume()

        // While the dialog is showing, or on a resume after a request was already made, nothing is
        // started here, so returning from a prompt does not ask twice.
        if (!permissionDialog.isAdded) {
            if (isCameraPermitted()) {
                showCameraFragment()
            } else if (permissionRequestCount == 0) {
                requestCameraPermission()
            }
        }
    }

    override fun onBackPressed() {
        val cameraFragment = supportFragmentManager.findFragmentByTag("CAMERA_FRAGMENT_TAG")
        val extractCameraFragment = supportFragmentManager.findFragmentByTag("EXTERNAL_CAMERA_FRAGMENT_TAG")
        val isCameraFragmentResumed = cameraFragment?.isResumed ?: false
        val isExtractCameraFragmentResumed = extractCameraFragment?.isResumed ?: false

        when {
            // The external fragment is checked first because it replaces the camera fragment in
            // the same container; the callback is told before the fragment is removed.
            isExtractCameraFragmentResumed -> {
                extractCameraFragment?.let {
                    cameraFlowBackPressedCallback.onCameraFlowBackPressed()
                    clearFragment(it)
                }
            }

            isCameraFragmentResumed -> {
                cameraFlowBackPressedCallback.onCameraFlowBackPressed()
            }

            else -> {
                super.onBackPressed()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when {
            isCameraPermitted() -> {
                showCameraFragment()
            }
            // With a count of 1 after the first denial this asks once more; after the second
            // denial the count is 2 and the dialog is shown instead.
            this.shouldRequestCameraPermission() && permissionRequestCount < 2 -> {
                requestCameraPermission()
            }
            else -> {
                if (!permissionDialog.isAdded) {
                    permissionDialog.show(supportFragmentManager, permissionDialog::class.java.name)
                }
            }
        }
    }

    private fun requestCameraPermission() {
        // Incremented before the prompt, so the result callback already sees the new count.
        permissionRequestCount++
        ActivityCompat.requestPermissions(
            this@WayoutCameraActivity,
            arrayOf(Manifest.permission.CAMERA),
            101
        )
    }

    override fun onCameraResult(cameraResultMap: Map<String, String>) {
        flow.listener?.onCameraResult(cameraResultMap)
        finish()
    }

    override fun onCameraFlowDismissed() {
        flow.listener?.onCameraCancelled()
        finish()
    }

    private fun showCameraFragment() {
        // Flushes queued transactions so the tag lookups below see a fragment that was added but
        // not yet attached.
        supportFragmentManager.executePendingTransactions()
        // A camera already added (or restored after recreation) is kept, and back goes to it.
        (supportFragmentManager.findFragmentByTag("CAMERA_FRAGMENT_TAG") as? CameraFragment)?.let {
            cameraFlowBackPressedCallback = it
            return
        }
        // While the external capture is on screen, no second camera fragment is created.
        if (supportFragmentManager.findFragmentByTag("EXTERNAL_CAMERA_FRAGMENT_TAG") != null) return
        // The activity must be started with a cameraFlowList extra; without it this throws.
        val cameraFlowList = intent?.getParcelableArrayListExtra<CameraFlow>("cameraFlowList") ?: throw IllegalStateException("cameraFlowList is null")
        val cameraFragment = CameraFragment.newInstance(cameraFlowList)

        cameraFlowBackPressedCallback = cameraFragment

        addFragment(
            cameraFragment,
            containerId = R.id.frame_wayout_container,
            tag = "CAMERA_FRAGMENT_TAG"
        )
    }

    override fun showExternalCamera(callbacks: DocumentCaptureCallbacks) {
        val cameraFragment =
            ItiDocumentCaptureFragment.newInstance(
                application,
                callbacks
            )

        // Uses replace, not add, so the capture fragment takes the container and onBackPressed
        // finds it by this tag.
        replaceFragment(cameraFragment, R.id.frame_wayout_container, "EXTERNAL_CAMERA_FRAGMENT_TAG")
    }

    private fun setupPermissionDialog() {
        permissionDialog.setPermissionListener(object : PermissionDialog.PermissionListener {
            override fun onCancel() {
                permissionDialog.dismiss()
                finish()
            }

            // The activity stays open, so when the user comes back from settings, onResume checks
            // the permission again and shows the camera if it was granted.
            override fun onOpenSettings() {
                permissionDialog.dismiss()
                with(Intent()) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", packageName, null)
                    startActivity(this)
                }
            }
        })
    }

    companion object
}
