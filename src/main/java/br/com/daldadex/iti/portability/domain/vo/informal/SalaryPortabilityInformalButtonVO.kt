/*
 * Carries one button's title, action, tag, optional icon number and feedback text, and passes them
 * between Android components as a Parcelable. writeToParcel emits the fields in constructor order
 * and encodes the nullable icon as a flag plus a value; CREATOR reads them back in the same order.
 */
package br.com.daldadex.iti.portability.domain.vo.informal

import android.os.Parcel
import android.os.Parcelable

class SalaryPortabilityInformalButtonVO(
    private val title: String,
    private val action: String,
    private val tag: String,
    private val icon: Int?,
    private val feedback: String
) : Parcelable {

    fun getTitle(): String {
        return this.title
    }

    fun getAction(): String {
        return this.action
    }

    fun getTag(): String {
        return this.tag
    }

    fun getIcon(): Int? {
        return this.icon
    }

    fun getFeedback(): String {
        return this.feedback
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SalaryPortabilityInformalButtonVO) return false
        return this.title == other.title &&
            this.action == other.action &&
            this.tag == other.tag &&
            this.icon == other.icon &&
            this.feedback == other.feedback
    }

    override fun hashCode(): Int {
        // A null icon contributes 0, so a button with no icon and one whose icon hashes to 0 get
        // the same hash, while equals still tells them apart.
        val iconHash = if (this.icon == null) 0 else this.icon.hashCode()
        return (((((this.title.hashCode() * 31 + this.action.hashCode()) * 31 + this.tag.hashCode()) * 31) + iconHash) * 31) + this.feedback.hashCode()
    }

    override fun toString(): String {
        return "SalaryPortabilityInformalButtonVO(title=${this.title}, action=${this.action}, tag=${this.tag}, icon=${this.icon}, feedback=${this.feedback})"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.title)
        parcel.writeString(this.action)
        parcel.writeString(this.tag)
        // Presence flag for the optional icon, followed by its value when set
        if (this.icon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.icon)
        }
        parcel.writeString(this.feedback)
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<SalaryPortabilityInformalButtonVO> = object : android.os.Parcelable.Creator<SalaryPortabilityInformalButtonVO> {
            override fun createFromParcel(parcel: Parcel): SalaryPortabilityInformalButtonVO {
                return SalaryPortabilityInformalButtonVO(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<SalaryPortabilityInformalButtonVO?> {
                return arrayOfNulls<SalaryPortabilityInformalButtonVO>(size)
            }
        }
    }
}
