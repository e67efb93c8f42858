/*
 * Names of the preferences file and of the boolean flag key used by
 * SharedPreferenceRepositoryImpl.
 */
package br.com.daldadex.iti.salesimulator.data.repository.sharedpreference

internal const val SALE_SIMULATOR_SHARED_PREFERENCE_KEY: String =
    "SALE_SIMULATOR_SHARED_PREFERENCE_KEY"

internal const val SALE_SIMULATOR_PREFERENCE_VALUE: String =
    "SALE_SIMULATOR_PREFERENCE_VALUE"
