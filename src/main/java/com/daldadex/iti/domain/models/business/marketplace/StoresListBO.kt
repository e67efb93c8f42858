/*
 * Holds paging values (page, limit) and coordinates for a stores listing, all starting at zero,
 * with value equality and hashing over all four fields.
 */
package com.daldadex.iti.domain.models.business.marketplace

class StoresListBO {
    private var page: Int = 0
    private var limit: Int = 0
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is StoresListBO -> false
            page != other.page -> false
            limit != other.limit -> false
            // Doubles are compared with compareTo instead of !=, so NaN equals NaN and 0.0 differs
            // from -0.0, which keeps equals consistent with Double.hashCode.
            latitude.compareTo(other.latitude) != 0 -> false
            longitude.compareTo(other.longitude) != 0 -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = page
        result = 31 * result + limit
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        return result
    }

    override fun toString(): String {
        return "StoresListBO(page=$page, limit=$limit, latitude=$latitude, longitude=$longitude)"
    }

}
