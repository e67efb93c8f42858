/*
 * PrepaidCardBO carries a prepaid card's state and implements Parcelable by hand so it can travel
 * between Android components. writeToParcel writes the fields in a fixed order, putting an int
 * marker (1 present, 0 absent) before the nullable cardId, stage and migrationStatus. The
 * top-level readFromParcel, reached through CREATOR and Creator, reads them back in that same
 * order. Enums travel by name and are restored with valueOf.
 */
package br.com.daldadex.iti.prepaid.domain.model.business

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardStage
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardStatus
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardType
import br.com.daldadex.iti.prepaid.domain.model.dto.migration.MigrationStatus

data class PrepaidCardBO(
    val cardId: Long? = 0L,
    val type: PrepaidCardType,
    val status: PrepaidCardStatus,
    val stage: PrepaidCardStage? = null,
    val enableUnlock: Boolean = false,
    val deliveryPrevision: String? = null,
    val issuedExpired: Boolean = false,
    val enableNfc: Boolean = false,
    val migrationStatus: MigrationStatus? = null,
    val accountIdItau: String? = null
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PrepaidCardBO> = Creator()
    }

    class Creator : Parcelable.Creator<PrepaidCardBO> {
        override fun createFromParcel(parcel: Parcel) = readFromParcel(parcel)
        override fun newArray(size: Int) = arrayOfNulls<PrepaidCardBO>(size)
    }

    override fun equals(other: Any?): Boolean {
        // Enum fields are compared with ===, which for enum constants gives the same result as
        // equals; the other fields use structural ==.
        return this === other ||
                other is PrepaidCardBO &&
                cardId == other.cardId &&
                type === other.type &&
                status === other.status &&
                stage === other.stage &&
                enableUnlock == other.enableUnlock &&
                deliveryPrevision == other.deliveryPrevision &&
                issuedExpired == other.issuedExpired &&
                enableNfc == other.enableNfc &&
                migrationStatus === other.migrationStatus &&
                accountIdItau == other.accountIdItau
    }

    // Boolean fields contribute 1 or 0 to the hash
    override fun hashCode(): Int {
        // Each step multiplies by 31 before adding, so field order affects the result, and a null
        // field adds 0.
        var result = cardId?.hashCode() ?: 0
        result = 31 * result + type.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (stage?.hashCode() ?: 0)
        result = 31 * result + (if (enableUnlock) 1 else 0)
        result = 31 * result + (deliveryPrevision?.hashCode() ?: 0)
        result = 31 * result + (if (issuedExpired) 1 else 0)
        result = 31 * result + (if (enableNfc) 1 else 0)
        result = 31 * result + (migrationStatus?.hashCode() ?: 0)
        result = 31 * result + (accountIdItau?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The cardId value is labelled "id" here, not "cardId".
        return "PrepaidCardBO(" +
                "id=$cardId, " +
                "type=$type, " +
                "status=$status, " +
                "stage=$stage, " +
                "enableUnlock=$enableUnlock, " +
                "deliveryPrevision=$deliveryPrevision, " +
                "issuedExpired=$issuedExpired, " +
                "enableNfc=$enableNfc, " +
                "migrationStatus=$migrationStatus, " +
                "accountIdItau=$accountIdItau)"
    }

    override fun describeContents(): Int {
        // Returning 0 declares no file descriptors among the parcelled contents.
        return 0
    }

    /**
     * The write order here must match readFromParcel step for step. For example, a null cardId
     * writes only a 0 and no long, so the next value the reader takes is the type name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            if (cardId != null) {
                writeInt(1)
                writeLong(cardId)
            } else {
                writeInt(0)
            }
            // Enums are written by name, so the reading side needs a constant with the same name
            // or valueOf throws.
            writeString(type.name)
            writeString(status.name)
            if (stage == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(stage.name)
            }
            writeInt(if (enableUnlock) 1 else 0)
            // writeString accepts null directly, so deliveryPrevision and accountIdItau need no
            // presence marker.
            writeString(deliveryPrevision)
            writeInt(if (issuedExpired) 1 else 0)
            writeInt(if (enableNfc) 1 else 0)
            if (migrationStatus == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // MigrationStatus writes its own fields inline; the reader rebuilds it with
                // MigrationStatus.CREATOR at the same position.
                migrationStatus.writeToParcel(this, flags)
            }
            writeString(accountIdItau)
        }
    }
}

/**
 * Each read consumes exactly what the matching write produced, and a skipped or extra read shifts
 * every later field.
 */
private fun readFromParcel(parcel: Parcel): PrepaidCardBO {
    val type: PrepaidCardType
    val status: PrepaidCardStatus
    val nullCardId
            = parcel.readInt()
    var ci: Long? = null
    if (nullCardId != 0) {
        ci = parcel.readLong()
    }
    val typeName = parcel.readString()
    // typeName!! throws if a null string was read, and valueOf throws IllegalArgumentException for
    // a name with no matching constant.
    type = PrepaidCardType.valueOf(typeName!!)
    val statusName = parcel.readString()
    status = PrepaidCardStatus.valueOf(statusName!!)
    val nullStage = parcel.readInt()
    var stage: PrepaidCardStage? = null
    if (nullStage != 0) {
        val s = parcel.readString();
        stage = PrepaidCardStage.valueOf(s!!)
    }
    val unlockFlag = parcel.readInt()
    // Any nonzero int counts as true, matching the 1 or 0 that writeToParcel writes.
    val enableUnlock = unlockFlag != 0

    val dp = parcel.readString()

    val expiredFlag = parcel.readInt()
    val issuedExpired = expiredFlag != 0

    val nfcFlag = parcel.readInt()
    val enableNfc = nfcFlag != 0

    val nullMigration = parcel.readInt()
    var ms: MigrationStatus? = null

    if (nullMigration != 0) {
        // This must consume exactly what migrationStatus.writeToParcel wrote, so that the
        // following readString lines up with accountIdItau.
        ms = MigrationStatus.CREATOR.createFromParcel(parcel);
    }
    val acc = parcel.readString()
    return PrepaidCardBO(
        cardId = ci,
        type = type,
        status = status,
        stage = stage,
        enableUnlock = enableUnlock,
        deliveryPrevision = dp,
        issuedExpired = issuedExpired,
        enableNfc = enableNfc,
        migrationStatus = ms,
        accountIdItau = acc
    )
}
