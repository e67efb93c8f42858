/*
 * Sends a non-null State or Action to the analytics of the hosting activity; yields null if the
 * argument is null or getAnalytics finds no CoachActivity.
 */
package br.com.daldadex.iti.coach.extension

import androidx.fragment.app.Fragment
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

internal fun Fragment.trackState(state: State?): Unit? =
    state?.let {
        requireActivity().getAnalytics()?.track(it)
    }

internal fun Fragment.trackAction(action: Action?): Unit? =
    action?.let {
        requireActivity().getAnalytics()?.track(it)
    }
