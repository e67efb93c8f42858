package br.com.daldadex.iti.financiallife.domain.model.vo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The banner of the financial life screen; item is null when there is none to show. */
data class BannerVO(
    val item: BannerItemVO?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(item, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerVO> = object : Parcelable.Creator<BannerVO> {
            override fun createFromParcel(parcel: Parcel) =
                BannerVO(parcel.readParcelable(BannerItemVO::class.java.classLoader))

            override fun newArray(size: Int): Array<BannerVO?> = arrayOfNulls(size)
        }
    }
}

/** A banner's texts and link. */
@Parcelize
data class BannerItemVO(
    val title: String,
    val description: String,
    val deeplink: String
) : Parcelable
