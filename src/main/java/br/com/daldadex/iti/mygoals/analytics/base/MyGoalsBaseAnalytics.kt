/*
 * Android Parcelable contract for an analytics screen: a State plus the Action fired on back.
 */
package br.com.daldadex.iti.mygoals.analytics.base

import android.os.Parcelable
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

interface MyGoalsBaseAnalytics : Parcelable {
    val state: State
    val backAction: Action
}
