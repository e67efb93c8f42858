/*
 * Describes an actionable item with a styling type, a segue string and optional action data and
 * tracking. Equality, hashing and text form are written by hand over all five fields, so it
 * behaves like a value type.
 */
package br.com.daldadex.iti.mybusiness.data.model.charges

import br.com.daldadex.iti.mybusiness.R
import br.com.daldadex.iti.mybusiness.data.model.ActionVO
import br.com.daldadex.iti.mybusiness.data.model.TrackingVO

class ItemActionVO(val name: String, val type: Type, val segue: String, val data: List<ActionVO.ActionDataVO>?, val tracking: TrackingVO?) {

    /**
     * Each constant pairs background and text color resource ids, so DELETE shows red with white
     * text and DEFAULT white with black.
     */
    enum class Type(val backgroundColor: Int, val textColor: Int) {
        DELETE(R.color.iti_c_red, R.color.iti_c_white),
        DEFAULT(R.color.iti_c_white, R.color.iti_c_black);
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemActionVO) return false

        if (name != other.name) return false
        if (type != other.type) return false
        if (segue != other.segue) return false
        // Lists compare element by element, and two null lists count as equal.
        if (data != other.data) return false
        if (tracking != other.tracking) return false

        return true
    }

    /**
     * Fields are combined with the multiplier 31 so the hash stays consistent with equals. A null
     * data or tracking adds zero through Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + segue.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + tracking.hashCode()
        return result
    }

    override fun toString(): String {
        return "ItemActionVO(name=$name, type=$type, segue=$segue, data=$data, tracking=$tracking)"
    }

}
