/*
 * Holds a row made of title and description text, optional integer styles and colours for a left
 * and a right side, and an optional AgreementModalInfoVO. Equality and hashing cover all seven
 * fields. writeToParcel emits the two strings, then each optional int behind a presence flag, then
 * the modal info nested through its own writeToParcel. CREATOR reads that same sequence back and
 * hands the nested part to AgreementModalInfoVO.CREATOR.
 */
package br.com.daldadex.iti.reinsertion.domain.model.vo.agreementsummary

import android.os.Parcel
import android.os.Parcelable

/**
 * Every optional field defaults to null, so a row can be built from just a title and a
 * description.
 */
class AgreementLineVO(
    val title: String,
    val description: String,
    val leftTextStyle: Int? = null,
    val rightTextStyle: Int? = null,
    val leftTextColor: Int? = null,
    val rightTextColor: Int? = null,
    val modalInfoVO: AgreementModalInfoVO? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AgreementLineVO) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (description != other.description) {
            return false
        }
        if (leftTextStyle != other.leftTextStyle) {
            return false
        }
        if (rightTextStyle != other.rightTextStyle) {
            return false
        }
        if (leftTextColor != other.leftTextColor) {
            return false
        }
        if (rightTextColor != other.rightTextColor) {
            return false
        }
        return modalInfoVO == other.modalInfoVO
    }

    /**
     * Each null optional contributes 0, so two rows that are equal under equals always hash alike.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + (leftTextStyle?.hashCode() ?: 0)
        result = 31 * result + (rightTextStyle?.hashCode() ?: 0)
        result = 31 * result + (leftTextColor?.hashCode() ?: 0)
        result = 31 * result + (rightTextColor?.hashCode() ?: 0)
        result = 31 * result + (modalInfoVO?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AgreementLineVO(title=$title, description=$description, leftTextStyle=$leftTextStyle, rightTextStyle=$rightTextStyle, leftTextColor=$leftTextColor, rightTextColor=$rightTextColor, modalInfoVO=$modalInfoVO)"
    }

    // Each nullable value is preceded by a presence flag (1 = present, 0 = null).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The strings go first and are never null here, which lets createFromParcel assert them
        // with !!.
        parcel.writeString(title)
        parcel.writeString(description)
        if (leftTextStyle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.leftTextStyle)
        }
        if (rightTextStyle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.rightTextStyle)
        }
        if (leftTextColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.leftTextColor)
        }
        if (rightTextColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.rightTextColor)
        }
        // The modal info is written last, and its flag is followed by the nested object's own
        // fields rather than by a single int.
        if (modalInfoVO != null) {
            parcel.writeInt(1)
            modalInfoVO.writeToParcel(parcel, flags)
            // Returning here keeps the trailing 0 flag from being written after a present modal
            // info.
            return
        }
        parcel.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AgreementLineVO> {
            override fun createFromParcel(parcel: Parcel): AgreementLineVO {
                val title = parcel.readString()!!
                val description = parcel.readString()!!
                // For leftTextStyle = null and rightTextStyle = 5, the parcel holds 0, 1, 5. The
                // first 0 yields null without a second read, and the 1 then triggers reading 5.
                val leftTextStyle = if (parcel.readInt() == 0) null else parcel.readInt()
                val rightTextStyle = if (parcel.readInt() == 0) null else parcel.readInt()
                val leftTextColor = if (parcel.readInt() == 0) null else parcel.readInt()
                val rightTextColor = if (parcel.readInt() == 0) null else parcel.readInt()
                // The nested creator starts reading exactly where writeToParcel began writing the
                // modal info, so the two must stay in step.
                val modalInfoVO = if (parcel.readInt() != 0) AgreementModalInfoVO.CREATOR.createFromParcel(parcel) else null
                return AgreementLineVO(
                    title,
                    description,
                    leftTextStyle,
                    rightTextStyle,
                    leftTextColor,
                    rightTextColor,
                    modalInfoVO
                )
            }

            override fun newArray(size: Int): Array<AgreementLineVO?> {
                return arrayOfNulls(size)
            }
        }
    }

}
