/*
 * Provides one SecureStorage per component, built from the Context, and one
 * SecureStorageContractImpl over that same storage and the Gson, so both share a single store.
 */
package com.daldadex.iti.di

import android.content.Context

import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContractImpl
import br.com.daldadex.security.securestorage.SecureStorage

import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlin.jvm.JvmStatic

/** The app's local storage: the encrypted preferences and the JSON store over them. */
@Module
interface UnifiedLocalDataModule {

    /**
     * The companion is itself a module with JvmStatic providers, so Dagger calls them as static
     * methods without a module instance.
     */
    @Module
    companion object {
        @Singleton
        @Provides
        @JvmStatic
        fun provideSecureStorage(context: Context): SecureStorage = SecureStorage(context)

        @Singleton
        @Provides
        @JvmStatic
        fun provideSecureStorageContract(secureStorage: SecureStorage, gson: Gson): SecureStorageContract =
            SecureStorageContractImpl(secureStorage, gson)
    }
}
