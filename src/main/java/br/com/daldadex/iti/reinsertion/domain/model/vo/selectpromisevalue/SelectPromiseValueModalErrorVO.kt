/*
 * Holds a title, a description, an optional icon and content description, an open callback, an
 * IdsActionSheet close listener and an isActionDial flag, and makes them Parcelable by hand.
 * writeToParcel and CREATOR.createFromParcel move the seven fields in one fixed order. A field
 * added to one must be added at the same position in the other. equals, hashCode and toString work
 * like those of a data class over the same seven fields.
 */
package br.com.daldadex.iti.reinsertion.domain.model.vo.selectpromisevalue

import android.os.Parcel
import android.os.Parcelable
import com.daldadex.ids.components.IdsActionSheet
import java.io.Serializable

/**
 * Title and description are required and non-null; every other field may be left out, and
 * isActionDial defaults to true.
 */
class SelectPromiseValueModalErrorVO constructor(val title: String, val description: String, val icon: String? =null, val contentDescription: String? = "", private val onOpenListener: (() -> Unit)? = null, private val onCloseListener: IdsActionSheet.OnCloseButtonListener? = null, val isActionDial: Boolean = true, ) : Parcelable {
    /**
     * Returns 0 because no field written to the parcel is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares all seven fields in declaration order and returns false at the first mismatch; the
     * two listeners are compared with their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SelectPromiseValueModalErrorVO) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (description != other.description) {
            return false
        }
        if (icon != other.icon) {
            return false
        }
        if (contentDescription != other.contentDescription) {
            return false
        }
        if (onOpenListener != other.onOpenListener) {
            return false
        }
        if (onCloseListener != other.onCloseListener) {
            return false
        }
        return isActionDial == other.isActionDial
    }

    /**
     * Combines the same seven fields that equals checks, so equal instances hash alike; null
     * fields count as 0 and isActionDial counts as 1 or 0.
     */
    override fun hashCode(): Int {
        val hashCode = title.hashCode()
        val hashCode2 = description.hashCode()
        val iconHash = icon?.hashCode() ?: 0
        val contentDescriptionHash = contentDescription?.hashCode() ?: 0
        val onOpenHash = onOpenListener?.hashCode() ?: 0
        val onCloseHash = onCloseListener?.hashCode() ?: 0
        val actionDialHash = if (isActionDial) 1 else 0
        // Each step multiplies by 31 and adds the next hash, and Int overflow wraps; for example,
        // title hash 1, description hash 2 and everything else 0 gives 33*31^5 = 944761983.
        return (((((hashCode * 31 + hashCode2) * 31 + iconHash) * 31 + contentDescriptionHash) * 31 + onOpenHash) * 31 + onCloseHash) * 31 + actionDialHash
    }

    /**
     * Prints every field, listeners included, in the ClassName(name=value, ...) form a data class
     * would use.
     */
    override fun toString(): String {
        return StringBuilder().append("SelectPromiseValueModalErrorVO(title=").append(title).append(", description=").append(description).append(", icon=").append(icon).append(", contentDescription=").append(contentDescription).append(", onOpenListener=").append(onOpenListener).append(", onCloseListener=").append(onCloseListener).append(", isActionDial=").append(isActionDial).append(')').toString()
    }

    /**
     * Writes the fields in the exact order that createFromParcel reads them back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.title)
        parcel.writeString(this.description)
        parcel.writeString(this.icon)
        parcel.writeString(this.contentDescription)
        // The open callback is written as a Serializable and the close listener through
        // writeValue, matching the readSerializable and readValue calls on the read side.
        parcel.writeSerializable(this.onOpenListener as Serializable?)
        parcel.writeValue(onCloseListener)
        // The Boolean is stored as an Int, 1 for true and 0 for false.
        parcel.writeInt(if (this.isActionDial) 1 else 0)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SelectPromiseValueModalErrorVO> = object : Parcelable.Creator<SelectPromiseValueModalErrorVO> {
            override fun createFromParcel(parcel: Parcel): SelectPromiseValueModalErrorVO {
                // The non-null assertions hold for parcels written by writeToParcel, because title
                // and description are never null there.
                val title = parcel.readString()!!
                val description = parcel.readString()!!
                val icon = parcel.readString()
                val contentDescription = parcel.readString()
                // The cast to a function type cannot be checked at runtime, so the warning is
                // suppressed; readValue below resolves the listener's class with this class's
                // class loader.
                @Suppress("UNCHECKED_CAST")
                val onOpenListener = parcel.readSerializable() as (() -> Unit)?
                val onCloseListener = parcel.readValue(SelectPromiseValueModalErrorVO::class.java.classLoader) as IdsActionSheet.OnCloseButtonListener?
                val isActionDial = parcel.readInt() != 0
                // Passes every field explicitly, so the constructor defaults never apply to
                // restored instances.
                return SelectPromiseValueModalErrorVO(title, description, icon, contentDescription, onOpenListener, onCloseListener, isActionDial)
            }

            // Returns an array of the requested size filled with nulls.
            override fun newArray(size: Int): Array<SelectPromiseValueModalErrorVO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
