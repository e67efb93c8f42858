/*
 * Models a user's Pix key, with an optional owner and that owner's optional document, and lets all
 * three move through Android Parcels. Each class writes its fields in a fixed order in
 * writeToParcel, and its CREATOR reads them back in that same order. A nullable nested object is
 * preceded by an int flag: 1 when it is present, 0 when it is absent. Enums travel as their name
 * strings and are rebuilt with valueOf. Equality and hash codes cover every constructor field.
 */
package br.com.daldadex.iti.salepix.domain.models

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.salepix.enums.PixKeyStatusEnum
import br.com.daldadex.iti.salepix.enums.PixKeyTypeEnum

/**
 * isDefault is mutable and takes part in equals and hashCode, so changing it on a key already
 * stored in a hashed collection changes that key's hash.
 */
class UserPixKey(
    var isDefault: Boolean,
    val key: String,
    private val owner: Owner? = null,
    val type: PixKeyTypeEnum,
    val status: PixKeyStatusEnum = PixKeyStatusEnum.CREATED
) : Parcelable {

    /** A key can take payments once it is registered. */
    val enabled: Boolean
        get() = status == PixKeyStatusEnum.CREATED || status == PixKeyStatusEnum.ALREADY_EXISTS

    class Owner(private val document: Document?) : Parcelable {

        class Document(private val number: String?, private val type: String?) : Parcelable {

            override fun describeContents(): Int = 0

            /**
             * Number is written before type, and readDocument must read the two strings in that
             * same order.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(number)
                out.writeString(type)
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Document) return false

                if (number != other.number) return false
                if (type != other.type) return false

                return true
            }

            override fun hashCode(): Int {
                // A null field adds 0, so a Document with both fields null hashes to 31 * 0 + 0 =
                // 0.
                var result = number?.hashCode() ?: 0
                result = 31 * result + (type?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String = StringBuilder()
                .append("Document(")
                .append("number=")
                .append(number)
                .append(", ")
                .append("type=")
                .append(type)
                .append(")")
                .toString()

            /**
             * Because the companion object is named CREATOR, it is exposed as the static CREATOR
             * field that Parcelable consumers look up.
             */
            companion object CREATOR : Parcelable.Creator<Document> {
                override fun createFromParcel(parcel: Parcel): Document =
                    readDocument(parcel)

                override fun newArray(size: Int): Array<Document?> =
                    newDocumentArray(size)

                fun readDocument(parcel: Parcel): Document {
                    return Document(
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                fun newDocumentArray(size: Int): Array<Document?> =
                    arrayOfNulls(size)

            }
        }

        override fun describeContents(): Int = 0

        /**
         * Either field may be null, and writeString accepts null.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Presence flag precedes the optional document
            if (document == null) out.writeInt(0)
            else {
                // Writing the flag first lets readOwner know whether document bytes follow.
                out.writeInt(1)
                document.writeToParcel(out, flags)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Owner) return false

            if (document != other.document) return false

            return true
        }

        /**
         * An owner without a document hashes to 0, the same as one whose document hashes to 0.
         */
        override fun hashCode(): Int = document?.hashCode() ?: 0

        override fun toString(): String = StringBuilder()
            .append("Owner(")
            .append("document=")
            .append(document)
            .append(")")
            .toString()

        companion object CREATOR : Parcelable.Creator<Owner> {
            override fun createFromParcel(parcel: Parcel): Owner =
                readOwner(parcel)

            override fun newArray(size: Int): Array<Owner?> =
                newOwnerArray(size)

            // Any nonzero flag counts as present, so a Document is read only when writeToParcel
            // wrote 1 for a non-null document.
            fun readOwner(parcel: Parcel): Owner {
                val dataSet = Owner(
                    if (parcel.readInt() != 0) Document.createFromParcel(parcel) else null
                )

                return dataSet
            }

            fun newOwnerArray(size: Int): Array<Owner?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun describeContents(): Int = 0

    /**
     * The write order is: default flag as an int, key, owner presence flag, owner, type name,
     * status name. readUserPixKey depends on this exact sequence.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(
            if (isDefault) {
                1
            } else {
                0
            }
        )

        out.writeString(key)

        // Presence flag precedes the optional owner
        if (owner == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            owner.writeToParcel(out, flags)
        }

        // Enum names are written instead of ordinals. On read, valueOf throws
        // IllegalArgumentException for any name that has no matching constant.
        out.writeString(type.name)
        out.writeString(status.name)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserPixKey) return false

        if (isDefault != other.isDefault) return false
        if (key != other.key) return false
        if (owner != other.owner) return false
        if (type != other.type) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        // Each later field multiplies the running result by 31 and adds its own hash. A default
        // key starts at 1, and a non-default key starts at 0.
        var result = if (isDefault) 1 else 0
        result = 31 * result + key.hashCode()
        result = 31 * result + (owner?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String = StringBuilder()
        .append("UserPixKey(")
        .append("default=").append(isDefault).append(", ")
        .append("key=").append(key).append(", ")
        .append("owner=").append(owner).append(", ")
        .append("type=").append(type).append(", ")
        .append("status=").append(status)
        .append(")")
        .toString()

    companion object CREATOR : Parcelable.Creator<UserPixKey> {
        override fun createFromParcel(parcel: Parcel): UserPixKey =
            readUserPixKey(
                parcel
            )

        override fun newArray(size: Int): Array<UserPixKey?> =
            newUserPixKeyArray(
                size
            )

        fun newUserPixKeyArray(size: Int): Array<UserPixKey?> {
            return arrayOfNulls(size)
        }

        fun readUserPixKey(parcel: Parcel): UserPixKey {

            // Any nonzero int reads back as true, which matches the 1 or 0 written for isDefault.
            val isDefault = parcel.readInt() != 0
            val key = parcel.readString()
            // The owner is read only after key, which mirrors the write order. A misplaced read
            // here would shift every field after it.
            val owner = if (parcel.readInt() != 0) Owner.createFromParcel(parcel) else null
            // The !! throws NullPointerException when the parcel holds a null string where the
            // type name should be. Status is handled the same way on the next line.
            val type = PixKeyTypeEnum.valueOf(parcel.readString()!!)
            val status = PixKeyStatusEnum.valueOf(parcel.readString()!!)

            // key!! rejects a null key read from the parcel, because the constructor requires a
            // non-null String.
            val pixKey = UserPixKey(
                isDefault,
                key!!,
                owner,
                type,
                status
            )

            return pixKey
        }

    }

}
