/*
 * Contract for a view that is updated with a FaceLiveness.AutoFeedback value.
 */
package br.com.daldadex.sdk.auth_bio.ui.biometry

import com.aware.face_liveness.api.FaceLiveness

interface UpdateView {
    fun updateView(autoFeedback: FaceLiveness.AutoFeedback)
}
