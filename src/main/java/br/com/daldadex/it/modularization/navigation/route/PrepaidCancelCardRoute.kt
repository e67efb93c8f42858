/*
 * Registers a navigation route to PrepaidCardCancelActivity. On navigate it casts the parcelable
 * to PrepaidCardCancelParams, puts its cardId in the intent as a Serializable extra and starts the
 * activity. The route name and the extra key both come from the companion's decoder. The decoder
 * treats table as a square grid, undoes a pairwise substitution on it, then xors every char with
 * 0x359a. Its loop state lives in DecodeState6, so it runs under DecodeState6.LOCK.
 */
package br.com.daldadex.it.modularization.navigation.route

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.KeyEvent

import br.com.daldadex.iti.routes.data.PrepaidCardCancelParams
import br.com.daldadex.iti.sdk.navigation.Route

import com.daldadex.iti.features.prepaid.presentation.cancelcard.PrepaidCardCancelActivity

import java.io.Serializable

import decoder.DecodeState6

/**
 * The route name is decoded and interned once, when the route object is constructed.
 */
class PrepaidCancelCardRoute : Route(decodeString((Color.red(0) + 105).toByte(), charArrayOf(), 18 - ImageFormat.getBitsPerPixel(0)).intern(), PrepaidCardCancelActivity::class) {
	override fun navigate(
		context: Context,
		parcelable: Parcelable?,
		flags: Int,
		options: Bundle?
	) {
		val first: Int = rotationState + 121
		rotationStateNext = first % 128
		// The cast throws when parcelable is null or of another type; unlike the address hub route
		// there are no defaults.
		val params: PrepaidCardCancelParams = parcelable as PrepaidCardCancelParams
		val intent: Intent = createIntent(context)
		intent.addFlags(flags)
		intent.putExtra(decodeString((TextUtils.getTrimmedLength("") + 25).toByte(), charArrayOf(), KeyEvent.getModifierMetaStateMask().toByte() + 12).intern(), params.cardId as Serializable?)
		context.startActivity(intent)
		// The second counter step runs only after startActivity returns normally.
		val second: Int = rotationStateNext + 123
		rotationState = second % 128
	}

	companion object {
		private var rotationState: Int = 1
		private var rotationStateNext: Int = 0
		private val table: CharArray = charArrayOf()
		private val tableWidth: Char = '\u0006'

		// Decodes a string constant with a digraph substitution over table, then xors every char with a fixed mask.
		private fun decodeString(
			key: Byte,
			chars: CharArray,
			length: Int
		): String = synchronized(DecodeState6.LOCK) {
			// table is read as a square grid of width tableWidth, here 6, so char code c sits at
			// row c/6 and column c%6; codes must map inside the grid.
			val grid: CharArray = table
			val width: Int = tableWidth.code
			val charArray2: CharArray = CharArray(length)
			val pairLength: Int
			// An odd length leaves the last char unpaired, and it is only lowered by key; for
			// length 5 the pairs cover 0..3 and index 4 is handled here.
			if (length % 2 != 0) {
				pairLength = length - 1
				charArray2[pairLength] = (chars[pairLength].code - key).toChar()
			} else {
				pairLength = length
			}
			if (pairLength > 1) {
				DecodeState6.index = 0
				while (DecodeState6.index < pairLength) {
					DecodeState6.first = chars[DecodeState6.index]
					DecodeState6.second = chars[DecodeState6.index + 1]
					// Two equal chars are not substituted; each is just lowered by key.
					if (DecodeState6.first == DecodeState6.second) {
						charArray2[DecodeState6.index] = (DecodeState6.first.code - key).toChar()
						charArray2[DecodeState6.index + 1] = (DecodeState6.second.code - key).toChar()
					} else {
						DecodeState6.firstRow = DecodeState6.first.code / width
						DecodeState6.firstColumn = DecodeState6.first.code % width
						DecodeState6.secondRow = DecodeState6.second.code / width
						DecodeState6.secondColumn = DecodeState6.second.code % width
						// Same column: each char moves one row up, wrapping, so with width 6 row 0
						// goes to row 5.
						if (DecodeState6.firstColumn == DecodeState6.secondColumn) {
							DecodeState6.firstRow = (DecodeState6.firstRow + width - 1) % width
							DecodeState6.secondRow = (DecodeState6.secondRow + width - 1) % width
							val firstCell: Int = DecodeState6.firstRow * width + DecodeState6.firstColumn
							val secondCell: Int = DecodeState6.secondRow * width + DecodeState6.secondColumn
							charArray2[DecodeState6.index] = grid[firstCell]
							charArray2[DecodeState6.index + 1] = grid[secondCell]
						} else if (DecodeState6.firstRow == DecodeState6.secondRow) {
							DecodeState6.firstColumn = (DecodeState6.firstColumn + width - 1) % width
							DecodeState6.secondColumn = (DecodeState6.secondColumn + width - 1) % width
							val firstCell: Int = DecodeState6.firstRow * width + DecodeState6.firstColumn
							val secondCell: Int = DecodeState6.secondRow * width + DecodeState6.secondColumn
							charArray2[DecodeState6.index] = grid[firstCell]
							charArray2[DecodeState6.index + 1] = grid[secondCell]
						} else {
							val firstCell: Int = DecodeState6.firstRow * width + DecodeState6.secondColumn
							val secondCell: Int = DecodeState6.secondRow * width + DecodeState6.firstColumn
							charArray2[DecodeState6.index] = grid[firstCell]
							charArray2[DecodeState6.index + 1] = grid[secondCell]
						}
					}
					DecodeState6.index += 2
				}
			}
			// The xor covers every char, including the unpaired one and equal pairs already
			// lowered by key; length must not exceed chars.size.
			for (position in 0 until length) {
				charArray2[position] = (charArray2[position].code xor 0x359a).toChar()
			}
			String(charArray2)
		}
	}
}
