/*
 * Holds one loan contract whose fields map to JSON keys through Gson, and moves it through an
 * Android Parcel and back. writeToParcel writes the fields in a fixed order. Each nullable nested
 * object or list gets a 1 or 0 presence flag first, and each list also gets its size.
 * createFromParcel in CREATOR reads that same sequence back and builds a new instance. Nested
 * values are handled by their own writeToParcel and CREATOR, so a change on either side has to be
 * matched on the other, including inside those types.
 */
package br.com.daldadex.iti.feature.domain.model.contract

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LoanOriginationContract(
	@SerializedName("id")
	val id: Long,
	@SerializedName("status")
	val status: Status,
	@SerializedName("totalValue")
	val totalValue: Double,
	@SerializedName("paidValue")
	val paidValue: Double,
	@SerializedName("isCancelable")
	val isCancelable: Boolean,
	@SerializedName("totalInstallments")
	val totalInstallments: Int,
	@SerializedName("currentInstallment")
	val currentInstallment: LoanOriginationCurrentInstallment?,
	@SerializedName("overduePayment")
	val overduePayment: LoanOriginationOverduePayment?,
	@SerializedName("cancellation")
	val cancellation: LoanOriginationCancellation?,
	@SerializedName("paidInstallments")
	val paidInstallments: List<LoanOriginationPaidInstallment>?,
	@SerializedName("nextInstallments")
	val nextInstallments: List<LoanOriginationNextInstallment>?,
	@SerializedName("productCode")
	val productCode: String,
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The order of the writes below defines the parcel layout. If one value is added, dropped or
	 * moved here without the same change in createFromParcel, every later field is read from the
	 * wrong position.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {

		out.writeLong(id)
		// The enum is stored by name and read back with Status.valueOf, which throws if the name
		// matches no constant.
		out.writeString(status.name)
		out.writeDouble(totalValue)
		out.writeDouble(paidValue)
		// The Boolean is stored as an Int; the reader treats any nonzero value as true.
		out.writeInt(if (isCancelable) 1 else 0)
		out.writeInt(totalInstallments)

		// A present value writes 1 followed by its own fields; a null writes a single 0 and
		// nothing else, which is why the reader checks the flag first.
		currentInstallment?.let {currentInstallmentData ->
			out.writeInt(1)
			currentInstallmentData.writeToParcel(out, flags)
		}?: run {
			out.writeInt(0)
		}

		overduePayment?.let {overduePaymentData ->
			out.writeInt(1)
			overduePaymentData.writeToParcel(out, flags)
		}?: run {
			out.writeInt(0)
		}

		cancellation?.let {cancellationData->
			out.writeInt(1)
			cancellationData.writeToParcel(out, flags)
		}?: run {
			out.writeInt(0)
		}

		// A three-item list writes 1, 3, then the three items. An empty list writes 1, 0, so empty
		// and null stay distinct after a round trip.
		paidInstallments?.let {paidInstallmentsData->
			out.writeInt(1)
			out.writeInt(paidInstallmentsData.size)
			paidInstallmentsData.forEach {paidInstallmentData ->
				paidInstallmentData.writeToParcel(out, flags)
			}
		}?: run {
			out.writeInt(0)
		}

		nextInstallments?.let {nextInstallmentData ->
			out.writeInt(1)
			out.writeInt(nextInstallmentData.size)
			nextInstallmentData.forEach {
				it.writeToParcel(out, flags)
			}
		}?: run {
			out.writeInt(0)
		}

		out.writeString(productCode)


	}

	companion object CREATOR : Parcelable.Creator<LoanOriginationContract> {
		override fun createFromParcel(parcel: Parcel): LoanOriginationContract {
			val id: Long = parcel.readLong()
			// The !! holds for parcels written above, because status is non-null and its name is
			// always written.
			val status: Status = Status.valueOf(parcel.readString()!!)
			val totalValue: Double = parcel.readDouble()
			val paidValue: Double = parcel.readDouble()
			val cancellableInt: Int = parcel.readInt()
			val cancellable: Boolean = cancellableInt != 0
			val totalInstallments: Int = parcel.readInt()
			val currentInstallmentNullableInt: Int = parcel.readInt()
			val currentInstallment = if (currentInstallmentNullableInt == 0) {
				null
			} else {
				LoanOriginationCurrentInstallment.CREATOR.createFromParcel(parcel)
			}
			val overduePaymentNullableInt = parcel.readInt()
			val overduePayment: LoanOriginationOverduePayment? = if (overduePaymentNullableInt == 0) {
				null
			} else {
				LoanOriginationOverduePayment.CREATOR.createFromParcel(parcel)
			}
			val cancellationNullableInt = parcel.readInt()
			val cancellation: LoanOriginationCancellation? = if (cancellationNullableInt == 0) {
				null
			} else {
				LoanOriginationCancellation.CREATOR.createFromParcel(parcel)
			}
			val paidNullableInt = parcel.readInt()
			val paidInstallments: List<LoanOriginationPaidInstallment>? = if (paidNullableInt == 0) {
				null
			} else {
				// This count sizes the ArrayList and bounds the loop, so exactly that many items
				// are consumed before the next flag is read.
				val length = parcel.readInt()
				val list: MutableList<LoanOriginationPaidInstallment> =
					ArrayList(length)
				for (i in 0 until length) {
					val item = LoanOriginationPaidInstallment.CREATOR.createFromParcel(parcel)
					list.add(item)
				}
				list
			}
			val nextInstallmentNullableInt = parcel.readInt()
			val nextInstallments: List<LoanOriginationNextInstallment>? =
				if (nextInstallmentNullableInt == 0) {
					null
				} else {
					val nextInstallmentLength = parcel.readInt()
					val list: MutableList<LoanOriginationNextInstallment> = ArrayList(nextInstallmentLength)
					for (i in 0 until nextInstallmentLength) {
						val item = LoanOriginationNextInstallment.CREATOR.createFromParcel(parcel)
						list.add(item)
					}
					list
				}
			// productCode is written last, so it is read last, after both lists.
			val productCode = parcel.readString()!!


			return LoanOriginationContract(
				id = id,
				status = status,
				totalValue = totalValue,
				paidValue = paidValue,
				isCancelable = cancellable,
				totalInstallments = totalInstallments,
				currentInstallment = currentInstallment,
				overduePayment = overduePayment,
				cancellation = cancellation,
				paidInstallments = paidInstallments,
				nextInstallments = nextInstallments,
				productCode = productCode
			)
		}

		/**
		 * Supplies an empty array of the requested size for parceling arrays of contracts; every
		 * slot starts as null.
		 */
		override fun newArray(size: Int): Array<LoanOriginationContract?> {
			return arrayOfNulls(size)
		}

	}

	/**
	 * The constant names are part of the parcel format through name and valueOf.
	 */
	enum class Status {
		UP_TO_DATE, OVERDUE
	}
}
