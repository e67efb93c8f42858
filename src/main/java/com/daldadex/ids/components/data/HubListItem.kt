/*
 * Holds one hub list row's data and carries it across Android Parcels, where writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order. equals and hashCode
 * cover all twelve constructor fields. The companion keeps a shared char table that decryptString
 * slices and transforms under a lock to build the message used by the constructor's check.
 */
package com.daldadex.ids.components.data

import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import com.daldadex.ids.components.HubListItemStyle
import java.io.Serializable
import kotlin.jvm.internal.Intrinsics

class HubListItem(
	val idsStyleVariant: HubListItemStyle? = null,
	val label: String,
	val value: String,
	val description: String? = null,
	val subValue: String? = null,
	var hasDivider: Boolean = true,
	val icon: String? = null,
	val rightIcon: String? = null,
	val illustration: Drawable? = null,
	val isLoading: Boolean = false,
	val clickListener : (() -> Unit)? = null,
	val contentDescription: String? = null
): Parcelable {

	init {
		// Checks value against null, with a message built by decryptString.
		Intrinsics.checkNotNullParameter(value, decryptString(true, intArrayOf(), null).intern())
	}

	override fun describeContents() = 0
    
    companion object {
		/**
		 * Must be assigned before decryptString runs; the companion init does this when the class
		 * loads.
		 */
		private lateinit var encodedChars: CharArray

		init {
			initEncodedChars()
		}

		// Source table for the encoded strings
		internal fun initEncodedChars() {
			encodedChars = charArrayOf()
		}

		@JvmField
		val CREATOR: Parcelable.Creator<HubListItem> = Creator()

		// Define a variável e o bloqueio para sincronização
		private val lock = Any()

		// Função de descriptografia com sincronização
		private fun decryptString(
			reverse: Boolean,
			intArr: IntArray,
			byteArr: ByteArray?
		): String {
			// Calls run one at a time; intArr[0] and intArr[1] give the start and length of the
			// slice copied from encodedChars.
			synchronized(lock) {
				var copyOfRange = encodedChars.copyOfRange(intArr[0], intArr[1] + intArr[0])

				if (byteArr != null) {
					var temp = 0.toChar()
					copyOfRange = CharArray(intArr[1]).also { result ->
						for (i in 0 until intArr[1]) {
							val adjustment = if (byteArr[i].toInt() == 1) 1 else 0
							// When byteArr is given, each char is rebuilt as twice its code plus
							// its bit, minus the previous output char: code 50, bit 1 and previous
							// 40 give 61.
							result[i] = (((copyOfRange[i].code shl 1) + adjustment) - temp.code).toChar()
							temp = result[i]
						}
					}
				}

				// A positive intArr[3] rotates the slice left by that count: with length 5 and
				// count 2, abcde becomes cdeab.
				if (intArr[3] > 0) {
					val tempCopy = copyOfRange.copyOf()
					System.arraycopy(tempCopy, 0, copyOfRange, intArr[1] - intArr[3], intArr[3])
					System.arraycopy(tempCopy, intArr[3], copyOfRange, 0, intArr[1] - intArr[3])
				}

				if (reverse) {
					copyOfRange = CharArray(intArr[1]) { i -> copyOfRange[intArr[1] - i - 1] }
				}

				// A positive intArr[2] is subtracted from every char code, so with 3 a 'd' becomes
				// 'a'.
				if (intArr[2] > 0) {
					for (i in copyOfRange.indices) {
						copyOfRange[i] = (copyOfRange[i].code - intArr[2]).toChar()
					}
				}

				return String(copyOfRange)
			}
		}
	}

	class Creator : Parcelable.Creator<HubListItem> {

		override fun createFromParcel(parcel: Parcel): HubListItem {
			// Reads fields in exactly the order writeToParcel writes them; any mismatch shifts
			// every later read.
			return HubListItem(
				idsStyleVariant = if(parcel.readInt() == 0) null else HubListItemStyle.valueOf(parcel.readString()!!),
				label = parcel.readString()!!,
				value = parcel.readString()!!,
				description = parcel.readString(),
				subValue = parcel.readString(),
				hasDivider = parcel.readInt() != 0,
				icon = parcel.readString(),
				rightIcon = parcel.readString(),
				illustration = parcel.readValue(HubListItem::class.java.classLoader) as Drawable?,
				isLoading = parcel.readInt() != 0,
				clickListener = parcel.readSerializable() as (() -> Unit)?,
				contentDescription = parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<HubListItem?> {
			return arrayOfNulls(size)
		}
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		// Style goes out as flag 0 alone, or as flag 1 plus the enum name that createFromParcel
		// passes to valueOf.
		if(idsStyleVariant == null) out.writeInt(0) else {
			out.writeInt(1)
			out.writeString(idsStyleVariant.name)
		}
		out.writeString(label)
		out.writeString(value)
		out.writeString(description)
		out.writeString(subValue)
		out.writeInt(if (hasDivider) 1 else 0)
		out.writeString(icon)
		out.writeString(rightIcon)
		out.writeValue(illustration)
		out.writeInt(if (isLoading) 1 else 0)
		out.writeSerializable(clickListener as Serializable?)
		out.writeString(contentDescription)
	}

	/**
	 * Compares all twelve constructor fields one by one and stops at the first difference.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is HubListItem) return false

		if (idsStyleVariant != other.idsStyleVariant) return false
		if (label != other.label) return false
		if (value != other.value) return false
		if (description != other.description) return false
		if (subValue != other.subValue) return false
		if (hasDivider != other.hasDivider) return false
		if (icon != other.icon) return false
		if (rightIcon != other.rightIcon) return false
		if (illustration != other.illustration) return false
		if (isLoading != other.isLoading) return false
		if (clickListener != other.clickListener) return false
		if (contentDescription != other.contentDescription) return false

		return true
	}

	/**
	 * Mixes the same fields as equals with multiplier 31, using 0 for nulls. Because hasDivider is
	 * a var, changing it changes the hash of an item already stored in a hash set.
	 */
	override fun hashCode(): Int {
		var result = idsStyleVariant?.hashCode() ?: 0
		result = 31 * result + label.hashCode()
		result = 31 * result + value.hashCode()
		result = 31 * result + (description?.hashCode() ?: 0)
		result = 31 * result + (subValue?.hashCode() ?: 0)
		result = 31 * result + (if (hasDivider) 1 else 0)
		result = 31 * result + (icon?.hashCode() ?: 0)
		result = 31 * result + (rightIcon?.hashCode() ?: 0)
		result = 31 * result + (illustration?.hashCode() ?: 0)
		result = 31 * result + (if (isLoading) 1 else 0)
		result = 31 * result + (clickListener?.hashCode() ?: 0)
		result = 31 * result + (contentDescription?.hashCode() ?: 0)
		return result
	}

	/**
	 * Prints every field by name.
	 */
	override fun toString(): String {
		return "HubListItem(" +
				"idsStyleVariant=$idsStyleVariant, " +
				"label=$label, " +
				"value=$value, " +
				"description=$description, " +
				"subValue=$subValue, " +
				"hasDivider=$hasDivider, " +
				"icon=$icon, " +
				"rightIcon=$rightIcon, " +
				"illustration=$illustration, " +
				"isLoading=$isLoading, " +
				"clickListener=$clickListener, " +
				"contentDescription=$contentDescription" +
				")"
	}

}
