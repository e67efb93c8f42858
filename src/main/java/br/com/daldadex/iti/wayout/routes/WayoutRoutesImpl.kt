/*
 * Builds the camera activity's intent and, as it does so, records the caller as the listener of
 * the shared WayoutFlow.
 */
package br.com.daldadex.iti.wayout.routes

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.wayout.di.WayoutComponent
import br.com.daldadex.iti.wayout.presentation.vo.CameraFlow
import br.com.daldadex.iti.wayout.presentation.wayout.WayoutCameraActivity
import org.koin.core.component.inject

class WayoutRoutesImpl : WayoutRoutes, WayoutComponent {

    /**
     * Injected through Koin, so whoever reads this WayoutFlow later sees the listener set below.
     */
    private val flow: WayoutFlow by inject()

    override fun createIntent(context: Context, cameraFlowList: ArrayList<CameraFlow>): Intent {
        // A context that is not a WayoutFlowListener clears any earlier listener, because the safe
        // cast yields null.
        flow.listener = context as? WayoutFlowListener
        // The activity must read the list back under the same "cameraFlowList" extra key.
        return Intent(context, WayoutCameraActivity::class.java)
            .putParcelableArrayListExtra("cameraFlowList", cameraFlowList)
    }
}
