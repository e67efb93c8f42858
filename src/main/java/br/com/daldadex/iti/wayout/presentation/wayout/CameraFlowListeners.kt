package br.com.daldadex.iti.wayout.presentation.wayout

import br.com.daldadex.iti.sdk.documentcapture.DocumentCaptureCallbacks

/** The host of CameraFragment: it gets the flow's images, its dismissal, and shows the external capture. */
interface CameraFlowResultListener {
    fun onCameraResult(cameraResultMap: Map<String, String>)
    fun onCameraFlowDismissed()
    fun showExternalCamera(callbacks: DocumentCaptureCallbacks)
}

/** The camera flow's own handling of the host's back press. */
interface CameraFlowBackPressedCallback {
    fun onCameraFlowBackPressed()
}
