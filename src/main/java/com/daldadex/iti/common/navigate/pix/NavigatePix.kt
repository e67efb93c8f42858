/*
 * Builds the Intent for the limits screen by resolving its route through internalIntent and
 * attaching the LimitsResponseBO under the "Limits" extra key.
 */
package com.daldadex.iti.common.navigate.pix

import android.content.Context
import android.content.Intent

import com.daldadex.iti.common.domain.pixkey.model.LimitsResponseBO
import com.daldadex.iti.libraries.util.internalIntent

object NavigatePix {
    fun createLimitsIntent(context: Context, limitsResponse: LimitsResponseBO): Intent =
        internalIntent(context, "module.pixkey.feature.limits").putExtra("Limits", limitsResponse)
}
