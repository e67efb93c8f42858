/*
 * Groups active and historical smart transfers into one Parcelable so both lists can be passed
 * together. Each list is written as a presence flag (0 for null, 1 for present), then a size, then
 * each SmartTransferVO's own parcel data. createFromParcel reads the lists back in the same order,
 * actives first and history second.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.vo.smarttransfers

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class SmartTransfersVO(
    val actives: List<SmartTransferVO>? = null,
    val history: List<SmartTransferVO>? = null
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(actives == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(actives.size)
            actives.forEach { it.writeToParcel(dest, flags) }
        }
        // Written after actives, so the reader must consume every active entry before it reads the
        // history flag.
        if(history == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(history.size)
            history.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<SmartTransfersVO> {
        override fun createFromParcel(parcel: Parcel): SmartTransfersVO {
            return SmartTransfersVO(
                if(parcel.readInt() == 0) null else (0 until parcel.readInt()).mapTo(ArrayList()) {
                    SmartTransferVO.createFromParcel(parcel)
                },
                if(parcel.readInt() == 0) null else (0 until parcel.readInt()).mapTo(ArrayList()) {
                    SmartTransferVO.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<SmartTransfersVO?> {
            return arrayOfNulls(size)
        }
    }
}
