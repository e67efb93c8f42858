/*
 * Stores journey data per client in one shared SharedPreferences file. Two repository instances
 * with different client ids read only their own entries. clearAll removes the address, the last
 * screen and the installment but keeps the saved flow.
 */
package br.com.daldadex.iti.contratacao.data

import android.content.Context
import br.com.daldadex.iti.contratacao.navigation.data.AccreditationNavigationMainParams
import br.com.daldadex.iti.contratacao.presentation.model.InstallmentViewData
import br.com.daldadex.iti.contratacao.presentation.model.ShippingAddressViewData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** What the journey keeps on the device is kept per client, and clearAll keeps the journey's flow. */
@RunWith(RobolectricTestRunner::class)
class AccreditationCacheLocalRepositoryTest {

    /**
     * Both repositories use this same file, so only the client id passed to each one keeps their
     * data apart.
     */
    private val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("cache-test", Context.MODE_PRIVATE)

    @Test
    fun `each client reads only its own journey, and clearAll leaves the flow`() {
        val ana = AccreditationCacheLocalRepositoryImpl(preferences, "ana")
        val bruno = AccreditationCacheLocalRepositoryImpl(preferences, "bruno")
        ana.saveNewAddress(ShippingAddressViewData(street = "Rua Augusta", number = "100"))
        ana.saveLastScreen("AccreditationAddressActivity")
        ana.saveFlow(AccreditationNavigationMainParams.Flow.TAP_ON_PHONE)

        assertEquals("Rua Augusta", ana.getNewAddress()?.street)
        // A client with nothing saved reads a null address and an empty last screen.
        assertNull(bruno.getNewAddress())
        assertEquals("", bruno.getLastScreen())

        ana.clearAll()

        assertNull(ana.getNewAddress())
        assertEquals("", ana.getLastScreen())
        // The flow survives clearAll.
        assertEquals(AccreditationNavigationMainParams.Flow.TAP_ON_PHONE, ana.getFlow())
    }

    @Test
    fun `clearAll drops the chosen installment with the payment method`() {
        val ana = AccreditationCacheLocalRepositoryImpl(preferences, "ana")
        // Saves an installment of 3 × 99.9, marked as selected.
        ana.saveInstallment(InstallmentViewData(value = 99.9, quantity = 3, isSelected = true))

        ana.clearAll()

        // clearAll removed the installment along with the other journey data.
        assertNull(ana.getInstallment())
    }
}
