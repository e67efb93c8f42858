/*
 * Closed set of six actions; only LoadingFailure carries data, its Throwable cause, so
 * when-expressions can be exhaustive.
 */
package com.daldadex.iti.features.wayout.capture

sealed class WayoutAction {
    object LoadingSuccess : WayoutAction()
    data class LoadingFailure(val cause: Throwable) : WayoutAction()
    object CameraAbandon : WayoutAction()
    object Close : WayoutAction()
    object ConfirmClose : WayoutAction()
    object DismissDialog : WayoutAction()
}
