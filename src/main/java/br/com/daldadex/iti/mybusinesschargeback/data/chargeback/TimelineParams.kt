/*
 * Holds the paging key for one timeline request: the start key to fetch from and the filter.
 * Equality and hashing use both fields, so params with the same pair compare equal.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.chargeback

class TimelineParams(
    private val startKey: Long?,
    private val filter: String?
) {
    fun getStartKey(): Long? = startKey

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimelineParams) return false
        return startKey == other.startKey && filter == other.filter
    }

    override fun hashCode(): Int {
        return (startKey?.hashCode() ?: 0) * 31 + (filter?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "TimelineParams(startKey=$startKey, filter=$filter)"
    }
}
