/*
 * Holds the text of an agreement modal (title, description, an optional accessibility description)
 * plus optional open and close callbacks, and lets it travel in a Parcel. Equality, hashing and
 * toString cover all five constructor values. writeToParcel and Creator.createVO must keep the
 * same field order, because a Parcel is read back strictly in the order it was written.
 */
package br.com.daldadex.iti.reinsertion.domain.model.vo.agreementsummary

import android.os.Parcel
import android.os.Parcelable
import com.daldadex.ids.components.IdsActionSheet
import java.io.Serializable

class AgreementModalInfoVO(val title: String, val description: String, val contentDescription: String? = null,
                           val onOpenListener: (() -> Unit)? = null,
                           private val onCloseListener: IdsActionSheet.OnCloseButtonListener? = null) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AgreementModalInfoVO) return false

        if (title != other.title) return false
        if (description != other.description) return false
        if (contentDescription != other.contentDescription) return false
        // Callbacks count toward equality, so two instances with the same texts but different
        // listener objects are unequal unless the listeners' own equals says otherwise.
        if (onOpenListener != other.onOpenListener) return false
        if (onCloseListener != other.onCloseListener) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + (contentDescription?.hashCode() ?: 0)
        result = 31 * result + (onOpenListener?.hashCode() ?: 0)
        result = 31 * result + (onCloseListener?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AgreementModalInfoVO(title=$title, description=$description, contentDescription=$contentDescription, onOpenListener=$onOpenListener, onCloseListener=$onCloseListener)"
    }

    /**
     * The open callback goes through writeSerializable and the close listener through writeValue,
     * so any object passed in must be storable by those calls for writing to succeed.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(description)
        out.writeString(contentDescription)
        out.writeSerializable(onOpenListener as Serializable?)
        out.writeValue(onCloseListener)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AgreementModalInfoVO> = Creator()
    }

    class Creator : Parcelable.Creator<AgreementModalInfoVO> {
        override fun createFromParcel(parcel: Parcel): AgreementModalInfoVO {
            return createVO(parcel)
        }

        override fun newArray(size: Int): Array<AgreementModalInfoVO?> {
            return newVOArray(size)
        }

        /**
         * Reads the five values in the order writeToParcel wrote them. The !! on the first two
         * matches the non-null title and description, so a null read there throws. The close
         * listener's class is resolved with this class's class loader.
         */
        fun createVO(parcel: Parcel): AgreementModalInfoVO {
            return AgreementModalInfoVO(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readSerializable() as (() -> Unit)?,
                    parcel.readValue(AgreementModalInfoVO::class.java.classLoader) as IdsActionSheet.OnCloseButtonListener?)
        }

        fun newVOArray(size: Int): Array<AgreementModalInfoVO?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
