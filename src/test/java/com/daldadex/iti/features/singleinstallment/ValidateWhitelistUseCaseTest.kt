/*
 * Runs ValidateWhitelistUseCase over the real SingleInstallmentWhitelistRepositoryImpl with an
 * in-memory API. It checks three things: the feature id reaches the API unchanged, the DTO's flag
 * is what the use case emits, and the API call waits for subscription.
 */
package com.daldadex.iti.features.singleinstallment

import com.daldadex.iti.common.domain.paymentbarcode.model.CPFInWhitelistValueDTO
import com.daldadex.iti.features.singleinstallment.data.SingleInstallmentWhitelistApi
import com.daldadex.iti.features.singleinstallment.data.SingleInstallmentWhitelistRepositoryImpl
import com.daldadex.iti.features.singleinstallment.domain.ValidateWhitelistUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.IOException

class ValidateWhitelistUseCaseTest {

    /**
     * Feature ids in the order the API received them. The list is shared by every use case built
     * within one test.
     */
    private val asked = mutableListOf<String>()

    private fun useCase(answer: (String) -> CPFInWhitelistValueDTO) = ValidateWhitelistUseCase(
        SingleInstallmentWhitelistRepositoryImpl(object : SingleInstallmentWhitelistApi {
            // also runs only after answer returns, so an answer that throws records nothing.
            override fun checkWhitelist(enableFeatureId: String) = answer(enableFeatureId).also { asked += enableFeatureId }
        })
    )

    @Test
    fun `the whitelist flag of the asked feature is what the use case emits`() {
        val useCase = useCase { CPFInWhitelistValueDTO(it == "single_installment") }

        assertEquals(true, useCase.execute("single_installment").blockingGet())
        assertEquals(false, useCase.execute("other").blockingGet())
        assertEquals(listOf("single_installment", "other"), asked)
    }

    @Test
    fun `the call runs only when subscribed and its failure reaches the subscriber`() {
        val single = useCase { throw IOException("offline") }.execute("single_installment")
        // execute alone must not have called the API yet.
        assertEquals(emptyList<String>(), asked)

        // test() subscribes. The IOException thrown inside the API call must arrive as an onError,
        // not be thrown to the caller.
        single.test().assertError(IOException::class.java)
    }
}
