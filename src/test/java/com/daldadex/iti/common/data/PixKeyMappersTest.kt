/*
 * Runs the pix-key mappers on Gson-parsed DTOs and serializes request DTOs back to JSON, pinning
 * the wire field names to the domain fields. The limits mapper is used in both directions: answer
 * DTO to BO, and BO built from amounts to request DTO. The remaining tests cover the
 * contact-validation mapping from snake_case fields and the transfer-option and key-type mapping.
 */
package com.daldadex.iti.common.data

import com.daldadex.iti.common.data.pixkey.mapper.AvailableTransferOptionMapper
import com.daldadex.iti.common.data.pixkey.mapper.PixLimitsMapper
import com.daldadex.iti.common.data.pixkey.mapper.toKeyTypeBO
import com.daldadex.iti.common.data.pixkey.mapper.toPixContactValidatedBO
import com.daldadex.iti.common.data.pixkey.model.AvailableTransferOptionsDTO
import com.daldadex.iti.common.data.pixkey.model.LimitsResponseDTO
import com.daldadex.iti.common.data.pixkey.model.PixContactValidateDTO
import com.daldadex.iti.common.domain.pixkey.model.AvailableTransferOptionsBO
import com.daldadex.iti.common.domain.pixkey.model.KeyTypeBO
import com.daldadex.iti.common.domain.pixkey.model.KeyTypeDTO
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The pix-key answers and requests between the services and the common domain. */
@RunWith(RobolectricTestRunner::class)
class PixKeyMappersTest {

    private val gson = Gson()
    /**
     * One stateless mapper instance is shared by the limit tests.
     */
    private val limitsMapper = PixLimitsMapper()

    @Test
    fun `the limits answer keeps each category's current, max and min apart`() {
        // Each category has distinct numbers (1, 10, 0.1 for the first, then 2, 20, 0.2 and so
        // on), so any swap between categories or fields shows up.
        val dto = gson.fromJson(
            """{"differentOwnership":{"currentLimit":1.0,"maxLimit":10.0,"minLimit":0.1},
                "sameOwnership":{"currentLimit":2.0,"maxLimit":20.0,"minLimit":0.2},
                "withdrawChangeDay":{"currentLimit":3.0,"maxLimit":30.0,"minLimit":0.3},
                "withdrawChangeEvening":{"currentLimit":4.0,"maxLimit":40.0,"minLimit":0.4},
                "enableRequestLimit":true,"partialAdjust":true}""",
            LimitsResponseDTO::class.java
        )

        val limits = limitsMapper.toLimitsResponseBO(dto)

        // The values are checked as an ordered list of current, max and min, so mixing these
        // fields fails.
        assertEquals(listOf(1.0, 10.0, 0.1), limits.differentOwnershipResponse.let { listOf(it.currentLimit, it.maxLimit, it.minLimit) })
        assertEquals(listOf(2.0, 20.0, 0.2), limits.sameOwnershipResponse.let { listOf(it.currentLimit, it.maxLimit, it.minLimit) })
        assertEquals(3.0, limits.withdrawChangeDayResponse.currentLimit, 0.0)
        assertEquals(40.0, limits.withdrawChangeEveningResponse.maxLimit, 0.0)
        // Both boolean flags must map to true.
        assertEquals(true, limits.enableRequestLimit && limits.partialAdjust)
    }

    @Test
    fun `a limits request sends each requested amount under its own category`() {
        // The distinct amounts 100, 200, 300 and 400 make a category swap visible in the
        // serialized JSON.
        val request = limitsMapper.toLimitsRequestDTO(
            limitsMapper.createLimitsRequestBO(sameOwnership = 100.0, differentOwnership = 200.0, withdrawChangeDay = 300.0, withdrawChangeEvening = 400.0)
        )
        // The request is serialized and parsed back, so these checks are about the JSON keys and
        // not the DTO property names.
        val json = JsonParser.parseString(gson.toJson(request)).asJsonObject

        assertEquals(100.0, json["sameOwnership"].asJsonObject["requestedLimit"].asDouble, 0.0)
        assertEquals(200.0, json["differentOwnership"].asJsonObject["requestedLimit"].asDouble, 0.0)
        assertEquals(300.0, json["withdrawChangeDay"].asJsonObject["requestedLimit"].asDouble, 0.0)
        assertEquals(400.0, json["withdrawChangeEvening"].asJsonObject["requestedLimit"].asDouble, 0.0)

        val max = JsonParser.parseString(
            gson.toJson(limitsMapper.toLimitsMaxRequestDTO(limitsMapper.createLimitsMaxRequestBO(sameOwnership = 1.0, differentOwnership = 2.0)))
        ).asJsonObject
        // The max-limit request holds only the two ownership categories; any extra key fails this
        // set comparison.
        assertEquals(setOf("differentOwnership", "sameOwnership"), max.keySet())
        assertEquals(1.0, max["sameOwnership"].asJsonObject["requestedLimit"].asDouble, 0.0)
    }

    @Test
    fun `a contact check tells the saved contact from the directory's, and what changed`() {
        // The two contacts carry different names and bank fields, so taking one in place of the
        // other shows up.
        val dto = gson.fromJson(
            """{"has_new_owner":true,"has_new_bankaccount":false,
                "saved_contact":{"name":"Ana","bankaccount":{"bank_name":"Itau","account_type":"CC"}},
                "dict_contact":{"name":"Bruno","document_number":"123","bankaccount":{"bank":"237"},
                                "key":{"type":"EMAIL","value":"b@example.com"}},
                "end_to_end_id":"E2E"}""",
            PixContactValidateDTO::class.java
        )

        val validated = dto.toPixContactValidatedBO()

        assertEquals(true, validated.hasNewOwner)
        assertEquals(false, validated.hasNewBankAccount)
        assertEquals("Ana", validated.savedContact.name)
        assertEquals("Itau", validated.savedContact.bankAccount.bankName)
        // The account type is read from the saved contact's bank account in the JSON but is
        // exposed on the saved contact itself.
        assertEquals("CC", validated.savedContact.accountType)
        assertEquals("Bruno", validated.dictContact.name)
        assertEquals("237", validated.dictContact.bankAccount.bank)
        assertEquals("b@example.com", validated.dictContact.key.value)
        assertEquals("E2E", validated.endToEndId)
        // The answer has no payment-order field, so the mapped id must stay null.
        assertNull("no payment order, no payment order id", validated.paymentOrderId)
    }

    @Test
    fun `a transfer option the answer leaves out is off, and an EVP key is a random key`() {
        // Only email and evp appear in the answer; the options left out must map to false, like
        // the disabled evp.
        val dto = gson.fromJson("""{"email":{"enabled":true},"evp":{"enabled":false}}""", AvailableTransferOptionsDTO::class.java)

        // Only the enabled email option maps to true; every other flag is false.
        assertEquals(AvailableTransferOptionsBO(true, false, false, false, false), AvailableTransferOptionMapper().mapToBO(dto))
        // EVP is the one key type renamed on the domain side; CPF keeps its name.
        assertEquals(KeyTypeBO.RANDOM, KeyTypeDTO.EVP.toKeyTypeBO())
        assertEquals(KeyTypeBO.CPF, KeyTypeDTO.CPF.toKeyTypeBO())
    }
}
