/*
 * Parcelable value holding a name and one recharge product. The product is written inline into the
 * same parcel right after the name, and reading depends on that exact order: the name string
 * first, then the product's type name and its int flag.
 */
package com.daldadex.iti.domain.models.business

import android.os.Parcel
import android.os.Parcelable

class RechargeProductsListBO(
    private val name: String,
    private val products: RechargeProductBO
) : Parcelable {

    // PARCELABLE
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        products.writeToParcel(out, flags)
    }

    class Creator : Parcelable.Creator<RechargeProductsListBO> {
        override fun createFromParcel(parcel: Parcel) = parseFromParcel(parcel)
        override fun newArray(size: Int) = createArray(size)

        fun parseFromParcel(parcel: Parcel): RechargeProductsListBO{
            // Throws NullPointerException if the parcel holds a null string at this position.
            val name= parcel.readString()!!
            val products= RechargeProductBO.CREATOR.createFromParcel(parcel)

            return RechargeProductsListBO(name = name, products = products)
        }

        fun createArray(size: Int) = arrayOfNulls<RechargeProductsListBO?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RechargeProductsListBO> = Creator()
    }
}
