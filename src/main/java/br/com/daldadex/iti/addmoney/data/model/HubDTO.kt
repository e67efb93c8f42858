/*
 * Holds the data for a hub screen as mapped by Gson: first-access data, screen and back tags,
 * title and subtitle, and lists of link buttons and hub options. All fields are nullable, mutable
 * and null by default. equals compares all seven fields, and the lists are compared element by
 * element.
 */
package br.com.daldadex.iti.addmoney.data.model

import com.google.gson.annotations.SerializedName

class HubDTO(
    @SerializedName("firstAccess")
    var firstAccess: FirstAccessDTO? = null,
    @SerializedName("tagScreen")
    var screenTag: String? = null,
    @SerializedName("tagBack")
    var backTag: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("subTitle")
    var subTitle: String? = null,
    @SerializedName("buttonLink")
    var linkButtons: MutableList<ButtonDTO>? = null,
    @SerializedName("options")
    var hubOptions: MutableList<HubOptionDTO>? = null
) {

    /**
     * Because the fields are var, changing one after the object is put in a HashSet or used as a
     * HashMap key changes its hash, and the lookup can then miss it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HubDTO) return false

        if (firstAccess != other.firstAccess) return false
        if (screenTag != other.screenTag) return false
        if (backTag != other.backTag) return false
        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        if (linkButtons != other.linkButtons) return false
        if (hubOptions != other.hubOptions) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value returns 0 for null, so a missing field adds 0
        // instead of throwing. Each step multiplies by 31 and adds the next field's hash.
        var result = firstAccess.hashCode()
        result = 31 * result + screenTag.hashCode()
        result = 31 * result + backTag.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subTitle.hashCode()
        result = 31 * result + linkButtons.hashCode()
        result = 31 * result + hubOptions.hashCode()
        return result
    }

    override fun toString() =
            "${firstAccess}, screenTag=$screenTag, " +
                    "backTag=$backTag, " +
                    "title=$title, " +
                    "subTitle=$subTitle, " +
                    "linkButtonList=$linkButtons, " +
                    "hubOptions=$hubOptions)"

}
