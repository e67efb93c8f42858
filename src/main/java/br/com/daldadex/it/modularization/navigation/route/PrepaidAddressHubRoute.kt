/*
 * Registers a navigation route to PrepaidHubAddressActivity under a decoded route name. On
 * navigate it copies the params' fields into intent extras and starts the activity. A parcelable
 * of any other type, or null, falls back to params with cardId 0. Extra keys come from the
 * companion's decoder, which keeps its loop state in StringDecryptor and so runs under
 * StringDecryptor.LOCK.
 */
package br.com.daldadex.it.modularization.navigation.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import br.com.daldadex.iti.routes.data.PrepaidAddressHubParams
import br.com.daldadex.iti.sdk.navigation.Route

import com.daldadex.iti.features.prepaid.presentation.address.hub.PrepaidHubAddressActivity

import java.io.Serializable

import decoder.StringDecryptor

/**
 * The route name is decoded and interned once, when the route object is constructed.
 */
class PrepaidAddressHubRoute : Route(decodeString(ViewConfiguration.getJumpTapTimeout() shr 16, charArrayOf()).intern(), PrepaidHubAddressActivity::class) {
	override fun navigate(
		context: Context,
		parcelable: Parcelable?,
		flags: Int,
		options: Bundle?
	) {
		var params: PrepaidAddressHubParams?
		if (parcelable is PrepaidAddressHubParams) {
			params = parcelable
		} else {
			params = null
			val next: Int = rotationState + 81
			rotationStateNext = next % 128
		}
		// Reached only when the parcelable was not PrepaidAddressHubParams; the defaults carry
		// cardId 0.
		if (params == null) {
			params = PrepaidAddressHubParams(cardId = 0L)
			val next: Int = rotationStateNext + 11
			rotationState = next % 128
		}
		val intent: Intent = createIntent(context)
		// Caller flags are added to the intent that createIntent builds for the target activity.
		intent.addFlags(flags)
		intent.putExtra(decodeString(ViewConfiguration.getTouchSlop() shr 8, charArrayOf()).intern(), params.cardId)
		intent.putExtra(decodeString(ViewConfiguration.getMaximumDrawingCacheSize() shr 24, charArrayOf()).intern(), params.isReissue)
		intent.putExtra(decodeString(ExpandableListView.getPackedPositionType(0L), charArrayOf()).intern(), params.reissueReasonId)
		// The cast selects the Serializable overload of putExtra for balance.
		intent.putExtra(decodeString(TextUtils.indexOf("", "", 0), charArrayOf()).intern(), params.balance as Serializable?)
		context.startActivity(intent)
	}

	companion object {
		private val seed: Long = 5680980004006915014L
		private var rotationState: Int = 1
		private var rotationStateNext: Int = 0

		// Decodes a string constant; the first four seeded chars are a header that is dropped from the result.
		private fun decodeString(
			start: Int,
			chars: CharArray
		): String = synchronized(StringDecryptor.LOCK) {
			// The seeded array must hold at least four chars, because those first four act as a
			// key and are cut from the result.
			val charArray1: CharArray = StringDecryptor.seedChars(seed, chars, start)
			StringDecryptor.index = 4
			while (StringDecryptor.index < charArray1.size) {
				StringDecryptor.position = StringDecryptor.index - 4
				// Each later char is xored with key char index%4 and with its position times seed,
				// then truncated to 16 bits.
				charArray1[StringDecryptor.index] = ((charArray1[StringDecryptor.index].code xor charArray1[StringDecryptor.index % 4].code).toLong() xor StringDecryptor.position * seed).toInt().toChar()
				StringDecryptor.index++
			}
			String(charArray1, 4, charArray1.size - 4)
		}
	}
}
