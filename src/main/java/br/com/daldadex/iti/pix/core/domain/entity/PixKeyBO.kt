/*
 * Represents a Pix key record that Gson maps through the @SerializedName names and that Android
 * can carry between components as a Parcelable. writeToParcel emits every property in a fixed
 * order, and Creator.createFromParcel reads them back in that same order, so the two must change
 * together. Nullable nested objects, enums and the Int are each preceded by a 0/1 presence flag,
 * while plain strings go straight through Parcel's null-aware string methods. equals, hashCode and
 * toString all cover the same fifteen properties, private ones included.
 */
package br.com.daldadex.iti.pix.core.domain.entity

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.pix.core.data.dto.OwnershipReason
import br.com.daldadex.iti.pix.core.data.dto.PixKeyStatus
import com.google.gson.annotations.SerializedName

/**
 * The private properties are not readable from outside, but they still travel through the parcel
 * and take part in equality, hashing and the string form.
 */
class PixKeyBO(
        @SerializedName("createdAt")
        val createdAt: String? = null,

        @SerializedName("key")
        val key: String,

        @SerializedName("owner")
        val owner: OwnerBO? = null,

        @SerializedName("ownershipDate")
        private val ownershipDate: String? = null,

        @SerializedName("registeredAt")
        private val registeredAt: String? = null,

        @SerializedName("status")
        val status: PixKeyStatus? = null,

        @SerializedName("type")
        val type: KeyTypeBO,

        @SerializedName("updatedAt")
        val updatedAt: String? = null,

        @SerializedName("donnorParticipant")
        val donnorParticipant: DonorParticipantBO? = null,

        @SerializedName("endToEndId")
        private val endToEndId: String? = null,

        @SerializedName("isIspbIti")
        private val isIspbIti: Boolean = false,

        @SerializedName("amountExpirationDays")
        val amountExpirationDays: Int? = null,

        @SerializedName("resolutionPeriodEnd")
        val resolutionPeriodEnd: String? = null,

        @SerializedName("completionPeriodEnd")
        val completionPeriodEnd: String? = null,

        @SerializedName("reason")
        val ownershipReason : OwnershipReason? = null

) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PixKeyBO> = Creator()
    }

        override fun describeContents() = 0

        /**
         * The write order here is the read order in Creator, so inserting, removing or reordering
         * a step without the matching change there shifts every later read onto the wrong bytes.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(createdAt)
            out.writeString(key)
            // A null owner writes a single 0, while a present owner writes 1 and then the owner's
            // own parcel body, which the reader only consumes after seeing the 1.
            if (owner == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                owner.writeToParcel(out, flags)
            }
            out.writeString(ownershipDate)
            out.writeString(registeredAt)
            if (status == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // Enums are stored by constant name and restored with valueOf, so renaming a
                // constant makes valueOf throw IllegalArgumentException for a parcel that still
                // holds the old name.
                out.writeString(status.name)
            }
            // type is non-null and gets no presence flag; Creator reads its body directly at this
            // position.
            type.writeToParcel(out, flags)
            out.writeString(updatedAt)
            if (donnorParticipant == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                donnorParticipant.writeToParcel(out, flags)
            }
            out.writeString(endToEndId)
            // The Boolean is stored as an Int, 1 for true and 0 for false, and any non-zero value
            // reads back as true.
            out.writeInt(if (isIspbIti) 1 else 0)
            // Here 30 is written as 1 followed by 30, and null as a lone 0, so the reader can tell
            // a missing value from a real zero.
            if (amountExpirationDays == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(amountExpirationDays)
            }
            out.writeString(resolutionPeriodEnd)
            out.writeString(completionPeriodEnd)
            if (ownershipReason == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(ownershipReason.name)
            }
        }

        class Creator : Parcelable.Creator<PixKeyBO> {
            /**
             * The arguments are positional and follow the constructor's parameter order, which
             * matches the write order above, so each read lands on the right property.
             */
            override fun createFromParcel(parcel: Parcel): PixKeyBO = PixKeyBO(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else OwnerBO.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else PixKeyStatus.valueOf(parcel.readString()),
                    KeyTypeBO.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else DonorParticipantBO.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else OwnershipReason.valueOf(parcel.readString())
            )

            /**
             * Android uses this to allocate typed arrays when it unparcels a list or array of
             * these objects, and every slot starts as null.
             */
            override fun newArray(size: Int): Array<PixKeyBO?> = kotlin.arrayOfNulls(size)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PixKeyBO) return false

        // Equality is structural over every property, so two instances built from the same JSON
        // compare equal even though they are distinct objects.
        return createdAt == other.createdAt &&
                key == other.key &&
                owner == other.owner &&
                ownershipDate == other.ownershipDate &&
                registeredAt == other.registeredAt &&
                status == other.status &&
                type == other.type &&
                updatedAt == other.updatedAt &&
                donnorParticipant == other.donnorParticipant &&
                endToEndId == other.endToEndId &&
                isIspbIti == other.isIspbIti &&
                amountExpirationDays == other.amountExpirationDays &&
                resolutionPeriodEnd == other.resolutionPeriodEnd &&
                completionPeriodEnd == other.completionPeriodEnd &&
                ownershipReason == other.ownershipReason
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next property's hash, with
        // null counting as 0. It uses the same properties as equals, so equal objects always get
        // equal hashes.
        var result = createdAt?.hashCode() ?: 0
        result = 31 * result + key.hashCode()
        result = 31 * result + (owner?.hashCode() ?: 0)
        result = 31 * result + (ownershipDate?.hashCode() ?: 0)
        result = 31 * result + (registeredAt?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + (donnorParticipant?.hashCode() ?: 0)
        result = 31 * result + (endToEndId?.hashCode() ?: 0)
        result = 31 * result + (if (isIspbIti) 1 else 0)
        result = 31 * result + (amountExpirationDays?.hashCode() ?: 0)
        result = 31 * result + (resolutionPeriodEnd?.hashCode() ?: 0)
        result = 31 * result + (completionPeriodEnd?.hashCode() ?: 0)
        result = 31 * result + (ownershipReason?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The output includes the private properties such as endToEndId and isIspbIti, so logging
        // an instance prints them too.
        return "PixKeyBO(createdAt=$createdAt, " +
                "key=$key, " +
                "owner=$owner, " +
                "ownershipDate=$ownershipDate, " +
                "registeredAt=$registeredAt, " +
                "status=$status, " +
                "type=$type, " +
                "updatedAt=$updatedAt, " +
                "donnorParticipant=$donnorParticipant, " +
                "endToEndId=$endToEndId, " +
                "isIspbIti=$isIspbIti, " +
                "amountExpirationDays=$amountExpirationDays, " +
                "resolutionPeriodEnd=$resolutionPeriodEnd, " +
                "completionPeriodEnd=$completionPeriodEnd, " +
                "ownershipReason=$ownershipReason" +
                ")"
    }


}
