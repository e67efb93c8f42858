/*
 * Actions for identity validation: back, close, or start a wayout carrying its list of camera
 * flows.
 */
package br.com.daldadex.iti.feature.ui.wayout.identification

import br.com.daldadex.iti.wayout.presentation.vo.CameraFlow

sealed class IdentityValidationAction {
    object Back : IdentityValidationAction()
    object Close : IdentityValidationAction()
    data class StartWayout(val wayoutFlow: ArrayList<CameraFlow>) : IdentityValidationAction()
}
