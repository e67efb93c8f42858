/*
 * Carries one contract's status, money totals, installment counts and optional sub-records, and
 * flattens them into an Android Parcel so the object can be passed between components.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same order,
 * because a Parcel holds only positional values. Each nullable part is preceded by an int flag, 1
 * when present and 0 when absent, and each list also by its size. Nested value objects write and
 * rebuild themselves through their own writeToParcel and CREATOR.
 */
package br.com.daldadex.iti.feature.ui.contractmanagement.vo

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.feature.data.model.response.ContractStatus

data class ContractVO(
        val id: Long,
        val status: ContractStatus,
        val totalValue: Double,
        val paidValue: Double,
        val isCancelable: Boolean,
        val totalInstallments: Int,
        val currentInstallment: CurrentInstallmentVO?,
        val overduePayment: OverduePaymentVO?,
        val cancellation: CancellationVO?,
        val paidInstallments: List<PaidInstallmentVO>?,
        val nextInstallments: List<NextInstallmentVO>?,
        val productCode: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        // Stored as the enum constant's name and rebuilt with valueOf, so the string must match a
        // ContractStatus constant on the reading side.
        out.writeString(status.name)
        out.writeDouble(totalValue)
        out.writeDouble(paidValue)
        // A Boolean is packed as an int; the reader treats any nonzero value as true.
        out.writeInt(if (isCancelable) 1 else 0)
        out.writeInt(totalInstallments)

        // The presence flag tells createFromParcel whether to call CurrentInstallmentVO.CREATOR,
        // keeping later fields aligned.
        if (currentInstallment != null) {
            out.writeInt(1)
            currentInstallment.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }

        if (overduePayment != null) {
            out.writeInt(1)
            overduePayment.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }

        if (cancellation != null) {
            out.writeInt(1)
            cancellation.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }

        // A list writes its flag, then its size, then each item; a list of 3 writes 1, 3 and three
        // items, while an empty list writes 1, 0 and comes back as an empty list rather than null.
        if (paidInstallments != null) {
            out.writeInt(1)
            out.writeInt(paidInstallments.size)
            paidInstallments.forEach { it.writeToParcel(out, flags) }
        } else {
            out.writeInt(0)
        }

        if (nextInstallments != null) {
            out.writeInt(1)
            out.writeInt(nextInstallments.size)
            nextInstallments.forEach { it.writeToParcel(out, flags) }
        } else {
            out.writeInt(0)
        }

        // Written last, so it must also be read after both lists.
        out.writeString(productCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContractVO> = object : Parcelable.Creator<ContractVO> {

            override fun createFromParcel(parcel: Parcel): ContractVO {
                val id = parcel.readLong()
                // The !! throws if the stored string is null, and valueOf throws on a name with no
                // matching constant.
                val status = ContractStatus.valueOf(parcel.readString()!!)
                val totalValue = parcel.readDouble()
                val paidValue = parcel.readDouble()
                val isCancelable = parcel.readInt() != 0
                val totalInstallments = parcel.readInt()

                // Any nonzero flag means the object follows; 0 yields null without consuming
                // further data.
                val currentInstallment = when (parcel.readInt()) {
                    0 -> null
                    else -> CurrentInstallmentVO.CREATOR.createFromParcel(parcel)
                }

                val overduePayment = when (parcel.readInt()) {
                    0 -> null
                    else -> OverduePaymentVO.CREATOR.createFromParcel(parcel)
                }

                val cancellation = when (parcel.readInt()) {
                    0 -> null
                    else -> CancellationVO.CREATOR.createFromParcel(parcel)
                }

                val paidInstallments = when (parcel.readInt()) {
                    0 -> null
                    else -> {
                        // The size written after the flag sets both the list capacity and the
                        // number of items read.
                        val numParchelas = parcel.readInt()
                        val items = ArrayList<PaidInstallmentVO>(numParchelas)
                        for (i in 0 until numParchelas) {
                            items.add(PaidInstallmentVO.CREATOR.createFromParcel(parcel))
                        }
                        items
                    }
                }

                val nextInstallments = when (parcel.readInt()) {
                    0 -> null
                    else -> {
                        val numParchelas = parcel.readInt()
                        val items = ArrayList<NextInstallmentVO>(numParchelas)
                        for (i in 0 until numParchelas) {
                            items.add(NextInstallmentVO.CREATOR.createFromParcel(parcel))
                        }
                        items
                    }
                }

                // The !! throws if no string was stored here.
                val productCode = parcel.readString()!!

                return ContractVO(
                        id,
                        status,
                        totalValue,
                        paidValue,
                        isCancelable,
                        totalInstallments,
                        currentInstallment,
                        overduePayment,
                        cancellation,
                        paidInstallments,
                        nextInstallments,
                        productCode)
            }

            // Returns a null-filled array of the requested length, as Parcelable.Creator requires.
            override fun newArray(size: Int): Array<out ContractVO?> = arrayOfNulls(size)

        }
    }
}
