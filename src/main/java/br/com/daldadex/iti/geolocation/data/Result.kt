/*
 * Outcomes of a location request: coordinates as text, or one of three failure objects.
 */
package br.com.daldadex.iti.geolocation.data

sealed class Result {
    class LocationSuccess(lat: String, lng: String) : Result() {
        val latitude: String = lat
        val longitude: String = lng

        /**
         * Compares the coordinate strings, so "1.0" and "1.00" are not equal.
         */
        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other is LocationSuccess -> latitude == other.latitude && longitude == other.longitude
            else -> false
        }

        /**
         * Hashes the same two fields that equals compares, which keeps the two consistent.
         */
        override fun hashCode(): Int = (latitude.hashCode() * 31) + longitude.hashCode()
        override fun toString(): String = "LocationSuccess(lat=$latitude, lng=$longitude)"
    }

    object NoGPSLocation : Result()
    object NotAllowLocationPermission : Result()
    object NotAllowTurnOnGPS : Result()
}
