package br.com.daldadex.iti.financiallife.domain.model.vo

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.financiallife.domain.model.EntriesBO
import br.com.daldadex.iti.financiallife.domain.model.PixNegativeBalanceBO

/**
 * A warning (banner or modal) of the aggregated balance: its kind (discriminator), the ids it
 * refers to, texts, settings, link and the accounts it speaks of. Written inline into
 * AggregateBalanceVO's parcel.
 */
data class WarningVO(
    val discriminator: String?,
    val referenceIds: List<String>?,
    val title: String?,
    val description: String?,
    val settings: WarningSettingsVO,
    val deeplink: WarningDeeplinkVO,
    val entryDiscriminator: String?,
    val entries: List<MessageEntryVO>
) : Parcelable {

    /**
     * The pix that covers the negative balance of the warning's first account: the warning's
     * message id, its discriminator as the tracking id, and the proposed amount to that account.
     */
    val pixNegativeBalance: PixNegativeBalanceBO
        get() = entries.first().let { entry ->
            PixNegativeBalanceBO(
                referenceIds?.firstOrNull().orEmpty(),
                discriminator.orEmpty(),
                EntriesBO(
                    entry.accountId,
                    entry.financialInstitution.externalId,
                    entry.financialInstitution.name,
                    entry.pix.proposedAmount
                )
            )
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(discriminator)
        parcel.writeStringList(referenceIds)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeParcelable(settings, flags)
        parcel.writeParcelable(deeplink, flags)
        parcel.writeString(entryDiscriminator)
        parcel.writeParcelableList(entries, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WarningVO> = object : Parcelable.Creator<WarningVO> {
            override fun createFromParcel(parcel: Parcel): WarningVO {
                val loader = WarningVO::class.java.classLoader
                return WarningVO(
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable<WarningSettingsVO>(loader)!!,
                    parcel.readParcelable<WarningDeeplinkVO>(loader)!!,
                    parcel.readString(),
                    parcel.readParcelableList(ArrayList<MessageEntryVO>(), loader)
                )
            }

            override fun newArray(size: Int): Array<WarningVO?> = arrayOfNulls(size)
        }
    }
}
