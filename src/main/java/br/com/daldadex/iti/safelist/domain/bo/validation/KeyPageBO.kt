package br.com.daldadex.iti.safelist.domain.bo.validation

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.safelist.domain.bo.DocumentBO
import br.com.daldadex.iti.safelist.internal.banner.BannerVO
import br.com.daldadex.iti.safelist.presentation.confirmationKey.list.ConfirmationKeyVO
import br.com.daldadex.iti.safelist.presentation.confirmationKey.list.PixInfoSimpleList
import com.daldadex.ids.components.model.None

/**
 * BO that represents a key page of a key result.
 */
@Suppress("LongParameterList")
class KeyPageBO(
    private val title: String,
    val name: String,
    private val buttonLabel: String,
    private val warningMessage: String,
    private val warningIcon: String,
    val document: DocumentBO,
    private val items: List<KeyPageItemBO>,
    val accountId: String
) : Parcelable {
    /**
     * Maps this BO to it's corresponding ConfirmationKeyVO.
     */
    fun toConfirmationKeyVO(): ConfirmationKeyVO =
        ConfirmationKeyVO(
            title,
            name,
            items.map { PixInfoSimpleList(None(it.label, it.value)).getDataItemView() },
            listOf(BannerVO(warningMessage, warningIcon)),
            buttonLabel
        )

    /**
     * Describes the types of special objects contained in this parcelable.
     */
    override fun describeContents() = 0

    /**
     * Determines if two objects are equal.
     *
     * @param other The other object to compare.
     *
     * @return True if they are equal, false otherwise.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyPageBO) return false
        return title == other.title &&
                name == other.name &&
                buttonLabel == other.buttonLabel &&
                warningMessage == other.warningMessage &&
                warningIcon == other.warningIcon &&
                document == other.document &&
                items == other.items &&
                accountId == other.accountId
    }

    /**
     * Generates the hash code of the object.
     *
     * @return Computed hash code.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + buttonLabel.hashCode()
        result = 31 * result + warningMessage.hashCode()
        result = 31 * result + warningIcon.hashCode()
        result = 31 * result + document.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + accountId.hashCode()
        return result
    }

    /**
     * The string representation of the object.
     */
    override fun toString(): String {
        return "KeyPageBO(" +
                "title=$title, " +
                "name=$name, " +
                "buttonLabel=$buttonLabel, " +
                "warningMessage=$warningMessage, " +
                "warningIcon=$warningIcon, " +
                "document=$document, " +
                "items=$items, " +
                "accountId=$accountId)"
    }

    /**
     * Writes this parcelable into a parcel.
     *
     * @param dest Parcel that the object will be written.
     * @param flags Flags describing how the parcelable should be (un)marshalled.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(name)
        dest.writeString(buttonLabel)
        dest.writeString(warningMessage)
        dest.writeString(warningIcon)
        document.writeToParcel(dest, flags)
        dest.writeInt(items.size)
        items.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeString(accountId)
    }

    /**
     * Creator of this parcelable. Used to create, or create in arrays, this object.
     */
    class Creator : Parcelable.Creator<KeyPageBO> {
        /**
         * Creates a new [KeyPageBO] from the given [Parcel].
         *
         * @param parcel The parcel with the object data.
         *
         * @return The new [KeyPageBO].
         */
        override fun createFromParcel(parcel: Parcel) =

            KeyPageBO(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                DocumentBO.CREATOR.createFromParcel(parcel),
                List(parcel.readInt()) {
                    KeyPageItemBO.CREATOR.createFromParcel(parcel)
                },
                parcel.readString()!!
            )


        /**
         * Creates a new [Array] of [KeyPageBO] with the given size.
         *
         * @param size The size of the array.
         *
         * @return The new [Array].
         */
        override fun newArray(size: Int) = arrayOfNulls<KeyPageBO>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KeyPageBO> = Creator()
    }
}
