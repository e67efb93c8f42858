/*
 * Checks how SessionHelper, a singleton whose state outlives each call, picks a journey from the
 * technologies saved and a branch from its origin. Its onFlow, handleFlow, selectFlow and
 * handleOrigin each run at most the callback matching the current state. setUp clears it first, so
 * no test depends on what an earlier one left behind.
 */
package br.com.daldadex.iti.contratacao.data

import br.com.daldadex.iti.contratacao.data.dto.request.TechnologyType
import br.com.daldadex.iti.contratacao.data.dto.response.Technologies
import br.com.daldadex.iti.contratacao.data.session.ActFlow
import br.com.daldadex.iti.contratacao.data.session.SessionHelper
import br.com.daldadex.iti.contratacao.presentation.features.proposalsolicitation.SessionOrigin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** The journey the session is in decides which screen event and branch each screen takes. */
class SessionHelperTest {

    @Before
    fun setUp() = SessionHelper.clear()

    /**
     * Records which onFlow callback ran; it stays "" if none did.
     */
    private fun branch(): String {
        var taken = ""
        SessionHelper.onFlow(link = { taken = "link" }, tap = { taken = "tap" }, cred = { taken = "cred" }, loan = { taken = "loan" })
        return taken
    }

    @Test
    fun `the technologies asked for choose the journey, and one more machine wins over them`() {
        // After clear no technologies are saved, so the journey falls back to the link flow.
        assertEquals(ActFlow.LINK_FLOW, SessionHelper.actFlow())
        assertEquals("link", branch())

        SessionHelper.saveTechnologies(listOf(Technologies.PAYMENT_LINK, Technologies.TAP_ON_PHONE))
        assertEquals("tap", branch())

        // Link plus a POS machine moves to cred, with technology type LM and hasMachine set.
        SessionHelper.saveTechnologies(listOf(Technologies.PAYMENT_LINK, Technologies.POS_CHIP_WIFI))
        assertEquals("cred", branch())
        assertEquals(TechnologyType.LM, SessionHelper.session().technologyType)
        assertTrue(SessionHelper.session().hasMachine)

        // isOnlyMachine is set on the session object directly and overrides the cred branch with
        // loan.
        SessionHelper.session().isOnlyMachine = true
        assertEquals("loan", branch())
        var tracked = ""
        SessionHelper.handleFlow(onDeliveryCallback = { tracked = "delivery" }, onAdditionalTerminalCallback = { tracked = "additional" })
        SessionHelper.selectFlow(link = { tracked = "link" }, tap = { tracked = "tap" }, cred = { tracked = "cred" })
        // tracked is still "additional", so in this state handleFlow ran its additional-terminal
        // callback and selectFlow ran none of its three.
        assertEquals("additional", tracked)
    }

    @Test
    fun `the origin picks its own action, and an origin given none runs nothing`() {
        // Origins run in turn: DIGITAL (the value after clear) runs digital, ASSISTED_PHONE runs
        // phone, and DIGITAL_INTEGRATED runs neither, which leaves exactly two entries.
        val ran = mutableListOf<String>()
        SessionHelper.handleOrigin(digitalProcess = { ran += "digital" }, phoneNumberProcess = { ran += "phone" })
        SessionHelper.origin = SessionOrigin.ASSISTED_PHONE
        SessionHelper.handleOrigin(digitalProcess = { ran += "digital" }, phoneNumberProcess = { ran += "phone" })
        SessionHelper.origin = SessionOrigin.DIGITAL_INTEGRATED
        SessionHelper.handleOrigin(digitalProcess = { ran += "digital" }, phoneNumberProcess = { ran += "phone" })

        assertEquals(listOf("digital", "phone"), ran)
    }

    @Test
    fun `clear starts a new journey`() {
        SessionHelper.saveMerchantId("m-1")
        SessionHelper.saveSession("OFFER-1")
        SessionHelper.saveTechnologies(listOf(Technologies.POS_CHIP_WIFI))
        SessionHelper.origin = SessionOrigin.ASSISTED

        // clear resets the token and offer code to "", the journey to the link flow and the origin
        // to DIGITAL, whatever was saved before.
        SessionHelper.clear()

        assertEquals("", SessionHelper.sessionToken())
        assertEquals("", SessionHelper.session().offerCode)
        assertEquals(ActFlow.LINK_FLOW, SessionHelper.actFlow())
        assertEquals(SessionOrigin.DIGITAL, SessionHelper.origin)
    }
}
