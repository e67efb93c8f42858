/*
 * Label and value pair compared by value; both properties can be read from anywhere, but their
 * setters are private and both start as null.
 */
package br.com.daldadex.iti.mybusiness.data.model

class CardStatusListDetailVO {
    var label: String? = null
        private set
    var value: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        return if (this === other) true else other is CardStatusListDetailVO && label == other.label && value == other.value
    }

    override fun hashCode(): Int {
        // Kotlin hashes null as 0, so with both properties still null the result is 0 * 31 + 0 =
        // 0.
        var result = label.hashCode()
        result = result * 31 + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "CardStatusListDetailVO(label=$label, value=$value)"
    }
}
