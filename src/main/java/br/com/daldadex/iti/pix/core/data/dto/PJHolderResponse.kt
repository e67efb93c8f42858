/*
 * Holds one payment response read from JSON through Gson's SerializedName mapping, and lets it be
 * compared, hashed, printed and passed through an Android Parcel. The equals, hashCode and
 * toString methods all cover the same 25 constructor properties, private ones included.
 * writeToParcel writes the fields in constructor order, and the nested Creator rebuilds them by
 * reading in exactly that order. Any field that is added, removed or moved has to be changed in
 * writeToParcel, in createFromParcel and in the constructor together, because Parcel data has no
 * field names and a single misplaced read shifts every value after it.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import br.com.daldadex.iti.pix.core.domain.entity.QrCodeData
import com.google.gson.annotations.SerializedName

/**
 * Not a data class, so the property-by-property equals, hashCode and toString below are written by
 * hand. The class is final by Kotlin default, so the type check in equals acts as an exact-class
 * check.
 */
class PJHolderResponse(
    @SerializedName("city") private val city: String?,
    @SerializedName("amount") val amount: Double?,
    @SerializedName("installments_amount") val installmentsAmount: Double?,
    @SerializedName("installments") val installments: Int?,
    @SerializedName("buyer") val buyer: String?,
    @SerializedName("qrcode") private val qrcode: String?,
    @SerializedName("transaction_type") val transactionType: String?,
    @SerializedName("discount") private val discount: Double?,
    @SerializedName("total_amount") val totalAmount: Double?,
    @SerializedName("discount_rate") private val discountRate: Double?,
    @SerializedName("iti_discount") private val itiDiscount: Double?,
    @SerializedName("iti_discount_rate") private val itiDiscountRate: Double?,
    @SerializedName("total_discount") val totalDiscount: Double?,
    @SerializedName("total_discount_rate") val totalDiscountRate: Double?,
    @SerializedName("cart_id") private val cartId: String?,
    @SerializedName("status") private val status: String?,
    @SerializedName("net_amount") val netAmount: Double?,
    @SerializedName("order_id") val orderId: String?,
    @SerializedName("transaction_id") private val transactionId: Int?,
    @SerializedName("register") val register: PJRegisterVO,
    @SerializedName("merchant_amount") private val merchantAmount: Int?,
    @SerializedName("merchant_discount") private val merchantDiscount: Int?,
    @SerializedName("merchant_discount_rate") private val merchantDiscountRate: Int?,
    @SerializedName("partner_order_number") private val partnerOrderNumber: String?,
    @SerializedName("qr_code_data") val qrCodeData: QrCodeData?
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        // The identity shortcut returns before any of the 25 field comparisons run.
        if (this === other) return true
        // A null argument or any other type fails here, which returns false without throwing.
        if (other !is PJHolderResponse) return false

        if (city != other.city) return false
        if (amount != other.amount) return false
        if (installmentsAmount != other.installmentsAmount) return false
        if (installments != other.installments) return false
        if (buyer != other.buyer) return false
        if (qrcode != other.qrcode) return false
        if (transactionType != other.transactionType) return false
        if (discount != other.discount) return false
        if (totalAmount != other.totalAmount) return false
        if (discountRate != other.discountRate) return false
        if (itiDiscount != other.itiDiscount) return false
        if (itiDiscountRate != other.itiDiscountRate) return false
        if (totalDiscount != other.totalDiscount) return false
        if (totalDiscountRate != other.totalDiscountRate) return false
        if (cartId != other.cartId) return false
        if (status != other.status) return false
        if (netAmount != other.netAmount) return false
        if (orderId != other.orderId) return false
        if (transactionId != other.transactionId) return false
        // register is non-nullable, so this defers to its own equals and needs no null branch.
        if (register != other.register) return false
        if (merchantAmount != other.merchantAmount) return false
        if (merchantDiscount != other.merchantDiscount) return false
        if (merchantDiscountRate != other.merchantDiscountRate) return false
        if (partnerOrderNumber != other.partnerOrderNumber) return false
        if (qrCodeData != other.qrCodeData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = city?.hashCode() ?: 0
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (installmentsAmount?.hashCode() ?: 0)
        // An Int's hash is its own value, so it is added directly. A null installments and an
        // installments of 0 contribute the same 0.
        result = 31 * result + (installments ?: 0)
        result = 31 * result + (buyer?.hashCode() ?: 0)
        result = 31 * result + (qrcode?.hashCode() ?: 0)
        result = 31 * result + (transactionType?.hashCode() ?: 0)
        result = 31 * result + (discount?.hashCode() ?: 0)
        result = 31 * result + (totalAmount?.hashCode() ?: 0)
        result = 31 * result + (discountRate?.hashCode() ?: 0)
        result = 31 * result + (itiDiscount?.hashCode() ?: 0)
        result = 31 * result + (itiDiscountRate?.hashCode() ?: 0)
        result = 31 * result + (totalDiscount?.hashCode() ?: 0)
        result = 31 * result + (totalDiscountRate?.hashCode() ?: 0)
        result = 31 * result + (cartId?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (netAmount?.hashCode() ?: 0)
        result = 31 * result + (orderId?.hashCode() ?: 0)
        result = 31 * result + (transactionId ?: 0)
        // No elvis is needed because register can never be null here.
        result = 31 * result + register.hashCode()
        result = 31 * result + (merchantAmount ?: 0)
        result = 31 * result + (merchantDiscount ?: 0)
        result = 31 * result + (merchantDiscountRate ?: 0)
        result = 31 * result + (partnerOrderNumber?.hashCode() ?: 0)
        result = 31 * result + (qrCodeData?.hashCode() ?: 0)
        return result
    }

    // Interpolates every property, private ones included, so logging this string prints all fields
    // such as buyer and qrcode.
    override fun toString(): String {
        return "PJHolderResponse(city=$city, amount=$amount, installmentsAmount=$installmentsAmount, installments=$installments, buyer=$buyer, qrcode=$qrcode, transactionType=$transactionType, discount=$discount, totalAmount=$totalAmount, discountRate=$discountRate, itiDiscount=$itiDiscount, itiDiscountRate=$itiDiscountRate, totalDiscount=$totalDiscount, totalDiscountRate=$totalDiscountRate, cartId=$cartId, status=$status, netAmount=$netAmount, orderId=$orderId, transactionId=$transactionId, register=$register, merchantAmount=$merchantAmount, merchantDiscount=$merchantDiscount, merchantDiscountRate=$merchantDiscountRate, partnerOrderNumber=$partnerOrderNumber, qrCodeData=$qrCodeData)"
    }

    // Returning 0 reports that no special objects, such as file descriptors, are in the written
    // contents.
    override fun describeContents(): Int = 0

    // Nullable values are preceded by a presence flag: 1 = value follows, 0 = null.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Parcel.writeString accepts null and readString returns it back, so String fields need no
        // presence flag.
        out.writeString(city)
        // let returns the Unit from writeDouble, which is non-null, so the elvis branch writes 0
        // only when amount itself is null.
        amount?.let {
            out.writeInt(1)
            out.writeDouble(it)
        } ?: out.writeInt(0)
        installmentsAmount?.let {
            out.writeInt(1)
            out.writeDouble(it)
        } ?: out.writeInt(0)
        // Int fields use the same flag scheme, followed by writeInt instead of writeDouble.
        installments?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        out.writeString(buyer)
        out.writeString(qrcode)
        out.writeString(transactionType)
        discount?.let {
            out.writeInt(1)
            out.writeDouble(it)
        } ?: out.writeInt(0)
        totalAmount?.let {
            out.writeInt(1)
            out.writeDouble(it)
        } ?: out.writeInt(0)
        discountRate?.let {
            out.writeInt(1)
            out.writeDouble(it)
        } ?: out.writeInt(0)
        itiDiscount?.let {
            out.writeInt(1)
            out.writeDouble(it)
        } ?: out.writeInt(0)
        itiDiscountRate?.let {
            out.writeInt(1)
            out.writeDouble(it)
        } ?: out.writeInt(0)
        totalDiscount?.let {
            out.writeInt(1)
            out.writeDouble(it)
        } ?: out.writeInt(0)
        totalDiscountRate?.let {
            out.writeInt(1)
            out.writeDouble(it)
        } ?: out.writeInt(0)
        out.writeString(cartId)
        out.writeString(status)
        netAmount?.let {
            out.writeInt(1)
            out.writeDouble(it)
        } ?: out.writeInt(0)
        out.writeString(orderId)
        transactionId?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        // register goes in with no presence flag because it is non-nullable. For the same reason,
        // the reader calls its creator directly without reading a flag first.
        register.writeToParcel(out, flags)
        merchantAmount?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        merchantDiscount?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        merchantDiscountRate?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        out.writeString(partnerOrderNumber)
        // The nested QrCodeData writes its own fields into the same Parcel right after the flag.
        // The reader must hand that Parcel to QrCodeData.CREATOR at exactly this position.
        qrCodeData?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
    }

    // Each nullable number reads its flag first and then its value only if the flag is non-zero.
    // For example, a null amount leaves just a 0 in the Parcel, so the next readInt is the flag
    // for installmentsAmount.
    class Creator : Parcelable.Creator<PJHolderResponse> {
        override fun createFromParcel(parcel: Parcel): PJHolderResponse {
            // The arguments are positional, so their order must match both the constructor
            // parameter list and the write order in writeToParcel.
            return PJHolderResponse(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcelableCreator<PJRegisterVO>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else QrCodeData.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Creates an array of the requested size with every element null. The framework calls this
         * when it unparcels arrays of this type.
         */
        override fun newArray(size: Int): Array<PJHolderResponse?> {
            return arrayOfNulls<PJHolderResponse>(size)
        }
    }

    // JvmField exposes CREATOR as a static field on the class, where the Android framework looks
    // for it when unparceling this type.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PJHolderResponse> = Creator()
    }
}
