/*
 * Holds two lists of informal info items plus a screen tag, header title and back tag, and carries
 * them between Android components as a Parcelable. Callers read the data through read-only
 * accessors, and equality, hashing and toString cover all five constructor values. writeToParcel
 * and CREATOR.createFromParcel must follow one fixed order: account list, tips list, then the
 * three strings, with each list preceded by its size.
 */
package br.com.daldadex.iti.portability.domain.vo.informal

import android.os.Parcel
import android.os.Parcelable

class InformalTipsVO(
    private val accountInfoListVO: List<SalaryPortabilityInformalInfoVO>,
    private val tipsListVO: List<SalaryPortabilityInformalInfoVO>,
    private val screenTag: String,
    private val headerTitle: String,
    private val backTag: String
) : Parcelable {

    val accountInfoList: List<SalaryPortabilityInformalInfoVO>
        get() = this.accountInfoListVO

    val tipsList: List<SalaryPortabilityInformalInfoVO>
        get() = this.tipsListVO

    fun getScreenTag(): String {
        return this.screenTag
    }

    fun getHeaderTitle(): String {
        return this.headerTitle
    }

    fun getBackTag(): String {
        return this.backTag
    }

    /**
     * Lists compare element by element through their own equals, so two instances holding equal
     * items in the same order are equal even when the list objects differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InformalTipsVO) return false
        return this.accountInfoListVO == other.accountInfoListVO &&
            this.tipsListVO == other.tipsListVO &&
            this.screenTag == other.screenTag &&
            this.headerTitle == other.headerTitle &&
            this.backTag == other.backTag
    }

    override fun hashCode(): Int {
        // Folds the five field hashes with multiplier 31 and wraps on Int overflow; if every field
        // hash is 1, the result is 954305.
        return ((((this.accountInfoListVO.hashCode() * 31 + this.tipsListVO.hashCode()) * 31) + this.screenTag.hashCode()) * 31 + this.headerTitle.hashCode()) * 31 + this.backTag.hashCode()
    }

    override fun toString(): String {
        return "InformalTipsVO(accountInfoListVO=${this.accountInfoListVO}, tipsListVO=${this.tipsListVO}, screenTag=${this.screenTag}, headerTitle=${this.headerTitle}, backTag=${this.backTag})"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each list is written as its size followed by its items, with no per-item null marker;
        // createFromParcel needs that count to know how many items to read back.
        parcel.writeInt(this.accountInfoListVO.size)
        for (item in this.accountInfoListVO) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(this.tipsListVO.size)
        for (item in this.tipsListVO) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeString(this.screenTag)
        parcel.writeString(this.headerTitle)
        parcel.writeString(this.backTag)
    }

    companion object CREATOR : Parcelable.Creator<InformalTipsVO> {
        override fun createFromParcel(parcel: Parcel): InformalTipsVO {
            // Reads must mirror writeToParcel exactly. A size of 0 gives an empty list, and any
            // misaligned read shifts every later value.
            val accountInfoListSize = parcel.readInt()
            val accountInfoList = ArrayList<SalaryPortabilityInformalInfoVO>(accountInfoListSize)
            repeat(accountInfoListSize) {
                accountInfoList.add(SalaryPortabilityInformalInfoVO.CREATOR.createFromParcel(parcel))
            }

            val tipsListSize = parcel.readInt()
            val tipsList = ArrayList<SalaryPortabilityInformalInfoVO>(tipsListSize)
            repeat(tipsListSize) {
                tipsList.add(SalaryPortabilityInformalInfoVO.CREATOR.createFromParcel(parcel))
            }

            // The three strings come after both lists, and !! throws NullPointerException if
            // readString returns null.
            return InformalTipsVO(
                accountInfoList,
                tipsList,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<InformalTipsVO?> {
            return arrayOfNulls<InformalTipsVO>(size)
        }
    }
}
