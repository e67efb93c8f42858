/*
 * Runs ContactsUseCase.loadBeneficiaries against ItauBackend and checks which ContactScreenState
 * it sets. The local repository comes from RepositoryModule over SecureSharedPreferences. Two
 * things decide the state: the updateCall flag, and whether a beneficiary was saved locally
 * beforehand. The backend answers each load with an empty list or an error code.
 */
package br.com.daldadex.it.model.usecases

import androidx.lifecycle.MutableLiveData
import br.com.daldadex.it.di.module.RepositoryModule
import br.com.daldadex.it.model.domain.contactsbeneficiaries.ContactsBeneficiariesResponse
import br.com.daldadex.it.model.presentation.payment.ContactScreenState
import br.com.daldadex.it.model.repositories.itau.ItauBackend
import br.com.daldadex.it.model.repositories.local.SecureSharedPreferences
import com.daldadex.iti.domain.models.data.BankAccountVO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The beneficiaries list over the app's repositories: what the screen shows once the module's beneficiaries are synced. */
@RunWith(RobolectricTestRunner::class)
class ContactsUseCaseTest {

    private val backend = ItauBackend()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The local repository shares the backend's Gson instance through SecureSharedPreferences.
     */
    private val local = RepositoryModule().provideLocalRepository(context, SecureSharedPreferences(context, backend.gson))
    private val useCase = ContactsUseCase(backend.repository, local)

    @After
    fun tearDown() = backend.shutdown()

    /**
     * Queues one response, an empty JSON array with 200 by default, then reads the value right
     * after loadBeneficiaries returns; no looper idling is done, so the state must already be set
     * when the call returns.
     */
    private fun state(updateCall: Boolean, code: Int = 200): ContactScreenState? {
        backend.answer(code, "[]")
        return MutableLiveData<ContactScreenState>().also { useCase.loadBeneficiaries(it, "pix", updateCall) }.value
    }

    @Test
    fun keptBeneficiariesAreShown() {
        val kept = ContactsBeneficiariesResponse(name = "Ana", bankAccounts = mutableListOf(BankAccountVO(bankName = "Itau")))
        // The beneficiary is saved locally before any load, so both loads below find it even
        // though the backend answers with an empty list.
        local.saveBeneficiary(kept)

        // updateCall false gives OnlyBeneficiariesState holding just the saved one; updateCall
        // true gives ContactsAndBeneficiariesState with its name among the contacts.
        assertEquals("Ana", (state(false) as ContactScreenState.OnlyBeneficiariesState).beneficiaries.single().name)
        assertEquals(listOf("Ana"), (state(true) as ContactScreenState.ContactsAndBeneficiariesState).contacts.map { it.name })
        // The request path ends with the "pix" type passed to loadBeneficiaries.
        assertEquals("/beneficiaries/pix", backend.server.takeRequest().path)
    }

    @Test
    fun noBeneficiariesAskThePermissionOrShowEmptyAndAFailureShowsTheError() {
        // Nothing is saved locally: false gives RequestPermissionState, true gives EmptyState, and
        // a 500 gives ErrorState; assertSame requires these exact instances.
        assertSame(ContactScreenState.RequestPermissionState, state(false))
        assertSame(ContactScreenState.EmptyState, state(true))
        assertSame(ContactScreenState.ErrorState, state(false, 500))
    }
}
