/*
 * Tests SearchContactsViewModel over ContactsUseCase, using the test backend's repository and a
 * real local repository. Saved beneficiaries and cached contacts therefore persist across calls
 * within a test. The boolean given to the view model decides whether contacts outside the user's
 * list are searched at all. Server answers are queued with backend.answer before each call, and
 * the main looper is idled where results are posted there.
 */
package br.com.daldadex.it.features.transfer.search

import android.os.Looper
import br.com.daldadex.it.di.module.RepositoryModule
import br.com.daldadex.it.model.domain.contactsbeneficiaries.ContactsBeneficiariesResponse
import br.com.daldadex.it.model.presentation.payment.ContactScreenState
import br.com.daldadex.it.model.repositories.itau.ItauBackend
import br.com.daldadex.it.model.repositories.local.SecureSharedPreferences
import br.com.daldadex.it.model.usecases.ContactsUseCase
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.domain.models.data.BankAccountVO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The contacts search: contacts outside the user's list (behind its toggle) and the beneficiaries screen state. */
@RunWith(RobolectricTestRunner::class)
class SearchContactsViewModelTest {

    private val backend = ItauBackend()
    private val context = RuntimeEnvironment.getApplication()
    private val local = RepositoryModule().provideLocalRepository(context, SecureSharedPreferences(context, backend.gson))
    /**
     * Builds a new view model on each call; all of them share the same backend and local storage.
     */
    private fun viewModel(external: Boolean) = SearchContactsViewModel(ContactsUseCase(backend.repository, local), external)

    @After
    fun tearDown() = backend.shutdown()

    @Test
    fun searchesOutsideContactsOnlyWhenItsToggleIsOn() {
        backend.answer(200, """[{"name":"Ana"}]""")
        val on = viewModel(true)
        on.searchExternalContacts("ana")
        shadowOf(Looper.getMainLooper()).idle()
        // With the flag on, one request is made, and its names come back inside a StateSuccess.
        assertEquals(listOf("Ana"), (on.getExternalContacts().value as StateSuccess).data.map { it.name })

        val off = viewModel(false)
        off.searchExternalContacts("ana")
        // With the flag off, nothing is posted and no request is sent, so the server's count stays
        // at the 1 left by the `on` view model.
        assertNull(off.getExternalContacts().value)
        assertEquals(1, backend.server.requestCount)
    }

    @Test
    fun beneficiariesScreenStateFollowsWhatTheServerAndTheListHold() {
        val vm = viewModel(true)
        backend.answer(200, "[]")
        // An empty server list with the second argument false must give RequestPermissionState.
        vm.loadContactScreen("transfer", false)
        assertSame(ContactScreenState.RequestPermissionState, vm.getScreenState().value)

        // A beneficiary saved locally with one bank account, loaded with the second argument true,
        // must appear among the screen's contacts even though the server returns an empty list.
        local.saveBeneficiary(ContactsBeneficiariesResponse(name = "Ana", bankAccounts = mutableListOf(BankAccountVO(bankName = "Itau"))))
        backend.answer(200, "[]")
        vm.loadContactScreen("transfer", true)
        assertEquals(listOf("Ana"), (vm.getScreenState().value as ContactScreenState.ContactsAndBeneficiariesState).contacts.map { it.name })

        // A 500 with an empty body must give ErrorState.
        backend.answer(500, "")
        vm.loadContactScreen("transfer", false)
        assertTrue(vm.getScreenState().value is ContactScreenState.ErrorState)
    }

    @Test
    fun deletingABeneficiaryAsksTheServerAndTakesItOffTheKeptContacts() {
        // Two contacts are cached before the delete, so the result can show which one remains.
        local.saveContacts(listOf(ContactsBeneficiariesResponse(name = "Ana"), ContactsBeneficiariesResponse(name = "Bia")), false)
        backend.answer(204, "")
        val vm = viewModel(true)
        vm.deleteBeneficiary("Ana", false)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("Bia"), (vm.deleteBeneficiaryState().value as StateSuccess).data.map { it.name })
        // The deleted name travels in the request path.
        val request = backend.server.takeRequest()
        assertEquals("DELETE /beneficiaries/Ana", "${request.method} ${request.path}")
        // The cached contacts must lose the deleted entry as well; blockingGet waits for the Rx
        // result.
        assertEquals(listOf("Bia"), local.getCachedContacts().blockingGet().map { it.name })
    }

    @Test
    fun aRefusedDeleteKeepsTheContactsAndGivesTheError() {
        local.saveContacts(listOf(ContactsBeneficiariesResponse(name = "Ana")), false)
        backend.answer(500, "")
        val vm = viewModel(true)
        vm.deleteBeneficiary("Ana", false)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(vm.deleteBeneficiaryState().value is StateError)
        // A failed delete must leave the cache exactly as it was.
        assertEquals(listOf("Ana"), local.getCachedContacts().blockingGet().map { it.name })
    }
}
