/*
 * Bundles the footer's view parameters, message text, live status stream and accessibility
 * description.
 */
package br.com.daldadex.iti.component.data

import androidx.lifecycle.LiveData

data class CmoFooterData(
    val viewParams: CmoFooterViewParams,
    val message: String,
    val liveDataStatusView: LiveData<CmoFooterStatusView>,
    val contentDescription: String
)
