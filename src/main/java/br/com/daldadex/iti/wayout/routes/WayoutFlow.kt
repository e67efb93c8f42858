package br.com.daldadex.iti.wayout.routes

/** The running camera flow: who hears its result. */
class WayoutFlow {
    var listener: WayoutFlowListener? = null
}

/** The screen that opened the camera flow: the confirmed image of each flow, by identifier, or its cancellation. */
interface WayoutFlowListener {
    fun onCameraResult(cameraResultMap: Map<String, String>)
    fun onCameraCancelled() {}
}
