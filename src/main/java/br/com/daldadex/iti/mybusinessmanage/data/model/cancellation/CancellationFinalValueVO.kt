/*
 * Holds one named string value, with equality, hashing and toString all based on both name and
 * value.
 */
package br.com.daldadex.iti.mybusinessmanage.data.model.cancellation

class CancellationFinalValueVO(
    val name: String,
    val value: String
) {

    override fun toString(): String {
        return "CancellationFinalValueVO(name=$name, value=$value)"
    }

    override fun hashCode(): Int {
        // Combines name, then value, with multiplier 31, matching the two fields that equals
        // compares.
        var result = name.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CancellationFinalValueVO) return false
        if (name != other.name) return false
        if (value != other.value) return false
        return true
    }

}
