/*
 * Describes one home central content item by six text fields, of which only the deeplink is
 * optional. Two items are equal exactly when all six fields match.
 */
package br.com.daldadex.iti.feature.domain.dto.homecentral

class ContentHomeCentralDTO(val icon: String, val title: String, val description: String, val type: String, val value: String, val deeplink: String?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentHomeCentralDTO) return false

        if (icon != other.icon) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (type != other.type) return false
        if (value != other.value) return false
        // The != on the nullable deeplink treats two nulls as equal and treats null versus text as
        // different.
        if (deeplink != other.deeplink) return false

        return true
    }

    override fun hashCode(): Int {
        var result = icon.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + value.hashCode()
        // A null deeplink adds 0, so the hash stays consistent with equals.
        result = 31 * result + (deeplink?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ContentHomeCentralDTO(icon=$icon, title=$title, description=$description, type=$type, value=$value, deeplink=$deeplink)"
    }
}
