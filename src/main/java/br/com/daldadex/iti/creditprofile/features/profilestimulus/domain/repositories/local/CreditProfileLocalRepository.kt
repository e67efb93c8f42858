/*
 * Declares the local credit-profile repository contract, which has no members.
 */
package br.com.daldadex.iti.creditprofile.features.profilestimulus.domain.repositories.local

internal interface CreditProfileLocalRepository
