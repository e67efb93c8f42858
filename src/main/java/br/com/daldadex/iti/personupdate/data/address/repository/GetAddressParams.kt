/*
 * Carries the zip code GetAddressRepository sends to either address API.
 */
package br.com.daldadex.iti.personupdate.data.address.repository

data class GetAddressParams(val zipCode: String)
