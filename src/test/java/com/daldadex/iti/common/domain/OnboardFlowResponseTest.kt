/*
 * Checks that an OnboardFlowResponse parsed by Gson from server JSON becomes, through
 * toOnboardFlowBO, the flow the app walks. The flow type is not in the JSON; the caller supplies
 * it as PF or PJ. The tests cover screen mapping and progress, client type, the proposal, and when
 * the minor-ad modal turns on.
 */
package com.daldadex.iti.common.domain

import com.daldadex.iti.common.domain.onboard.model.flow.FlowType
import com.daldadex.iti.common.domain.onboard.model.flow.OnboardFlowResponse
import com.daldadex.iti.common.domain.onboard.model.flow.ScreenType
import com.daldadex.iti.common.domain.onboard.model.user.ClientType
import com.daldadex.iti.common.domain.proposal.ProductProposal
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The onboarding flow the server answers, turned into the flow the app walks. */
@RunWith(RobolectricTestRunner::class)
class OnboardFlowResponseTest {

    /**
     * Every test reads JSON through the same plain Gson instance, so field names must match the
     * response class's serialized names.
     */
    private fun parse(json: String) = Gson().fromJson(json, OnboardFlowResponse::class.java)

    @Test
    fun `the server's flow becomes the screens in order with their progress, data and client`() {
        // The third screen's id is unknown, and "no_tokenist" is the server's spelling of the
        // client type; the assertions below show how each one is mapped.
        val flow = parse(
            """{"status":"dynamic","onboarding_id":"ob-1","client_type":"no_tokenist",
               "screens":[
                 {"id":"email","percent":0.2,"data":[{"key":"title","value":"Seu e-mail"}]},
                 {"id":"phone","percent":0.5,"data":[]},
                 {"id":"something_new","percent":0.8}],
               "complementary_flow_data":{"first_name":"Ana","is_early_registration":true,
                 "proposal":{"id":"p1","product":"card","proposalPartner":"partner"}},
               "pre_analysis_approval":false}"""
        ).toOnboardFlowBO(FlowType.PF)

        assertTrue(flow.isDynamic)
        assertEquals("ob-1", flow.onboardingId)
        assertEquals(FlowType.PF, flow.flowType)
        assertEquals(ClientType.NOT_TOKENIST, flow.clientType)
        assertEquals("Ana", flow.firstName)
        assertTrue(flow.isEarlyRegistration)
        assertFalse(flow.preAnalysisApproval)
        assertEquals(ProductProposal("p1", "card", "partner"), flow.proposal)

        val screens = flow.onboardScreenFlowBO.screens
        // An unknown id such as "something_new" becomes ScreenType.INVALID instead of failing the
        // parse.
        assertEquals(listOf(ScreenType.EMAIL, ScreenType.PHONE, ScreenType.INVALID), screens.map { it.screenType })
        assertEquals(listOf(0.2, 0.5, 0.8), screens.map { it.screenPercent })
        // Each screen's next percent is the following screen's percent, and the last screen gets
        // 1.0: 0.2 → 0.5, 0.5 → 0.8, 0.8 → 1.0.
        assertEquals(listOf(0.5, 0.8, 1.0), screens.map { it.nextScreenPercent })
        // The list of key/value objects is turned into a map keyed by "key".
        assertEquals(hashMapOf("title" to "Seu e-mail"), screens[0].screenData?.data)
        // An empty list gives null screen data, and a missing list (next line) does too.
        assertNull("an empty data list gives no screen data", screens[1].screenData)
        assertNull(screens[2].screenData)
    }

    @Test
    fun `only a status of exactly dynamic and a known client type are taken as such`() {
        // "Dynamic" with a capital D is not taken as dynamic, so the status comparison is
        // case-sensitive; "vip" is unknown and gives UNDEFINED, and a missing proposal stays null.
        val flow = parse("""{"status":"Dynamic","client_type":"vip","screens":[]}""").toOnboardFlowBO(FlowType.PJ)

        assertFalse(flow.isDynamic)
        assertEquals(ClientType.UNDEFINED, flow.clientType)
        assertTrue(flow.onboardScreenFlowBO.screens.isEmpty())
        assertNull(flow.proposal)
    }

    @Test
    fun `the minor-ad modal is on only with four non-empty texts, the texts pass on either way`() {
        // Only the text array varies; every other field is absent from the JSON.
        fun modal(texts: String) = parse(
            """{"complementary_flow_data":{"modal_minor_ad_credit_info":$texts}}"""
        ).toOnboardFlowBO(FlowType.PF)

        // Four non-empty texts turn the modal on. Three texts leave it off but are still passed
        // on. One empty text among four leaves it off, and so does an absent array.
        assertTrue(modal("""["a","b","c","d"]""").isMinorAdModalEnabled)
        val three = modal("""["a","b","c"]""")
        assertFalse(three.isMinorAdModalEnabled)
        assertEquals(arrayListOf("a", "b", "c"), three.modalMinorAdCreditInfo)
        assertFalse(modal("""["a","","c","d"]""").isMinorAdModalEnabled)
        assertFalse(parse("{}").toOnboardFlowBO(FlowType.PF).isMinorAdModalEnabled)
    }
}
