/*
 * Checks custom view rules that need no screen: Parcel round trips of two parcelable configs,
 * equality of transfer header states, the receiving fee math and the lookup of a reason type by
 * position. roundTrip writes a value into a pooled Parcel, rewinds it and reads it back, the same
 * path a value takes when it is saved and restored.
 */
package br.com.daldadex.iti.sdk.customviews

import android.os.Parcel
import br.com.daldadex.iti.sdk.customviews.confirmationpayment.reason.dialog.PaymentReasonType
import br.com.daldadex.iti.sdk.customviews.dialog.ConfigDialogButtons
import br.com.daldadex.iti.sdk.customviews.header.transfer.confirmation.TedHeaderTransferTypeStateToOtherPF
import br.com.daldadex.iti.sdk.customviews.header.transfer.confirmation.TedHeaderTransferTypeStateToPj
import br.com.daldadex.iti.sdk.customviews.utils.RequestPfPjPaymentUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class CustomViewsRulesTest {

    /**
     * The position must be rewound to 0 between write and read, or reading starts after the
     * written data. The parcel is recycled after reading, so read must not keep it.
     */
    private fun <T> roundTrip(write: (Parcel) -> Unit, read: (Parcel) -> T): T {
        val parcel = Parcel.obtain()
        write(parcel)
        parcel.setDataPosition(0)
        return read(parcel).also { parcel.recycle() }
    }

    @Test
    fun `a notice config comes back from a parcel with its absent values absent and its flags kept`() {
        // Fields left out, such as imageView and primaryButtonText, must come back null rather
        // than as a number.
        val config = NotifyUserFragmentConfig(
            title = 1, description = 2, secondaryButtonText = 3, backButtonVisible = true,
            closeButtonVisible = false, headerTitle = 4
        )

        val copy = roundTrip({ config.writeToParcel(it, 0) }, { NotifyUserFragmentConfig.createFromParcel(it) })

        assertEquals(config, copy)
        assertEquals(null, copy.imageView)
        assertEquals(null, copy.primaryButtonText)
        assertEquals(3, copy.secondaryButtonText)
        assertEquals(4, copy.headerTitle)
    }

    @Test
    fun `dialog buttons come back from a parcel with an absent retract flag absent`() {
        // One value is null in the second text and the other in the last flag, so each nullable
        // field is tried as absent.
        val withFlag = ConfigDialogButtons("Sim", null, false)
        val withoutFlag = ConfigDialogButtons("Sim", "Não", null)

        assertEquals(withFlag, roundTrip({ withFlag.writeToParcel(it, 0) }, { ConfigDialogButtons.CREATOR.createFromParcel(it) }))
        assertEquals(withoutFlag, roundTrip({ withoutFlag.writeToParcel(it, 0) }, { ConfigDialogButtons.CREATOR.createFromParcel(it) }))
    }

    @Test
    fun `a transfer header state is equal by its value, receiver and bank data, and differs by class`() {
        // Changing the value or the receiver name must break equality. The same eight values in
        // TedHeaderTransferTypeStateToOtherPF are not equal either.
        val state = TedHeaderTransferTypeStateToPj("R$ 10,00", "Loja", "12345678000195", "Banco", "0001", "123", "341", "4")

        assertEquals(state, TedHeaderTransferTypeStateToPj("R$ 10,00", "Loja", "12345678000195", "Banco", "0001", "123", "341", "4"))
        assertEquals(state.hashCode(), TedHeaderTransferTypeStateToPj("R$ 10,00", "Loja", "12345678000195", "Banco", "0001", "123", "341", "4").hashCode())
        assertNotEquals(state, TedHeaderTransferTypeStateToPj("R$ 10,00", "Outra loja", "12345678000195", "Banco", "0001", "123", "341", "4"))
        assertNotEquals(state, TedHeaderTransferTypeStateToPj("R$ 20,00", "Loja", "12345678000195", "Banco", "0001", "123", "341", "4"))
        assertNotEquals(state as Any, TedHeaderTransferTypeStateToOtherPF("R$ 10,00", "Loja", "12345678000195", "Banco", "0001", "123", "341", "4"))
    }

    @Test
    fun `the receiving fee is the percentage of the value for every contact, and the net amount the rest`() {
        // compareTo is used because BigDecimal equals also compares scale. 2.5 percent of 100.0 is
        // 2.5, and the net is 97.5. With totalContactShare 2 the fee doubles to 5.0.
        assertEquals(0, BigDecimal("2.5").compareTo(RequestPfPjPaymentUtils.calculateFees(100.0, 2.5)))
        assertEquals(0, BigDecimal("97.5").compareTo(RequestPfPjPaymentUtils.calculateNetAmount(100.0, 2.5)))
        assertEquals(0, BigDecimal("5.0").compareTo(RequestPfPjPaymentUtils.calculateFees(100.0, 2.5, totalContactShare = 2)))
    }

    @Test
    fun `a reason's position maps to its type, the last one taking every position past the second`() {
        // Positions 0 and 1 map to their own types, and 7, past the second, maps to
        // ROUANET_SPONSORSHIP.
        assertEquals(PaymentReasonType.CREDIT_IN_ACCOUNT, PaymentReasonType.fromIndex(0))
        assertEquals(PaymentReasonType.ROUANET_DONATION, PaymentReasonType.fromIndex(1))
        assertEquals(PaymentReasonType.ROUANET_SPONSORSHIP, PaymentReasonType.fromIndex(7))
    }
}
