package br.com.daldadex.iti.wayout.routes

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.wayout.presentation.vo.CameraFlow

/** How other features open the camera flow (Wayout.createRoutes()). */
interface WayoutRoutes {
    /** The intent of the camera screen for [cameraFlowList]; a [context] that is a WayoutFlowListener hears the result. */
    fun createIntent(context: Context, cameraFlowList: ArrayList<CameraFlow>): Intent
}
