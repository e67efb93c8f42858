/*
 * Holds one chargeback timeline entry as seven read-only, non-null strings and implements
 * TimelineItemVO. The getters expose the fields to callers. equals, hashCode and toString all use
 * the same seven fields in the same order, so items that compare equal always hash alike.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.model

class ChargebackTimelineItemVO(
    private val id: String,
    private val type: String,
    private val title: String,
    private val icon: String,
    private val value: String,
    private val timestamp: String,
    private val description: String
) : TimelineItemVO {
    fun getItemId(): String {
        return id
    }

    fun getItemDescription(): String {
        return description
    }

    fun getItemIdChecked(): String {
        return id
    }

    fun getItemTitle(): String {
        return title
    }

    fun getItemIcon(): String {
        return icon
    }

    fun getItemTimestamp(): String {
        return timestamp
    }

    fun getItemValue(): String {
        return value
    }

    /**
     * Returns false at the first field that differs. All fields are non-null Strings, so !=
     * compares their content.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ChargebackTimelineItemVO) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (title != other.title) return false
        if (icon != other.icon) return false
        if (value != other.value) return false
        if (timestamp != other.timestamp) return false
        if (description != other.description) return false

        return true
    }

    /**
     * Each step multiplies the running hash by 31 before adding the next field's hash, so the
     * field order shapes the result. Int overflow wraps silently, which is harmless because the
     * hash only needs to stay consistent with equals.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChargebackTimelineItemVO(id=$id, type=$type, title=$title, icon=$icon, value=$value, " +
            "timestamp=$timestamp, description=$description)"
    }
}
