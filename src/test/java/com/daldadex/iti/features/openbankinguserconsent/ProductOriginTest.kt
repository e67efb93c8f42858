/*
 * Saves a product origin through the set use case and reads it back through the get use case, both
 * built from their factories over one repository provider wrapping secure storage on the
 * Robolectric application. The tests fix three behaviours: a save is seen by a later read, a read
 * built before the save still returns the saved value, and a read with nothing saved gives an
 * empty string.
 */
package com.daldadex.iti.features.openbankinguserconsent

import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContractImpl
import br.com.daldadex.security.securestorage.SecureStorage
import com.daldadex.iti.features.openbankinguserconsent.data.repository.OpenBankingUserConsentLocalRepositoryImpl_Factory
import com.daldadex.iti.features.openbankinguserconsent.model.usecase.GetProductOriginUseCase_Factory
import com.daldadex.iti.features.openbankinguserconsent.model.usecase.SetProductOriginUseCase_Factory
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The product that opened the consent journey is kept on the device, built as Dagger builds it. */
@RunWith(RobolectricTestRunner::class)
class ProductOriginTest {

    private val storage = SecureStorageContractImpl(SecureStorage(RuntimeEnvironment.getApplication()), Gson())
    /**
     * Each call of this provider builds a new repository, but all of them wrap the same storage,
     * so a value saved through one is read through another.
     */
    private val repository = { OpenBankingUserConsentLocalRepositoryImpl_Factory.newInstance(storage) }
    private val setOrigin = SetProductOriginUseCase_Factory.create(repository).get()
    private val getOrigin = GetProductOriginUseCase_Factory.create(repository)

    @Test
    fun savedOriginIsReadBack() {
        setOrigin.execute("loan").test().assertComplete()

        getOrigin.get().execute(Unit).test().assertValue("loan")
    }

    @Test
    fun aReadTakenBeforeTheSaveSeesTheSavedOrigin() {
        // This only builds the read; the value is taken when test() subscribes below, after the
        // save.
        val origin = getOrigin.get().execute(Unit)
        setOrigin.execute("loan").test().assertComplete()

        origin.test().assertValue("loan")
    }

    @Test
    fun nothingSavedReadsEmpty() {
        assertEquals("", getOrigin.get().execute(Unit).blockingGet())
    }
}
