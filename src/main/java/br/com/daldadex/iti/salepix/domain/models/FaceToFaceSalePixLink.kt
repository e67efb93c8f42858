/*
 * Wraps a sale that may carry a QR code image and a sale id, nested as link, then Sale, then
 * QrCode, and lets each level pass through Android parcels. Each level writes its fields in
 * writeToParcel and reads them back in the same order in a private Parcel constructor, which its
 * CREATOR calls. Equality and hash codes compare the wrapped values, not object identity.
 */
package br.com.daldadex.iti.salepix.domain.models

import android.os.Parcel
import android.os.Parcelable

class FaceToFaceSalePixLink(
    private val sale: Sale
): Parcelable {

    fun getSale(): Sale {
        return sale
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FaceToFaceSalePixLink) return false

        if (sale != other.sale) return false

        return true
    }

    override fun hashCode(): Int {
        return sale.hashCode()
    }

    override fun toString(): String {
        return "FaceToFaceSalePixLink(sale=$sale)"
    }

    /**
     * The sale is never null, so it is read directly with no presence flag in front of it,
     * matching writeToParcel below.
     */
    private constructor(parcel: Parcel): this(Sale.CREATOR.createFromParcel(parcel))

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        sale.writeToParcel(dest, flags)
    }

    class Sale(
        private val qrCode: QrCode?,
        private val saleId: String?
    ): Parcelable {

        fun getQrCode(): QrCode? {
            return qrCode
        }

        fun getSaleId(): String? {
            return saleId
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Sale) return false

            if (qrCode != other.qrCode) return false
            if (saleId != other.saleId) return false

            return true
        }

        override fun hashCode(): Int {
            // A null qrCode or saleId adds 0 through Kotlin's nullable hashCode, so a Sale with
            // both missing hashes to 31 * 0 + 0 = 0.
            var result = qrCode.hashCode()
            result = 31 * result + saleId.hashCode()
            return result
        }

        override fun toString(): String {
            return "Sale(qrCode=$qrCode, saleId=$saleId)"
        }

        /**
         * Kotlin evaluates these arguments in the order written, so the flag and QR code are read
         * before the sale id, which is the order writeToParcel uses.
         */
        private constructor(parcel: Parcel): this(
            qrCode = if (parcel.readInt() == 0) null else QrCode.CREATOR.createFromParcel(parcel),
            saleId = parcel.readString()
        )

        override fun describeContents(): Int {
            return 0
        }

        // The QR code is preceded by a 0/1 presence flag
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (qrCode == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // The smart cast to non-null works here because qrCode is a private val that
                // cannot change between the check and this call.
                qrCode.writeToParcel(dest, flags)
            }
            // writeString accepts null, so a missing sale id passes through the parcel and
            // readString gives null back.
            dest.writeString(saleId)
        }

        companion object CREATOR : Parcelable.Creator<Sale> {
            override fun createFromParcel(parcel: Parcel): Sale {
                return Sale(parcel)
            }

            override fun newArray(size: Int): Array<Sale?> {
                return arrayOfNulls(size)
            }
        }

        class QrCode(private val image: String?): Parcelable {

            fun getImage(): String? {
                return image
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is QrCode) return false

                if (image != other.image) return false

                return true
            }

            override fun hashCode(): Int = image.hashCode()

            override fun toString(): String {
                return "QrCode(image=$image)"
            }

            /**
             * The image is read as a possibly null string, mirroring the single writeString in
             * writeToParcel.
             */
            private constructor(parcel: Parcel): this(parcel.readString())

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(image)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<QrCode> {
                override fun createFromParcel(parcel: Parcel): QrCode {
                    return QrCode(parcel)
                }

                override fun newArray(size: Int): Array<QrCode?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }


    companion object CREATOR : Parcelable.Creator<FaceToFaceSalePixLink> {
        override fun createFromParcel(parcel: Parcel): FaceToFaceSalePixLink {
            return FaceToFaceSalePixLink(parcel)
        }

        override fun newArray(size: Int): Array<FaceToFaceSalePixLink?> {
            return arrayOfNulls(size)
        }
    }
}
