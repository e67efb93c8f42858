/*
 * Builds an implementation of the given service interface from a configured Retrofit instance.
 */
package br.com.daldadex.iti.sdk.tetris.retrofit

import retrofit2.Retrofit

object RetrofitProvider {
    fun <T> createService(clazz: Class<T>, retrofit: Retrofit): T {

        // Retrofit specific
        return retrofit.create(clazz)
    }
}
