/*
 * Tests SplitUseCase.buildSplitValues on a total of 100.00, with one contact for each value given.
 * An equal split divides the total between the contacts and the owner, and maxValue caps each
 * contact's share. A free split keeps the entered amounts and the remainder. hasDifferentValues is
 * checked on both a varied and a zero free split.
 */
package br.com.daldadex.it.model.usecases

import br.com.daldadex.it.model.domain.contactsbeneficiaries.ContactsBeneficiariesResponse
import br.com.daldadex.it.model.domain.splitpayment.SplitPaymentVO
import br.com.daldadex.iti.pix.core.data.dto.PaymentEntryMode
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The split use case: an equal split shares the total with the owner, a free split keeps what is left to share. */
@RunWith(RobolectricTestRunner::class)
class SplitUseCaseTest {

    private val useCase = SplitUseCase()

    /**
     * One empty ContactsBeneficiariesResponse per value, with contactValues copied from the
     * values; the second constructor argument is the equal-split flag.
     */
    private fun split(equal: Boolean, vararg values: Double) = SplitPaymentVO(BigDecimal("100.00"), equal).apply {
        contacts = values.map { ContactsBeneficiariesResponse() }.toMutableList()
        contactValues = values.toMutableList()
    }

    /**
     * observeForever calls the observer at once when the LiveData already holds a value, so built
     * is set only if buildSplitValues sets one before returning; otherwise !! throws.
     */
    private fun build(vo: SplitPaymentVO): SplitPaymentVO {
        var built: SplitPaymentVO? = null
        useCase.buildSplitValues(vo).observeForever { built = it }
        return built!!
    }

    @Test
    fun anEqualSplitSharesTheTotalWithTheOwner() {
        // Worked example: three contacts plus the owner make four shares, and 100.00 / 4 = 25.00
        // each, written to splitValue, ownerValue and every contact's amount.
        val vo = build(split(true, 0.0, 0.0, 0.0))

        assertEquals(BigDecimal("25.00"), vo.splitValue)
        assertEquals(BigDecimal("25.00"), vo.ownerValue)
        assertEquals(listOf(25.0, 25.0, 25.0), vo.contacts.map { it.amount })
        assertTrue(vo.contacts.all { it.type == PaymentEntryMode.SPLIT })
    }

    @Test
    fun anEqualSplitChargesNoContactOverTheMaximum() {
        // One contact plus the owner would be 50.00 each, but the 30.00 maxValue caps the
        // contact's share, so the owner pays 100.00 − 30.00 = 70.00.
        val vo = build(split(true, 0.0).apply { maxValue = BigDecimal("30.00") })
        assertEquals(BigDecimal("30.00"), vo.splitValue)
        assertEquals(BigDecimal("70.00"), vo.ownerValue)
    }

    @Test
    fun aFreeSplitKeepsWhatIsLeftToShare() {
        val vo = build(split(false, 10.0, 20.0))
        // Worked example: 100 − 10 − 20 leaves 70 to share, checked with a delta of 0.0, so it
        // must be exact.
        assertEquals(70.0, vo.remainingValue, 0.0)
        assertEquals(listOf(10.0, 20.0), vo.contacts.map { it.amount })
        assertTrue(useCase.hasDifferentValues(vo))
        // Contacts with 10 and 20 make hasDifferentValues true, while a single contact at 0.0
        // makes it false.
        assertFalse(useCase.hasDifferentValues(split(false, 0.0).apply { contacts.forEach { it.amount = 0.0 } }))
    }
}
