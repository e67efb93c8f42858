/*
 * Caches flow selections in SharedPreferences under keys scoped to one client: the new shipping
 * address, payment method, installment, last screen and flow. Objects are stored as Gson JSON, and
 * the last screen is stored as a raw string. Reads return null or an empty string when nothing is
 * stored. clearAll wipes this client's entries except the flow.
 */
package br.com.daldadex.iti.contratacao.data

import android.content.SharedPreferences

import androidx.core.content.edit

import br.com.daldadex.iti.contratacao.domain.AccreditationCacheLocalRepository
import br.com.daldadex.iti.contratacao.navigation.data.AccreditationNavigationMainParams
import br.com.daldadex.iti.contratacao.presentation.model.InstallmentViewData
import br.com.daldadex.iti.contratacao.presentation.model.MethodViewData
import br.com.daldadex.iti.contratacao.presentation.model.ShippingAddressViewData
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString

import com.google.gson.Gson

class AccreditationCacheLocalRepositoryImpl(
    private val sharedPreferences: SharedPreferences,
    private val clientId: String
) : AccreditationCacheLocalRepository {

    /**
     * One Gson instance is shared by every save and load.
     */
    private val gson = Gson()

    /**
     * Each key is suffixed with the client id: PAYMENT_METHOD with client "abc" becomes
     * "PAYMENT_METHOD_abc". Entries for different clients therefore never overwrite each other.
     */
    private fun buildKey(key: String) = "${key}_$clientId"

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background. A read
     * straight after a save sees the new value.
     */
    private inline fun <reified T> saveToPrefs(key: String, value: T) {
        val json = gson.toJson(value)
        sharedPreferences.edit().putString(buildKey(key), json).apply()
    }

    /**
     * A missing key reads as an empty string, which Gson parses to null. Any parse or type error
     * is caught by runCatching and also becomes null, so callers cannot tell "absent" from
     * "corrupt".
     */
    private fun <T> loadFromPrefs(key: String, type: Class<T>): T? {
        return runCatching {
            val json = sharedPreferences.getString(buildKey(key), emptyString())
            gson.fromJson(json, type)
        }.getOrNull()
    }

    override fun saveNewAddress(newAddress: ShippingAddressViewData) {
        saveToPrefs(AccreditationCacheLocalKeys.NEW_ADDRESS, newAddress)
    }

    override fun getNewAddress(): ShippingAddressViewData? {
        return loadFromPrefs(
            AccreditationCacheLocalKeys.NEW_ADDRESS,
            ShippingAddressViewData::class.java
        )
    }

    override fun getPaymentMethod(): MethodViewData? {
        return loadFromPrefs(
            AccreditationCacheLocalKeys.PAYMENT_METHOD,
            MethodViewData::class.java
        )
    }

    override fun savePaymentMethod(paymentMethod: MethodViewData) {
        saveToPrefs(AccreditationCacheLocalKeys.PAYMENT_METHOD, paymentMethod)
    }

    override fun saveInstallment(installment: InstallmentViewData) {
        saveToPrefs(AccreditationCacheLocalKeys.INSTALLMENT_KEY, installment)
    }

    override fun getInstallment(): InstallmentViewData? {
        return loadFromPrefs(
            AccreditationCacheLocalKeys.INSTALLMENT_KEY,
            InstallmentViewData::class.java
        )
    }

    /**
     * The value is stored as plain text, not JSON, so getLastScreen reads it back without Gson.
     */
    override fun saveLastScreen(lastScreen: String) {
        sharedPreferences.edit()
            .putString(buildKey(AccreditationCacheLocalKeys.LAST_SCREEN_KEY), lastScreen).apply()
    }

    /**
     * Returns an empty string when nothing is saved; the elvis operator covers a null from
     * getString.
     */
    override fun getLastScreen(): String {
        return sharedPreferences.getString(
            buildKey(AccreditationCacheLocalKeys.LAST_SCREEN_KEY),
            emptyString()
        ) ?: ""
    }

    override fun saveFlow(flow: AccreditationNavigationMainParams.Flow) {
        saveToPrefs(AccreditationCacheLocalKeys.FLOW_KEY, flow)
    }

    /**
     * This read is not wrapped in runCatching, so malformed stored JSON throws from Gson to the
     * caller. A missing key still yields null.
     */
    override fun getFlow(): AccreditationNavigationMainParams.Flow? {
        val json = sharedPreferences.getString(buildKey(AccreditationCacheLocalKeys.FLOW_KEY), emptyString())
        return gson.fromJson(json, AccreditationNavigationMainParams.Flow::class.java)
    }

    /**
     * Only these five keys are removed, inside one edit block that applies them together. FLOW_KEY
     * is not in the list, so a saved flow stays after clearAll.
     */
    override fun clearAll() {
        sharedPreferences.edit {
            remove(buildKey(AccreditationCacheLocalKeys.PAYMENT_METHOD))
            remove(buildKey(AccreditationCacheLocalKeys.INSTALLMENT_KEY))
            remove(buildKey(AccreditationCacheLocalKeys.NEW_ADDRESS))
            remove(buildKey(AccreditationCacheLocalKeys.FANTASY_NAME_KEY))
            remove(buildKey(AccreditationCacheLocalKeys.LAST_SCREEN_KEY))
        }
    }
}
