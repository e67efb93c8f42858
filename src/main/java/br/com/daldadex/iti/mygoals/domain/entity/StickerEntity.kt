/*
 * Carries a goal's sticker resources between Android components through a hand-written Parcelable,
 * so the writer and the CREATOR must keep the same field order.
 */
package br.com.daldadex.iti.mygoals.domain.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A goal's sticker: its spot and hero illustrations (theme attributes), idle and success
 * animations, name (the goal's imageId) and accessibility text.
 */
data class StickerEntity(
    val drawableRes: Int,
    val animationResId: Int,
    val imageId: String,
    val contentDescriptionResId: Int,
    val heroId: Int,
    val animationSuccessResId: Int
) : Parcelable {

    /**
     * The order is drawableRes, animationResId, imageId, contentDescriptionResId, heroId,
     * animationSuccessResId, and createFromParcel reads in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(drawableRes)
        parcel.writeInt(animationResId)
        parcel.writeString(imageId)
        parcel.writeInt(contentDescriptionResId)
        parcel.writeInt(heroId)
        parcel.writeInt(animationSuccessResId)
    }

    override fun describeContents(): Int = 0

    fun icon(): Int = drawableRes

    fun background(): Int = heroId

    /**
     * Named CREATOR so the companion becomes the static CREATOR field that Android looks up when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<StickerEntity> {
        /**
         * imageId is non-null when written, so the !! holds for parcels this class wrote.
         */
        override fun createFromParcel(parcel: Parcel): StickerEntity = StickerEntity(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<StickerEntity?> = arrayOfNulls(size)
    }
}
