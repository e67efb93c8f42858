/*
 * Carries an aggregated balance result between Android components as a Parcelable: a list of
 * balance entries, a total, an optional error, an optional banner and two optional warning lists.
 * writeToParcel lays the fields out in a fixed order, putting a count before each list and a 0/1
 * presence flag before each nullable field. Creator.readFromParcel reads them back in exactly that
 * order, so both sides must change together. getInstitutionLogoStates turns the entries into logo
 * states, and equals, hashCode and toString cover all six fields, including the private banner.
 */
package br.com.daldadex.iti.financiallife.domain.model.vo

import android.os.Parcel
import android.os.Parcelable
import com.elrerix.itilogotypeinstitutions.ItiLogoInstitutionsState

@Suppress("LongParameterList")
class AggregateBalanceVO(
    val entries: List<BalanceEntryBaseItemVO>,
    val totalAmount: Double,
    val error: AggregateErrorVO?,
    private val banner: BannerVO?,
    val warnings: List<WarningVO>?,
    val warningModals: List<WarningVO>?
) : Parcelable {

    @Suppress("CyclomaticComplexMethod", "ReturnCount")
    fun getInstitutionLogoStates(): List<ItiLogoInstitutionsState> {
        // Only default and stale entries produce a state, each one built from its internalId and
        // true. Any other entry type is skipped, so the result can be shorter than entries, and it
        // is empty when entries is empty.
        val institutionsState = mutableListOf<ItiLogoInstitutionsState>()
        entries.forEach {
            when (it) {
                is BalanceEntryDefaultItemVO -> {
                    institutionsState.add(ItiLogoInstitutionsState.ItiLogoInstitutionWithInternalId(it.internalId, true))
                }
                is BalanceEntryStaleItemVO -> {
                    institutionsState.add(ItiLogoInstitutionsState.ItiLogoInstitutionWithInternalId(it.internalId, true))
                }
            }
        }
        return institutionsState
    }

    override fun describeContents(): Int = 0

    @Suppress("CyclomaticComplexMethod", "ReturnCount")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AggregateBalanceVO) return false

        if (entries != other.entries) return false
        // The Double is compared through compareTo rather than ==, so equality agrees with the
        // totalAmount.hashCode term in hashCode.
        if (totalAmount.compareTo(other.totalAmount) != 0) return false
        if (error != other.error) return false
        if (banner != other.banner) return false
        if (warnings != other.warnings) return false
        if (warningModals != other.warningModals) return false

        return true
    }

    @Suppress("MagicNumber")
    override fun hashCode(): Int {
        // Folds in the fields in the same order equals checks them, multiplying by 31 at each
        // step. A null field adds 0, and any field added to equals must be added here too.
        var result = entries.hashCode()
        result = 31 * result + totalAmount.hashCode()
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + (banner?.hashCode() ?: 0)
        result = 31 * result + (warnings?.hashCode() ?: 0)
        result = 31 * result + (warningModals?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AggregateBalanceVO(" +
            "entries=$entries, " +
            "totalAmount=$totalAmount, " +
            "error=$error, " +
            "banner=$banner, " +
            "warnings=$warnings, " +
            "warningModals=$warningModals" +
            ")"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(entries.size)
        entries.forEach {
            // writeParcelable also records each entry's class, so subclasses come back as their
            // own type when readParcelable runs on the reading side.
            parcel.writeParcelable(it, flags)
        }
        parcel.writeDouble(totalAmount)
        // Presence flag: 0 marks null and 1 marks a value that follows. The reader treats any
        // nonzero flag as present.
        if (error == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Written inline with the field's own writeToParcel and no class name, so the reader
            // must rebuild it with that type's CREATOR.
            error.writeToParcel(parcel, flags)
        }
        if (banner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            banner.writeToParcel(parcel, flags)
        }
        if (warnings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val warningsCount = warnings.size
            // The count goes before the items so the reader knows how many warnings to consume.
            parcel.writeInt(warningsCount)
            warnings.forEach { it.writeToParcel(parcel, flags) }
        }
        if (warningModals == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val warningModalsCount = warningModals.size
            parcel.writeInt(warningModalsCount)
            warningModals.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    class Creator : Parcelable.Creator<AggregateBalanceVO> {

        override fun createFromParcel(parcel: Parcel): AggregateBalanceVO {
            return readFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<AggregateBalanceVO?> {
            return newTypedArray(size)
        }

        fun readFromParcel(parcel: Parcel): AggregateBalanceVO {
            // Mirrors the writer: the entry count comes first, then that many entries, loaded
            // through this class's class loader.
            val entriesCount = parcel.readInt()
            val entries: MutableList<BalanceEntryBaseItemVO> = ArrayList(entriesCount)
            repeat(entriesCount) { _ ->
                entries.add(parcel.readParcelable(AggregateBalanceVO::class.java.classLoader))
            }
            val totalAmount = parcel.readDouble()
            val error = if (parcel.readInt() == 0) {
                null
            } else {
                AggregateErrorVO.CREATOR.createFromParcel(parcel)
            }
            val banner = if (parcel.readInt() == 0) {
                null
            } else {
                BannerVO.CREATOR.createFromParcel(parcel)
            }
            val warnings = if (parcel.readInt() == 0) {
                null
            } else {
                val warningsCount = parcel.readInt()
                val warnings: MutableList<WarningVO> = ArrayList(warningsCount)
                repeat(warningsCount) {
                    warnings.add(WarningVO.CREATOR.createFromParcel(parcel))
                }
                warnings
            }
            val warningModals = if (parcel.readInt() == 0) {
                null
            } else {
                val warningModalsCount = parcel.readInt()
                val warningModals: MutableList<WarningVO> = ArrayList(warningModalsCount)
                repeat(warningModalsCount) {
                    warningModals.add(WarningVO.CREATOR.createFromParcel(parcel))
                }
                warningModals
            }

            return AggregateBalanceVO(
                entries,
                totalAmount,
                error,
                banner,
                warnings,
                warningModals,
            )
        }

        fun newTypedArray(size: Int): Array<AggregateBalanceVO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AggregateBalanceVO> = Creator()
    }
}
