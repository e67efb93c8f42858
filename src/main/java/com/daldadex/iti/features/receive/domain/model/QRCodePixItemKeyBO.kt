/*
 * Carries a Pix key value and its document type through Android parcels. writeToParcel writes the
 * value and then the enum name, and CREATOR reads them back in that same order.
 */
package com.daldadex.iti.features.receive.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.daldadex.iti.features.receive.domain.types.PixKeyDocumentType

data class QRCodePixItemKeyBO(
	val value: String = "",
	val type: PixKeyDocumentType = PixKeyDocumentType.EVP,
) : Parcelable {
	
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(value)
		out.writeString(type.name)
	}
	
	override fun describeContents(): Int = 0
	
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<QRCodePixItemKeyBO> = object : Parcelable.Creator<QRCodePixItemKeyBO> {
			override fun createFromParcel(parcel: Parcel): QRCodePixItemKeyBO {
				return QRCodePixItemKeyBO(
					parcel.readString()!!,
					PixKeyDocumentType.valueOf(parcel.readString()!!)
				)
			}
			
			override fun newArray(size: Int): Array<QRCodePixItemKeyBO?> {
				return arrayOfNulls(size)
			}
		}
	}
}
