/*
 * Wraps a single string id and compares by it alone, so two instances are equal and hash alike
 * exactly when their ids match.
 */
package br.com.daldadex.iti.mygoals.domain.entity

class Fake(private val id: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fake) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "Fake(id=$id)"
    }
}
