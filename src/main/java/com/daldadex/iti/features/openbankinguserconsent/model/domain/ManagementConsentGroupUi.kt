/*
 * Holds a group of management consents for the UI and carries it through a Parcel. The private
 * constructor reads the fields in the same order that writeToParcel writes them. The consent list
 * travels as a count followed by each item's own parcel data, and booleans travel as 1 or 0. The
 * display model comes either from an explicit set or from mapping the group on each read.
 */
package com.daldadex.iti.features.openbankinguserconsent.model.domain

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.feature.domain.model.LogoData
import br.com.daldadex.iti.feature.domain.model.ManagementStatus
import com.daldadex.iti.features.openbankinguserconsent.model.mapper.toManagementModelUi
import com.daldadex.iti.features.openbankinguserconsent.ui.management.home.adapter.ManagementModelUi

data class ManagementConsentGroupUi constructor(
    val idManagementConsentGroup: String,
    val consentsList: List<ManagementConsentItemUi>,
    val status: ManagementStatus,
    val isGroupedByBrand: Boolean,
    val brandLogo: LogoData,
    val size: Int,
    val hasConsentAboutToExpire: Boolean
) : Parcelable {

    /**
     * Declared outside the primary constructor, so it is neither parcelled nor part of equals,
     * hashCode or copy.
     */
    private var modelUi: ManagementModelUi? = null

    // Falls back to a freshly mapped model (not cached) until one is set explicitly.
    var model: ManagementModelUi
        get() {
            return modelUi ?: toManagementModelUi()
        }
        set(value) {
            modelUi = value
        }

    /**
     * Throws NoSuchElementException when consentsList is empty.
     */
    val firstConsent
        get() = consentsList.first()

    companion object CREATOR : Parcelable.Creator<ManagementConsentGroupUi> {
        override fun createFromParcel(parcel: Parcel): ManagementConsentGroupUi {
            return ManagementConsentGroupUi(parcel)
        }

        override fun newArray(size: Int): Array<ManagementConsentGroupUi?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        idManagementConsentGroup = parcel.readString()!!,
        consentsList = parcel.readInt().let { sizeList ->
            ArrayList<ManagementConsentItemUi>(sizeList).apply {
                repeat(sizeList) {
                    add(ManagementConsentItemUi.CREATOR.createFromParcel(parcel))
                }
            }
        },
        status = ManagementStatus.valueOf(parcel.readString()!!),
        isGroupedByBrand = parcel.readInt() != 0,
        brandLogo = parcel.readParcelable<LogoData>(ManagementConsentGroupUi::class.java.classLoader)!!,
        size = parcel.readInt(),
        hasConsentAboutToExpire = parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Moving any write here without matching the read order in the constructor misaligns every
     * later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(idManagementConsentGroup)
            writeInt(consentsList.size)
            consentsList.forEach { consent -> consent.writeToParcel(parcel, flags) }
            writeString(status.name)
            writeInt(if (isGroupedByBrand) 1 else 0)
            writeParcelable(brandLogo, flags)
            writeInt(size)
            writeInt(if (hasConsentAboutToExpire) 1 else 0)
        }
    }
}
