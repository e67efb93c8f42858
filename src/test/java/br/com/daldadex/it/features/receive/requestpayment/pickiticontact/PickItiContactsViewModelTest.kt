/*
 * Tests PickItiContactsViewModel's reload over ContactsUseCase. The device contacts come from a
 * LocalRepository proxy and the server list from ItauBackend. The reload helper queues the
 * server's answer, reloads, and returns the LiveData value once the main looper has run. Contacts
 * must keep only their ITI bank accounts, and a result with no ITI account left must end as an
 * RxBusinessException error.
 */
package br.com.daldadex.it.features.receive.requestpayment.pickiticontact

import android.os.Looper
import br.com.daldadex.it.model.domain.common.LocalContactDTO
import br.com.daldadex.it.model.domain.contactsbeneficiaries.ContactsBeneficiariesResponse
import br.com.daldadex.it.model.exceptions.RxBusinessException
import br.com.daldadex.it.model.repositories.itau.ItauBackend
import br.com.daldadex.it.model.repositories.local.LocalRepository
import br.com.daldadex.it.model.usecases.ContactsUseCase
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.domain.models.data.BankAccountVO
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** Picking an iti contact to charge: the phone's contacts go to the server, only their iti accounts stay. */
@RunWith(RobolectricTestRunner::class)
class PickItiContactsViewModelTest {

    /**
     * Each call returns the map entry under the method's name, or null when that name is absent.
     * Overloads with the same name share one answer.
     */
    private inline fun <reified T> fake(answers: Map<String, Any?>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answers[m.name] } as T

    private val backend = ItauBackend()

    @After
    fun tearDown() = backend.shutdown()

    /** The phone's contacts are sent to the app's repository; the server answers [server]. */
    private fun reload(server: List<ContactsBeneficiariesResponse>): StateResponse<List<ContactsBeneficiariesResponse>>? {
        backend.answer(200, backend.gson.toJson(server))
        // One device contact with one phone number; isReloadEnabled answers false.
        val local = fake<LocalRepository>(mapOf(
            "getDeviceContacts" to Single.just(listOf(LocalContactDTO("1", "Ana", listOf("11999990000")))),
            "isReloadEnabled" to false
        ))
        val vm = PickItiContactsViewModel(ContactsUseCase(backend.repository, local))
        // Registered before reloadContacts, so the LiveData has an active observer when the result
        // arrives.
        vm.getReloadedContacts().observeForever { }
        vm.reloadContacts()
        shadowOf(Looper.getMainLooper()).idle()
        return vm.getReloadedContacts().value
    }

    @Test
    fun keepsOnlyTheContactsItiAccounts() {
        // The first contact has one ITI and one OTHER account; the second has only an OTHER
        // account.
        val ana = ContactsBeneficiariesResponse(name = "Ana", bankAccounts = mutableListOf(BankAccountVO(type = "ITI", accountNumber = "1"), BankAccountVO(type = "OTHER")))
        val bob = ContactsBeneficiariesResponse(name = "Bob", bankAccounts = mutableListOf(BankAccountVO(type = "OTHER")))

        val contacts = (reload(listOf(ana, bob)) as StateSuccess).data
        // Only the contact with an ITI account survives, and only its ITI account is kept.
        assertEquals(listOf("Ana"), contacts.map { it.name })
        assertEquals(listOf("1"), contacts.single().bankAccounts.map { it.accountNumber })
    }

    @Test
    fun noContactWithAnItiAccountIsABusinessErrorToo() {
        val bob = ContactsBeneficiariesResponse(name = "Bob", bankAccounts = mutableListOf(BankAccountVO(type = "OTHER")))
        // A non-empty server list that filters down to nothing is reported like an empty one.
        assertTrue((reload(listOf(bob)) as? StateError)?.error is RxBusinessException)
    }

    @Test
    fun noContactOnTheServerIsABusinessError() {
        val state = reload(emptyList())
        assertTrue((state as StateError).error is RxBusinessException)
    }
}
