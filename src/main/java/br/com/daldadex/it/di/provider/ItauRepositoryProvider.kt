/*
 * Assembles an ItauApiRepository from a caller-supplied service builder, Gson, Context and
 * SecureStorage. createRepository calls one small factory per dependency and hands the results, in
 * constructor order, to buildRepository. The object's init block runs initStatics once, on first
 * access, and that fills the fields decodeString reads. decodeString serializes its work on a lock
 * shared through DecodeState. Every createRepository call builds new instances of each dependency,
 * including its own OkHttpClient.
 */
package br.com.daldadex.it.di.provider

import android.content.Context

import br.com.daldadex.it.features.authentication.SdkAuthSessionTimeout
import br.com.daldadex.it.model.repositories.itau.ItauApi
import br.com.daldadex.it.model.repositories.itau.ItauApiRepository
import br.com.daldadex.it.model.repositories.itau.ItauCharonApi
import br.com.daldadex.it.model.repositories.itau.ItauStaticApi
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContractImpl
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import br.com.daldadex.security.securestorage.SecureStorage

import com.google.gson.Gson
import com.daldadex.iti.data.analytics.sdktracker.SdkAuthAdobeTracker
import com.daldadex.iti.data.session.DataSource
import com.daldadex.iti.data.session.PreMenuDataSource
import com.daldadex.iti.domain.models.data.login.MenuResponse

import crypto.DecodeState

import okhttp3.OkHttpClient

object ItauRepositoryProvider {
    /**
     * Lookup table indexed by adjusted source values in decodeString; each decoded char is a table
     * entry's code minus decodeShift.
     */
    private var decodeTable = charArrayOf()
    private var decodeShift = 0
    private var indexedDecodeEnabled = false
    /**
     * When true, decodeString takes the byte branch whatever indexedDecodeEnabled holds;
     * indexedDecodeEnabled only chooses between the char and int branches.
     */
    private var reverseDecodeEnabled = false

    init {
        initStatics()
    }

    /**
     * ItauApi and ItauCharonApi both come from the same tetrisServicesBuilder, while ItauStaticApi
     * gets a separately built OkHttpClient plus the shared gson. The same gson and storage also
     * feed the pre-menu data source and the secure storage contract.
     */
    fun createRepository(
        tetrisServicesBuilder: ServiceApiBuilder,
        gson: Gson,
        context: Context,
        storage: SecureStorage
    ): ItauApiRepository {
        return buildRepository(
            createItauApi(tetrisServicesBuilder),
            createStaticApi(createHttpClient(), gson),
            createCharonApi(tetrisServicesBuilder),
            gson,
            context,
            createAdobeTracker(),
            createSessionTimeout(),
            createPreMenuDataSource(gson, storage),
            createSecureStorageContract(gson, storage)
        )
    }

    /**
     * Passes its arguments straight to the ItauApiRepository constructor. The pre-menu data source
     * goes through a cast to DataSource<MenuResponse>, and because of generic erasure only the raw
     * DataSource type is checked at run time.
     */
    private fun buildRepository(
        api: ItauApi,
        staticApi: ItauStaticApi,
        charonApi: ItauCharonApi,
        gson: Gson,
        context: Context,
        adobeTracker: SdkAuthAdobeTracker,
        sessionTimeout: SdkAuthSessionTimeout,
        menuDataSource: PreMenuDataSource,
        secureStorageContract: SecureStorageContract
    ): ItauApiRepository {
        return ItauApiRepository(
            api,
            staticApi,
            charonApi,
            gson,
            context,
            adobeTracker,
            sessionTimeout,
            menuDataSource as DataSource<MenuResponse>,
            secureStorageContract
        )
    }

    private fun createItauApi(builder: ServiceApiBuilder): ItauApi {
        return builder.createService(ItauApi::class)
    }

    private fun createStaticApi(provideOkHttpClient: OkHttpClient, gson: Gson): ItauStaticApi {
        return ItauStaticApi(provideOkHttpClient, gson)
    }

    /**
     * Uses the builder's defaults with nothing configured, so each repository gets a new client
     * with its own connection pool.
     */
    private fun createHttpClient(): OkHttpClient {
        return OkHttpClient.Builder().build()
    }

    private fun createCharonApi(builder: ServiceApiBuilder): ItauCharonApi {
        return builder.createService(ItauCharonApi::class)
    }

    private fun createAdobeTracker(): SdkAuthAdobeTracker {
        return SdkAuthAdobeTracker()
    }

    private fun createSessionTimeout(): SdkAuthSessionTimeout {
        return SdkAuthSessionTimeout()
    }

    private fun createPreMenuDataSource(gson: Gson, storage: SecureStorage): PreMenuDataSource {
        return PreMenuDataSource(gson, storage)
    }

    /**
     * Argument order flips here: the implementation takes storage first, then gson.
     */
    private fun createSecureStorageContract(gson: Gson, storage: SecureStorage): SecureStorageContract {
        return SecureStorageContractImpl(storage, gson)
    }

    // Decodes an obfuscated string by reading the source array backwards through the decode table.
    private fun decodeString(
        encodedBytes: ByteArray,
        offset: Int,
        encodedChars: CharArray?,
        encodedInts: IntArray?
    ): String {
        // Holds DecodeState.lock for the whole decode because the loop counter and length live in
        // shared DecodeState fields; without it, concurrent callers would overwrite each other's
        // index.
        synchronized(DecodeState.lock) {
            // initStatics sets reverseDecodeEnabled to true and nothing else assigns it, so this
            // branch is the one taken. It reads encodedBytes from last to first, so for three
            // bytes output 0 comes from byte 2. Bytes are signed, so toInt yields -128..127 before
            // offset is added.
            return if (reverseDecodeEnabled) {
                DecodeState.length = encodedBytes.size
                val reversed = CharArray(DecodeState.length)
                DecodeState.index = 0
                while (DecodeState.index < DecodeState.length) {
                    reversed[DecodeState.index] =
                        (decodeTable[encodedBytes[DecodeState.length - 1 - DecodeState.index].toInt() + offset].code - decodeShift).toChar()
                    DecodeState.index++
                }
                String(reversed)
            } else if (indexedDecodeEnabled) {
                // The char and int branches subtract offset instead of adding it, and their !!
                // throws NullPointerException if the matching array is null.
                DecodeState.length = encodedChars!!.size
                val decoded = CharArray(DecodeState.length)
                DecodeState.index = 0
                while (DecodeState.index < DecodeState.length) {
                    decoded[DecodeState.index] =
                        (decodeTable[encodedChars[DecodeState.length - 1 - DecodeState.index].code - offset].code - decodeShift).toChar()
                    DecodeState.index++
                }
                String(decoded)
            } else {
                DecodeState.length = encodedInts!!.size
                val decoded = CharArray(DecodeState.length)
                DecodeState.index = 0
                while (DecodeState.index < DecodeState.length) {
                    decoded[DecodeState.index] =
                        (decodeTable[encodedInts[DecodeState.length - 1 - DecodeState.index] - offset].code - decodeShift).toChar()
                    DecodeState.index++
                }
                String(decoded)
            }
        }
    }

    /**
     * Runs from init before any other member of the object is used, so decodeString always sees
     * these values.
     */
    private fun initStatics() {
        reverseDecodeEnabled = true
        decodeTable = charArrayOf()
        decodeShift = 271
        indexedDecodeEnabled = true
    }
}
