/*
 * Checks the factories that build phone-validation requests from a UserCellPhoneDTO. The JSON
 * assertions read Gson's output back with JsonParser, so they test the key names the server
 * receives. The last test checks that PhoneValidationDTO survives a Parcel round trip.
 */
package com.daldadex.iti.common.domain

import android.os.Parcel
import com.daldadex.iti.common.domain.onboard.model.phone.PhoneValidationDTO
import com.daldadex.iti.common.domain.onboard.model.phone.ValidationAWSCodeVO
import com.daldadex.iti.common.domain.onboard.model.phone.ValidationCodeDTO
import com.daldadex.iti.common.domain.onboard.model.user.UserCellPhoneDTO
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The phone-validation requests the onboarding builds from the user's cell phone. */
@RunWith(RobolectricTestRunner::class)
class OnboardPhoneModelsTest {

    private val cellPhone = UserCellPhoneDTO(countryCode = "55", areaCode = "11", number = "987654321")

    @Test
    fun `the code requests send the whole number, country and area code first`() {
        // For the SMS code request, "numero" joins country, area and number: "55" + "11" +
        // "987654321" = "5511987654321".
        val sms = JsonParser.parseString(Gson().toJson(ValidationCodeDTO.create(cellPhone, "1234"))).asJsonObject
        assertEquals("1234", sms["codigo"].asString)
        assertEquals("5511987654321", sms["numero"].asString)

        // The AWS code value is compared whole by equals, so its phone, code and third argument
        // must all land in their positions.
        assertEquals(
            ValidationAWSCodeVO("5511987654321", "1234", "v-1"),
            ValidationAWSCodeVO.create(cellPhone, "1234", "v-1")
        )
    }

    @Test
    fun `a phone validation built from the cell phone sends its area code and number`() {
        // Unlike the code requests, this DTO keeps the phone parts in separate ddi, ddd and
        // phone_number fields, and passes the document and confirmation method through.
        val json = JsonParser.parseString(
            Gson().toJson(PhoneValidationDTO.create(cellPhone, "12345678909", "PF", 1))
        ).asJsonObject

        assertEquals("55", json["ddi"].asString)
        assertEquals("11", json["ddd"].asString)
        assertEquals("987654321", json["phone_number"].asString)
        assertEquals(1, json["confirmation_method"].asInt)
        assertEquals("12345678909", json["cpf_cnpj"].asString)
    }

    @Test
    fun `a parcelled phone validation keeps a channel of 0 apart from no channel`() {
        // The parcel is rewound to position 0 before reading, since writing leaves the position at
        // the end; recycle returns it to the pool after the read.
        fun roundTrip(dto: PhoneValidationDTO): PhoneValidationDTO {
            val parcel = Parcel.obtain()
            dto.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return PhoneValidationDTO.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
        }
        // A channel of 0 and no channel must both read back as written, so the nullable value
        // cannot be stored as a bare int that null would collapse into.
        val withZero = PhoneValidationDTO.create(cellPhone, "1", "PF", 0)
        val withNone = PhoneValidationDTO.create(cellPhone, "1", "PF", null)

        assertEquals(withZero, roundTrip(withZero))
        assertEquals(withNone, roundTrip(withNone))
    }
}
