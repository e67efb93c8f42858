/*
 * Pairs an optional name with an optional value, both defaulting to null, and compares, hashes and
 * prints them by content.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.model

class DataKeyValueVO(
    private val name: String? = null,
    private val value: String? = null
){

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DataKeyValueVO) return false

        if (name != other.name) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0, so DataKeyValueVO() hashes to 31 * 0 + 0 = 0.
        var result = name?.hashCode() ?: 0
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DataKeyValueVO(name=$name, value=$value)"
    }
}
