/*
 * Describes a charge, made of its extra info list, amounts, dates, status, type and debtor. It is
 * parcelled by writing each member in a fixed order and nesting the writeToParcel output of
 * AmountVO, DatesVO, DebtorHolderVO and each AdditionalInfoVO. createFromParcel reads the same
 * sequence back from the same Parcel, so reader and writer must be changed in step.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.vo.timelinedetailsvo

import android.os.Parcel
import android.os.Parcelable

data class ChargeVO(
    val additionalInfos: List<AdditionalInfoVO>?,
    val amount: AmountVO?,
    val dates: DatesVO?,
    val requestedInfoFromPayer: String?,
    val status: String?,
    val type: String?,
    val debtorHolder: DebtorHolderVO?
): Parcelable {

    // Nullable members are written as a 0/1 presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (additionalInfos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The element count goes before the elements so the reader knows how many
            // AdditionalInfoVO records to pull.
            parcel.writeInt(additionalInfos.size)
            // Elements get no presence flag of their own, so the list holds only non-null items;
            // for two items the layout is 1, 2, item, item.
            additionalInfos.forEach { it.writeToParcel(parcel, flags) }
        }
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            amount.writeToParcel(parcel, flags)
        }
        if (dates == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dates.writeToParcel(parcel, flags)
        }
        // writeString stores null itself, so these three strings need no presence flag.
        parcel.writeString(requestedInfoFromPayer)
        parcel.writeString(status)
        parcel.writeString(type)

        if (debtorHolder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            debtorHolder.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ChargeVO> {
        override fun createFromParcel(parcel: Parcel): ChargeVO {
            // Any value other than 0 is taken as present.
            val list_isNotNull = parcel.readInt()
            val list: List<AdditionalInfoVO>?
            if (list_isNotNull == 0) {
                list = null
            } else {
                val list_size = parcel.readInt()
                // List(list_size) runs the builder once per index in order, so each call consumes
                // the next AdditionalInfoVO from the Parcel.
                list = List(list_size) {
                    AdditionalInfoVO.CREATOR.createFromParcel(parcel)
                }
            }

            val amount_isNotNull = parcel.readInt()
            val amount: AmountVO?
            if (amount_isNotNull == 0) {
                amount = null
            } else {
                amount = AmountVO.CREATOR.createFromParcel(parcel)
            }

            val dates_isNotNull = parcel.readInt()
            val dates: DatesVO?
            if (dates_isNotNull == 0) {
                dates = null
            } else {
                dates = DatesVO.CREATOR.createFromParcel(parcel)
            }

            val requestedInfoFromPayer = parcel.readString()
            val status = parcel.readString()
            val type = parcel.readString()

            val debtorHolder_isNotNull = parcel.readInt()
            val debtorHolder: DebtorHolderVO?
            if (debtorHolder_isNotNull != 0) {
                debtorHolder = DebtorHolderVO.CREATOR.createFromParcel(parcel)
            } else {
                debtorHolder = null
            }

            return ChargeVO(
                list,
                amount,
                dates,
                requestedInfoFromPayer,
                status,
                type,
                debtorHolder
            )
        }

        override fun newArray(size: Int): Array<ChargeVO?> {
            return arrayOfNulls(size)
        }
    }
}
