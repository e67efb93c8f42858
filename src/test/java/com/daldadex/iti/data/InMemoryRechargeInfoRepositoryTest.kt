/*
 * Stores the recharge limits, the phone number and the contact, then clears them and checks what
 * each getter yields afterwards. Once cleared, the limits and the contact fail with
 * IllegalArgumentException. The number reads as an empty string, which is also what clearing it
 * emits.
 */
package com.daldadex.iti.data

import com.daldadex.iti.data.recharge.InMemoryRechargeInfoRepository
import com.daldadex.iti.domain.models.business.ContactBO
import com.daldadex.iti.domain.models.business.RechargeLimitBO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What the recharge flow keeps between its screens: the limits, the number and the contact. */
@RunWith(RobolectricTestRunner::class)
class InMemoryRechargeInfoRepositoryTest {

    private val repository = InMemoryRechargeInfoRepository()

    @Test
    fun `the recharge keeps its limits, number and contact until they are cleared`() {
        val limits = RechargeLimitBO(5, 2, 3)
        val contact = ContactBO("1", "Ana", listOf("(11) 98765-4321"))
        // Each write is awaited with blockingGet so the reads below see it.
        repository.setRechargeLimits(limits).blockingGet()
        repository.setCellphoneNumber("11987654321").blockingGet()
        repository.setContact(contact).blockingGet()

        assertEquals(limits, repository.getRechargeLimits().blockingGet())
        assertEquals("11987654321", repository.getCellphoneNumber().blockingGet())
        assertEquals(contact, repository.getContact().blockingGet())

        repository.clearRechargeLimits().blockingGet()
        repository.clearContact().blockingGet()
        assertEquals("", repository.clearCellphoneNumber().blockingGet())

        // The limits and the contact have no empty value to fall back on, so reading them after a
        // clear errors instead of emitting.
        repository.getRechargeLimits().test().assertError(IllegalArgumentException::class.java)
        repository.getContact().test().assertError(IllegalArgumentException::class.java)
        assertEquals("", repository.getCellphoneNumber().blockingGet())
    }
}
