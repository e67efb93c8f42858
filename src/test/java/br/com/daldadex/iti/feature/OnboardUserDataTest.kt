/*
 * Checks that UserOnboardDTO survives being written to and read back from an Android Parcel. It
 * also checks that mapping the user to OnboardUserDataBO and back keeps the guardian, phones and
 * unique-zip-code flag. Finally, a legacy address response must map its uf and city onto
 * UserAddressDTO. One user with a guardian, one phone, one address and one email is shared by the
 * tests.
 */
package br.com.daldadex.iti.feature

import android.os.Parcel
import br.com.daldadex.iti.feature.domain.model.OccupationDTO
import br.com.daldadex.iti.feature.domain.model.OnboardUserDataBO
import br.com.daldadex.iti.feature.domain.model.ResponsibleDTO
import br.com.daldadex.iti.feature.domain.model.UserAddressDTO
import br.com.daldadex.iti.feature.domain.model.UserEmailDTO
import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import br.com.daldadex.iti.feature.domain.model.UserPhoneDTO
import br.com.daldadex.iti.feature.domain.responses.AddressLegacyResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardUserDataTest {

    private val user = UserOnboardDTO(
        clientId = "42",
        document = "12345678909",
        responsible = ResponsibleDTO(documentNumber = "98765432100", name = "Maria", occupation = OccupationDTO("7", "Professora", true), income = 3000.0),
        name = "Joao",
        phones = mutableListOf(UserPhoneDTO(ddd = "11", number = "987654321")),
        userAddress = mutableListOf(UserAddressDTO(street = "Rua A", zipCode = "01000000", state = "SP")),
        emails = mutableListOf(UserEmailDTO("joao@example.com")),
        income = 1500.0,
        onboardingId = "ob-1",
        isUniqueZipCode = true
    )

    @Test
    fun theUserSurvivesAParcelBetweenScreens() {
        val parcel = Parcel.obtain()
        user.writeToParcel(parcel, 0)
        // Rewinds the parcel; without this, createFromParcel would start reading after the data
        // just written.
        parcel.setDataPosition(0)

        // The comparison uses assertEquals, so every field covered by the type's equals must come
        // back unchanged.
        assertEquals(user, UserOnboardDTO.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }

    @Test
    fun theUserComesBackFromTheScreensModelWithItsGuardian() {
        // The user goes through the screen model and back, but only three fields are asserted, so
        // other fields could change without failing this test.
        val back = UserOnboardDTO.UserOnboardMapper.map(OnboardUserDataBO.OnboardUserDataMapper.map(user))

        assertEquals(user.responsible, back.responsible)
        assertEquals(user.phones, back.phones)
        assertEquals(user.isUniqueZipCode, back.isUniqueZipCode)
    }

    @Test
    fun aLegacyAddressKeepsItsStateInTheUserAddress() {
        // The legacy response names the state field uf; the assertion checks that it lands in the
        // address's state.
        val address = AddressLegacyResponse(street = "Rua B", zipCode = "02000000", city = "Campinas", uf = "SP").toUserAddressDTO()

        assertEquals("SP", address.state)
        assertEquals("Campinas", address.city)
    }
}
