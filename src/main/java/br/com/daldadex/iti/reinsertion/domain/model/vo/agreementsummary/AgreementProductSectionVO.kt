/*
 * Holds the owner and product strings for the product section and makes them Parcelable;
 * writeToParcel and Creator.createVO handle the two strings in the same order, owner then product.
 */
package br.com.daldadex.iti.reinsertion.domain.model.vo.agreementsummary

import android.os.Parcel
import android.os.Parcelable

class AgreementProductSectionVO(val owner: String, val product: String) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AgreementProductSectionVO) return false

        if (owner != other.owner) return false
        if (product != other.product) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: owner "a" (hash 97) and product "b" (hash 98) give 31*97+98 = 3105.
        var result = owner.hashCode()
        result = 31 * result + product.hashCode()
        return result
    }

    override fun toString(): String {
        return "AgreementProductSectionVO(owner=$owner, product=$product)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(owner)
        out.writeString(product)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AgreementProductSectionVO> = Creator()
    }

    class Creator : Parcelable.Creator<AgreementProductSectionVO> {
        override fun createFromParcel(parcel: Parcel): AgreementProductSectionVO {
            return createVO(parcel)
        }

        override fun newArray(size: Int): Array<AgreementProductSectionVO?> {
            return newVOArray(size)
        }

        fun newVOArray(size: Int): Array<AgreementProductSectionVO?> {
            return arrayOfNulls(size)
        }

        /**
         * Reads owner then product, matching writeToParcel. Swapping the two reads would silently
         * exchange the values, and a null string throws at the !!.
         */
        fun createVO(parcel: Parcel): AgreementProductSectionVO {
            return AgreementProductSectionVO(
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }
    }
}
