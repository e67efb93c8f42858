/*
 * Runs the secure-storage contract over a real SecureStorage on the Robolectric application. It
 * checks that a value saved through MenuLocalStorageRepositoryImpl is read back by a fresh
 * repository and storage, and how get treats missing keys and defaults.
 */
package br.com.daldadex.iti.feature

import br.com.daldadex.iti.feature.data.local.repository.secure.MenuLocalStorageRepositoryImpl
import br.com.daldadex.iti.feature.domain.model.UserAddressDTO
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContractImpl
import br.com.daldadex.security.securestorage.SecureStorage
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FeatureSecureStorageTest {

    private val storage = SecureStorageContractImpl(SecureStorage(RuntimeEnvironment.getApplication()), Gson())

    @Test
    fun menuStorageKeepsAValueAcrossInstancesOfTheStore() {
        val address = UserAddressDTO(street = "Rua A", number = "10", city = "Sao Paulo", zipCode = "01000000", state = "SP")

        assertTrue(MenuLocalStorageRepositoryImpl(storage).saveValue("address", address))

        // A second, independent stack over a new SecureStorage shows that the value is kept in the
        // app's storage and not in the first object's memory.
        val again = MenuLocalStorageRepositoryImpl(
            SecureStorageContractImpl(SecureStorage(RuntimeEnvironment.getApplication()), Gson())
        )
        assertEquals(address, again.getValue("address", UserAddressDTO::class.java))
    }

    @Test
    fun aMissingKeyReadsAsNullOrTheGivenDefault() {
        assertNull(storage.get("none", Boolean::class.java))
        assertEquals(true, storage.get("none", Boolean::class.java, true))

        // A stored false must win over the default true, so the default applies only when the key
        // is absent.
        storage.save("flag", false)
        assertEquals(false, storage.get("flag", Boolean::class.java, true))
    }
}
