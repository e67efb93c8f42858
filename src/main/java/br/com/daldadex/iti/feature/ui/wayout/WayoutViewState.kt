/*
 * These are the screen states the view model publishes. The data classes carry a failure cause,
 * loading tips or camera flows, and the objects mark completion or cancellation.
 */
package br.com.daldadex.iti.feature.ui.wayout

import br.com.daldadex.iti.wayout.presentation.vo.CameraFlow

sealed class WayoutViewState {
    data class LoadingFailure(val cause: Throwable) : WayoutViewState()
    data class Loading(val tipsList: ArrayList<String>) : WayoutViewState()
    data class Camera(val wayoutFlow: ArrayList<CameraFlow>) : WayoutViewState()
    object LoadingSuccess : WayoutViewState()
    object WayoutFlowCanceled : WayoutViewState()
    object WayoutSuccess : WayoutViewState()
}
