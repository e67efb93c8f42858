/*
 * Holds the data of a successful Pix refund and makes it Parcelable by hand. writeToParcel writes
 * the scalar fields first, then has each nested object write itself. The companion CREATOR
 * rebuilds an instance by reading that same sequence back. A Parcel stores no field names, so the
 * write and read orders must match exactly.
 */
package br.com.daldadex.iti.pix.refund.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class SuccessfulPixRefundBO(
    @Suppress("ConstructorParameterNaming") val authorizationId: String,
    @Suppress("ConstructorParameterNaming") val eventDate: String,
    val type: String,
    val amount: Double,
    val authentication: String,
    val sourceHolder: HolderBO,
    val destinationHolder: HolderBO,
    @Suppress("ConstructorParameterNaming") val successfulRefundDetailsBO: SuccessfulRefundDetailsBO
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SuccessfulPixRefundBO> = createCreator()

        private fun createCreator(): Parcelable.Creator<SuccessfulPixRefundBO> {
            return object : Parcelable.Creator<SuccessfulPixRefundBO> {

                fun createArray(size: Int): Array<SuccessfulPixRefundBO?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(parcel: Parcel): SuccessfulPixRefundBO {
                    return parseFromParcel(parcel)
                }

                /**
                 * Returns an array of nulls for the caller to fill; for example, size 3 gives
                 * three null slots.
                 */
                override fun newArray(size: Int): Array<SuccessfulPixRefundBO?> {
                    return createArray(size)
                }

                // Reads the fields in the same order writeToParcel writes them
                fun parseFromParcel(parcel: Parcel): SuccessfulPixRefundBO {
                    // Each readString()!! throws if the parcel holds a null at that position. Each
                    // nested object is rebuilt by its own creator, which reads the next bytes in
                    // turn.
                    return SuccessfulPixRefundBO(
                        authorizationId = parcel.readString()!!,
                        eventDate = parcel.readString()!!,
                        type = parcel.readString()!!,
                        amount = parcel.readDouble(),
                        authentication = parcel.readString()!!,
                        sourceHolder = HolderBO.CREATOR.createFromParcel(parcel),
                        destinationHolder = HolderBO.CREATOR.createFromParcel(parcel),
                        successfulRefundDetailsBO = parcelableCreator<SuccessfulRefundDetailsBO>().createFromParcel(
                            parcel
                        )
                    )
                }
            }
        }
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any change to this order must also be made in parseFromParcel, or every later read gets the
     * wrong bytes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(authorizationId)
        out.writeString(eventDate)
        out.writeString(type)
        out.writeDouble(amount)
        out.writeString(authentication)
        sourceHolder.writeToParcel(out, flags)
        destinationHolder.writeToParcel(out, flags)
        // This class is @Parcelize, so its generated writer pairs with the parcelableCreator
        // reader in parseFromParcel.
        successfulRefundDetailsBO.writeToParcel(out, flags)
    }
}
