/*
 * Backs the local credit-profile repository contract with the injected SharedPreferences and a
 * Gson instance that each repository object creates for itself.
 */
package br.com.daldadex.iti.creditprofile.features.profilestimulus.data.repositories.local

import android.content.SharedPreferences
import br.com.daldadex.iti.creditprofile.features.profilestimulus.domain.repositories.local.CreditProfileLocalRepository
import com.google.gson.Gson

internal class CreditProfileLocalRepositoryImpl(
    private val sharedPreferences: SharedPreferences,
) : CreditProfileLocalRepository {

    private val gson = Gson()

    companion object
}
