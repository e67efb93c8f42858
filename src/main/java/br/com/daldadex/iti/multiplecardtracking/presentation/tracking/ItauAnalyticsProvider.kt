/*
 * Wraps the activity's analytics lookup in a function that returns an ItauAnalytics instance on
 * each call.
 */
package br.com.daldadex.iti.multiplecardtracking.presentation.tracking

import androidx.fragment.app.FragmentActivity

import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics

internal class ItauAnalyticsProvider(private val activity: FragmentActivity) : () -> ItauAnalytics {

	override fun invoke(): ItauAnalytics {
		// The as cast throws ClassCastException when the provided analytics is another type.
		return activity.provideAnalytics() as ItauAnalytics
	}
}
