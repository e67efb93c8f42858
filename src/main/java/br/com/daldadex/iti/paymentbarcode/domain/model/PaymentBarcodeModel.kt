/*
 * Holds one barcode payment: a code detail, optional beneficiary, payer and payment-data lists,
 * payment details, an editable description and an optional payment method, and lets Android pass
 * it between components as a Parcelable. writeToParcel writes the fields in a fixed order: detail,
 * the three optional lists, paymentDetail, description, then paymentMethod.
 * Creator.createFromParcel reads them back in exactly that order, so the two methods must always
 * change together. Nested models are handled by their own CREATOR and writeToParcel. equals,
 * hashCode and toString are written out by hand over the same seven fields.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * description is the only var property, and equals and hashCode both use it, so changing it while
 * the object is a key in a hash set or map makes later lookups miss it.
 */
data class PaymentBarcodeModel(
    val detail: PaymentBarcodeCodeDetailModel,
    val beneficiary: List<PaymentBarcodeBeneficiaryAttributeModel>?,
    val payer: List<PaymentBarcodePayerDataModel>?,
    val paymentData: List<PaymentBarcodePaymentDataAttributeModel>?,
    val paymentDetail: PaymentBarcodePaymentDetailsModel,
    var description: String?,
    val paymentMethod: PaymentBarcodePaymentMethodModel?
): Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentBarcodeModel> = Creator()
    }

    class Creator : Parcelable.Creator<PaymentBarcodeModel> {

        override fun newArray(size: Int): Array<PaymentBarcodeModel?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): PaymentBarcodeModel {
            // detail is read with no presence flag, so writeToParcel must always write it first
            // and never as null.
            val detail = PaymentBarcodeCodeDetailModel.CREATOR.createFromParcel(parcel)

            // Each optional list is written as a presence flag, then its size and items
            val beneficiaryItemsList: List<PaymentBarcodeBeneficiaryAttributeModel>? = if (parcel.readInt() != 0) {
                // Example: flag 1 followed by count 2 reads two beneficiary items in turn. Flag 0
                // yields null without reading a count, so an empty list (flag 1, count 0) stays
                // distinct from null.
                val count = parcel.readInt()
                val beneficiaryItemsTempList: ArrayList<PaymentBarcodeBeneficiaryAttributeModel> = ArrayList(count)

                repeat(count) {
                    val beneficiaryItem =
                        PaymentBarcodeBeneficiaryAttributeModel.CREATOR.createFromParcel(parcel)
                    beneficiaryItemsTempList.add(beneficiaryItem)
                }
                beneficiaryItemsTempList
            } else {
                null
            }

            val payerItemsList: List<PaymentBarcodePayerDataModel>? = if (parcel.readInt() != 0) {
                val count = parcel.readInt()
                val payerItemsTempList: ArrayList<PaymentBarcodePayerDataModel> = ArrayList(count)

                repeat(count) {
                    val payerItem =
                        PaymentBarcodePayerDataModel.CREATOR.createFromParcel(parcel)
                    payerItemsTempList.add(payerItem)
                }
                payerItemsTempList
            } else {
                null
            }

            val paymentDataItemsList: List<PaymentBarcodePaymentDataAttributeModel>? = if (parcel.readInt() != 0) {
                val count = parcel.readInt()
                val paymentDataItemsTempList: ArrayList<PaymentBarcodePaymentDataAttributeModel> = ArrayList(count)

                repeat(count) {
                    val paymentDataItem =
                        PaymentBarcodePaymentDataAttributeModel.CREATOR.createFromParcel(parcel)
                    paymentDataItemsTempList.add(paymentDataItem)
                }
                paymentDataItemsTempList
            } else {
                null
            }

            val paymentDetail = PaymentBarcodePaymentDetailsModel.CREATOR.createFromParcel(parcel)

            // readString gives back null when writeString was given null, so a missing description
            // survives the round trip.
            val sDescription = parcel.readString()

            // paymentMethod has a presence flag but no count, unlike the lists above.
            val paymentMethod = if (parcel.readInt() != 0)
                PaymentBarcodePaymentMethodModel.CREATOR.createFromParcel(parcel)
            else
                null

            // The arguments must follow the constructor's order, not the order in which the values
            // were read.
            return PaymentBarcodeModel(
                detail,
                beneficiaryItemsList,
                payerItemsList,
                paymentDataItemsList,
                paymentDetail,
                sDescription,
                paymentMethod
            )
        }
    }

    /**
     * 0 declares that the parcelled contents hold no file descriptors.
     */
    override fun describeContents(): Int = 0

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is PaymentBarcodeModel) return false
		// Lists are compared element by element, so the same items in a different order count as
		// unequal.
		return detail == other.detail &&
			beneficiary == other.beneficiary &&
			payer == other.payer &&
			paymentData == other.paymentData &&
			paymentDetail == other.paymentDetail &&
			description == other.description &&
			paymentMethod == other.paymentMethod
	}

	override fun hashCode(): Int {
		var result = detail.hashCode()
		// A null field adds 0. Each step multiplies by 31 over the same fields that equals
		// compares, so equal objects always hash alike.
		result = 31 * result + (beneficiary?.hashCode() ?: 0)
		result = 31 * result + (payer?.hashCode() ?: 0)
		result = 31 * result + (paymentData?.hashCode() ?: 0)
		result = 31 * result + paymentDetail.hashCode()
		result = 31 * result + (description?.hashCode() ?: 0)
		result = 31 * result + (paymentMethod?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "PaymentBarcodeModel(detail=$detail, beneficiary=$beneficiary, payer=$payer, paymentData=$paymentData, paymentDetail=$paymentDetail, description=$description, paymentMethod=$paymentMethod)"
	}

    /**
     * The write order here must mirror createFromParcel field for field. Each nested writer
     * receives the same flags unchanged.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        detail.writeToParcel(out, flags)

        // An empty list still writes 1 and then size 0, so it reads back as an empty list, not as
        // null.
        if (beneficiary == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(beneficiary.size)

            beneficiary.forEach {
                it.writeToParcel(out, flags)
            }
        }

        if (payer == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(payer.size)

            payer.forEach {
                it.writeToParcel(out, flags)
            }
        }

        if (paymentData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(paymentData.size)

            paymentData.forEach {
                it.writeToParcel(out, flags)
            }
        }

        // paymentDetail, like detail, is written with no presence flag, so it must not be null
        // here.
        paymentDetail.writeToParcel(out, flags)
        out.writeString(description)

        if (paymentMethod == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            paymentMethod.writeToParcel(out, flags)
        }
    }
}
