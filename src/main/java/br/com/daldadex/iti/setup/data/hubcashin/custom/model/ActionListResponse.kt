/*
 * Holds one hub cash-in action item read from JSON through the Gson field names, converts it to
 * the domain ActionListModel, and can be written to and rebuilt from an Android Parcel.
 * writeToParcel and createFromParcel must handle the fields in the same order, or values land in
 * the wrong fields. screenContent is the only optional field, so it is preceded by an int flag: 0
 * for null, 1 for present. Equality and hashing use all five fields.
 */
package br.com.daldadex.iti.setup.data.hubcashin.custom.model

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.setup.data.hubcashin.custom.enum_.HubCashInTypeResponseEnum
import br.com.daldadex.iti.setup.domain.hubcashin.custom.model.ActionListModel
import br.com.daldadex.iti.setup.domain.hubcashin.custom.model.ScreenContentModel
import br.com.daldadex.iti.setup.domain.hubcashin.enum_.HubCashInTypeEnum
import com.google.gson.annotations.SerializedName

class ActionListResponse(
    @SerializedName("type")
    private val type: HubCashInTypeResponseEnum,
    @SerializedName("title")
    private val title: String,
    @SerializedName("subtitle")
    private val subTitle: String,
    @SerializedName("icon")
    private val icon: String,
    @SerializedName("screenContent")
    private val screenContent: ScreenContentResponse?
) : Parcelable {
    /**
     * The response enum is mapped to the domain enum by constant name, so valueOf throws
     * IllegalArgumentException if a constant has no same-named counterpart. A null screenContent
     * becomes a default ScreenContentModel instead of null.
     */
    fun toModel() = ActionListModel(
        type = HubCashInTypeEnum.valueOf(type.name),
        title = title,
        subTitle = subTitle,
        icon = icon,
        screenContent = screenContent?.toModel() ?: ScreenContentModel()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type.name)
        out.writeString(title)
        out.writeString(subTitle)
        out.writeString(icon)
        if (screenContent == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested object writes its own fields inline into the same parcel, directly after
            // the flag.
            screenContent.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionListResponse) return false

        return type == other.type &&
                title == other.title &&
                subTitle == other.subTitle &&
                icon == other.icon &&
                screenContent == other.screenContent
    }

    /**
     * Combines the fields with the usual 31 multiplier, so objects that equals treats as equal
     * always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subTitle.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + (screenContent?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionListResponse(type=$type, title=$title, subTitle=$subTitle, icon=$icon, screenContent=$screenContent)"
    }

    companion object CREATOR : Parcelable.Creator<ActionListResponse> {
        override fun createFromParcel(parcel: Parcel): ActionListResponse {
            // Reads the fields back in write order, and each readString()!! throws if the parcel
            // holds null at that position.
            return ActionListResponse(
                type = HubCashInTypeResponseEnum.valueOf(parcel.readString()!!),
                title = parcel.readString()!!,
                subTitle = parcel.readString()!!,
                icon = parcel.readString()!!,
                screenContent = if (parcel.readInt() == 0) null else ScreenContentResponse.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        /**
         * Creates arrays for parcelled collections, with every slot starting as null.
         */
        override fun newArray(size: Int): Array<ActionListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
