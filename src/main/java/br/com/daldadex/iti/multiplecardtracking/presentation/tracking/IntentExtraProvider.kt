package br.com.daldadex.iti.multiplecardtracking.presentation.tracking

import android.app.Activity

internal class IntentExtraProvider(
	private val activity: Activity, private val key: String, private val defaultValue: Any?
) : () -> Any? {

	// Only a String extra counts; anything else falls back to the default value.
	override fun invoke(): Any? {
		// A missing extras bundle or a missing key gives null, so the default is returned.
		val value = activity.intent.extras?.get(key)
		return value as? String ?: defaultValue
	}
}
