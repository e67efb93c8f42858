/*
 * Holds an optional title and icon for an address alert, with equality and hashing over both
 * fields, where a null field equals null and hashes to 0.
 */
package br.com.daldadex.iti.multiplecardtracking.domain.entity

class AlertAddressBO(
    val title: String?,
    val icon : String?
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlertAddressBO) return false

        if (title != other.title) return false
        return icon == other.icon
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (icon?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AlertAddressBO(title=$title, icon=$icon)"
    }

}
