/*
 * Holds one selectable option of a hub screen as mapped by Gson: action, badge, description,
 * divider flag, icon, tag and title. All fields are nullable, mutable and null by default.
 */
package br.com.daldadex.iti.addmoney.data.model

import com.google.gson.annotations.SerializedName

class HubOptionDTO(
    @SerializedName("action")
    var action: String? = null,
    @SerializedName("badge")
    var badge: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("hasDivider")
    var hasDivider: Boolean? = null,
    @SerializedName("icon")
    var icon: String? = null,
    @SerializedName("tag")
    var tag: String? = null,
    @SerializedName("title")
    var title: String? = null
) {

    /**
     * Two options are equal when all seven fields match, with null equal only to null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HubOptionDTO) return false

        if (action != other.action) return false
        if (badge != other.badge) return false
        if (description != other.description) return false
        if (hasDivider != other.hasDivider) return false
        if (icon != other.icon) return false
        if (tag != other.tag) return false
        if (title != other.title) return false

        return true
    }

    /**
     * A null field, including a null hasDivider, contributes 0 through the nullable hashCode
     * extension. The 31-based fold makes the result depend on field order. Because every field can
     * be reassigned, the hash can change while the object sits in a hashed collection.
     */
    override fun hashCode(): Int {
        var result = action.hashCode()
        result = 31 * result + badge.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + hasDivider.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + tag.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString() =
            "HubOptionDTO(action=$action, "+
                    "badge=$badge, "+
                    "description=$description, "+
                    "hasDivider=$hasDivider, "+
                    "icon=$icon, "+
                    "tag=$tag, "+
                    "title=$title)"
}
