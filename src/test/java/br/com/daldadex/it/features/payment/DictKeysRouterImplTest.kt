/*
 * Drives DictKeysRouterImpl.openKeyDetail with a PaymentRouter built as a recording proxy, and
 * checks which navigation call it makes and the payment DTO it passes. A key flagged as an iti
 * contact leads to goToPaymentConfirmation with a TransferTypeItiContactP2P state; the other key
 * leads to goToPaymentDetails with a PixTransferType. Each test sets the session user's document
 * first: a document differing from the key owner's is paired with isSameOwner false, and a
 * matching one with true. The last test expects showDialog to throw
 * ArrayIndexOutOfBoundsException.
 */
package br.com.daldadex.it.features.payment

import android.app.Activity
import br.com.daldadex.iti.pix.core.data.dto.DocumentKeyType
import br.com.daldadex.iti.pix.core.data.dto.PaymentEntryMode
import br.com.daldadex.iti.pix.core.domain.entity.KeyTypeBO
import br.com.daldadex.iti.pix.core.domain.entity.PaymentTransactionType
import br.com.daldadex.iti.pix.core.domain.entity.PixTransferType
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeItiContactP2P
import com.daldadex.iti.common.domain.pixkey.model.BankAccountBO
import com.daldadex.iti.common.domain.pixkey.model.DocumentBO
import com.daldadex.iti.common.domain.pixkey.model.OwnerBO
import com.daldadex.iti.common.domain.pixkey.model.PixKeyBO
import com.daldadex.iti.common.navigate.pix.ResourcesIdentifiers
import com.daldadex.iti.data.session.SessionUser
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.payment.PaymentRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** A Pix key found in the directory opens its payment: iti contacts by P2P, other keys by Pix. */
@RunWith(RobolectricTestRunner::class)
class DictKeysRouterImplTest {

    /**
     * Each router call is appended as its method name and argument list, in call order. A
     * no-argument call records an empty list, because a proxy receives null args then.
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    private val router = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PaymentRouter::class.java)) { _, method, args ->
        calls += method.name to args.orEmpty().toList(); null
    } as PaymentRouter
    /**
     * A real Activity taken through create, start and resume by Robolectric, passed wherever the
     * router needs one.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Builds an email key whose owner has a fixed bank account and the given document. The last
     * constructor argument, itiContact, picks the route under test.
     */
    private fun key(itiContact: Boolean, document: String) = PixKeyBO(
        null, "ana@mail.com",
        OwnerBO(BankAccountBO(bank = "341", agency = "0001", digit = "7", number = "12345", bankName = "Bank"), DocumentBO(document), null, "Ana"),
        null, null, null, KeyTypeBO.EMAIL, null, null, null, itiContact
    )

    @Test
    fun itiContactOpensTheP2pConfirmation() {
        // This document differs from the key owner's, which the test pairs with isSameOwner false.
        SessionUtil.user = SessionUser(document = "99988877766")
        DictKeysRouterImpl(router).openKeyDetail(activity, key(true, "123.456.789-01"), true, "Ana")

        // single() fails on zero or several recorded calls, so each route must make exactly one
        // navigation call.
        val (name, args) = calls.single()
        assertEquals("goToPaymentConfirmation", name)
        // Index 0 holds the activity and the state sits at index 1.
        val state = args[1] as TransferTypeItiContactP2P
        with(state.paymentDTO) {
            assertEquals(PaymentTransactionType.P2P, transactionType)
            assertEquals(PaymentEntryMode.PHONEC, entryMode)
            assertEquals("Ana", recipientName)
            // PF here and PJ in the next test, where both the user's and the key owner's documents
            // have 14 digits instead of 11.
            assertEquals("PF", entityType)
            assertEquals("12345", bankAccount?.accountNumber)
            assertFalse(paymentDetails!!.isSameOwner)
        }
        // The boolean and the name given to openKeyDetail must come out unchanged as the last two
        // arguments.
        assertEquals(listOf(true, "Ana"), args.drop(2))
    }

    @Test
    fun otherKeyOpensThePixDetailsAndKnowsTheUsersOwnKey() {
        // Same document as the key owner's, the case the test expects to mark isSameOwner true.
        SessionUtil.user = SessionUser(document = "12345678000199")
        DictKeysRouterImpl(router).openKeyDetail(activity, key(false, "12345678000199"), false, null)

        val (name, args) = calls.single()
        assertEquals("goToPaymentDetails", name)
        // On this route the second argument is expected to be an empty string.
        assertEquals("", args[1])
        with((args[2] as PixTransferType).paymentDTO) {
            assertEquals(PaymentTransactionType.PIX, transactionType)
            assertEquals(PaymentEntryMode.DIGI_PIX_KEY, entryMode)
            assertEquals("ana@mail.com", pixKeyValue)
            assertEquals(DocumentKeyType.EMAIL, documentKey?.type)
            assertEquals("PJ", entityType)
            assertTrue(paymentDetails!!.isSameOwner)
        }
    }

    @Test
    fun errorDialogStopsAtItsHiddenExtraNames() {
        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            // Both resource ids are android.R.string.ok, and the call is expected to throw
            // ArrayIndexOutOfBoundsException.
            DictKeysRouterImpl(router).showDialog(activity, ResourcesIdentifiers(android.R.string.ok, android.R.string.ok), 1)
        }
    }
}
