/*
 * Wraps a Pix item key with a creation string and a nullable default flag. writeToParcel writes
 * the nested key's two strings, then createAt, then the flag, and CREATOR reads them back in that
 * same order.
 */
package com.daldadex.iti.features.receive.domain.model

import android.os.Parcel
import android.os.Parcelable

data class QRCodePixKeyBO(
	val itemKey: QRCodePixItemKeyBO = QRCodePixItemKeyBO(),
	val createAt: String? = "",
	val default: Boolean? = false
) : Parcelable {
	
	override fun writeToParcel(out: Parcel, flags: Int) {
		itemKey.writeToParcel(out, flags)
		out.writeString(createAt)
		// Presence flag first, then the value when present
		val flag = default
		if (flag == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(if (flag) 1 else 0)
		}
	}
	
	override fun describeContents(): Int = 0
	
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<QRCodePixKeyBO> = object : Parcelable.Creator<QRCodePixKeyBO> {
			override fun createFromParcel(parcel: Parcel): QRCodePixKeyBO {
				val itemKey = QRCodePixItemKeyBO.CREATOR.createFromParcel(parcel)
				val createAt = parcel.readString()
				// For example, false is written as 1 then 0 and read back as false, while null is
				// a single 0 and skips the second read.
				val default = if (parcel.readInt() == 0) null else parcel.readInt() != 0
				return QRCodePixKeyBO(itemKey, createAt, default)
			}
			
			override fun newArray(size: Int): Array<QRCodePixKeyBO?> {
				return arrayOfNulls(size)
			}
		}
	}
}
