/*
 * Holds the string fields and nested screen models for a card-request flow and carries them
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must mirror
 * each other field by field: four strings, the advantages count followed by each advantage, the
 * create-password object, four more strings, then the finish screen. Any field added or reordered
 * must change both in the same way, or reading shifts onto the wrong data. equals and hashCode
 * cover every field, so instances built from the same data count as equal.
 */
package br.com.daldadex.iti.setup.domain.accountcard.custom.model

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString

class ConfigAccountCardBO (
    val miniTitle: String = emptyString(),
    val title: String = emptyString(),
    val image: String = emptyString(),
    val btnAskForCard: String = emptyString(),
    val advantagesBO: List<AdvantagesBO> = listOf(),
    val createPasswordBO: CreatePasswordBO = CreatePasswordBO(),
    val confirmPasswordTitle: String = emptyString(),
    val sendingPhysicalCard: String = emptyString(),
    val activatingVirtualCard: String = emptyString(),
    val successMessageScreen: String = emptyString(),
    val finishScreenBO: FinishScreenBO = FinishScreenBO()
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes, and the `!!` throws a NullPointerException
     * if a string slot holds null. The list size is read first, then MutableList calls the
     * advantage creator that many times; a count of 3 consumes three advantage records in a row.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        MutableList(parcel.readInt()) {  AdvantagesBO.CREATOR.createFromParcel(parcel) },
        CreatePasswordBO.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        FinishScreenBO.CREATOR.createFromParcel(parcel)
    )


    /**
     * Nested objects are written inline through their own writeToParcel rather than
     * writeParcelable, so no class name is stored and the reader must call the matching CREATOR
     * directly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(miniTitle)
        parcel.writeString(title)
        parcel.writeString(image)
        parcel.writeString(btnAskForCard)
        // The size goes before the elements so the reader knows how many advantage records to
        // consume; an empty list writes just 0.
        parcel.writeInt(advantagesBO.size)
        advantagesBO.forEach { it.writeToParcel(parcel, flags) }
        createPasswordBO.writeToParcel(parcel, flags)
        parcel.writeString(confirmPasswordTitle)
        parcel.writeString(sendingPhysicalCard)
        parcel.writeString(activatingVirtualCard)
        parcel.writeString(successMessageScreen)
        finishScreenBO.writeToParcel(parcel, flags)
    }

    /**
     * Returning 0 reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfigAccountCardBO) return false

        if (miniTitle != other.miniTitle) return false
        if (title != other.title) return false
        if (image != other.image) return false
        if (btnAskForCard != other.btnAskForCard) return false
        if (advantagesBO != other.advantagesBO) return false
        if (createPasswordBO != other.createPasswordBO) return false
        if (confirmPasswordTitle != other.confirmPasswordTitle) return false
        if (sendingPhysicalCard != other.sendingPhysicalCard) return false
        if (activatingVirtualCard != other.activatingVirtualCard) return false
        if (successMessageScreen != other.successMessageScreen) return false
        if (finishScreenBO != other.finishScreenBO) return false

        return true
    }

    /**
     * Combines the fields with the multiplier 31 in the same order that equals checks them, so
     * equal instances always produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = miniTitle.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + btnAskForCard.hashCode()
        result = 31 * result + advantagesBO.hashCode()
        result = 31 * result + createPasswordBO.hashCode()
        result = 31 * result + confirmPasswordTitle.hashCode()
        result = 31 * result + sendingPhysicalCard.hashCode()
        result = 31 * result + activatingVirtualCard.hashCode()
        result = 31 * result + successMessageScreen.hashCode()
        result = 31 * result + finishScreenBO.hashCode()
        return result
    }

    override fun toString(): String {
        return "ConfigAccountCardBO(miniTitle=$miniTitle, title=$title, image=$image, btnAskForCard=$btnAskForCard, advantagesBO=$advantagesBO, createPasswordBO=$createPasswordBO, confirmPasswordTitle=$confirmPasswordTitle, sendingPhysicalCard=$sendingPhysicalCard, activatingVirtualCard=$activatingVirtualCard, successMessageScreen=$successMessageScreen, finishScreenBO=$finishScreenBO)"
    }

    /**
     * Named CREATOR because Android looks this field up by reflection when unparceling; newArray
     * returns an array of nulls for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<ConfigAccountCardBO> {
        override fun createFromParcel(parcel: Parcel): ConfigAccountCardBO {
            return ConfigAccountCardBO(parcel)
        }

        override fun newArray(size: Int): Array<ConfigAccountCardBO?> {
            return arrayOfNulls(size)
        }
    }
}
