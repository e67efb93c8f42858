/*
 * Saves the onboarding flow into the session and moves through its ordered, mutable screen list:
 * reads the first screen or the one after a given type, removes screens, and inserts a follow-up
 * screen. Every operation goes through onboardSession.screenFlow. Until saveFlow has stored a flow
 * that has a screen flow, reads return an INVALID screen and changes do nothing.
 */
package com.daldadex.iti.flows.onboarduserdata.data

import com.daldadex.iti.common.domain.onboard.model.flow.OnboardFlowBO
import com.daldadex.iti.common.domain.onboard.model.flow.ScreenType
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardScreenFlowRepository
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession

class OnboardScreenFlowRepositoryImpl(
    private val onboardSession: OnboardSession
) : OnboardScreenFlowRepository {

    override fun saveFlow(onboardFlowBO: OnboardFlowBO) {
        onboardSession.flow = onboardFlowBO
    }

    /**
     * With screens [A, B, C], getScreen(B) returns C. getScreen(C) and a type not in the list both
     * return INVALID.
     */
    override fun getScreen(screenType: ScreenType?): OnboardFlowBO.OnboardScreenBO {
        return if (screenType == null) {
            onboardSession.screenFlow?.screens?.firstOrNull()
                ?: OnboardFlowBO.OnboardScreenBO(ScreenType.INVALID)
        } else {
            // Returns the screen that follows the one of the given type
            var foundType = false
            onboardSession.screenFlow?.screens?.forEach {
                // forEach is inline, so this return leaves getScreen itself, not just the lambda.
                if (foundType) return it

                if (it.screenType == screenType) foundType = true
            }

            return OnboardFlowBO.OnboardScreenBO(ScreenType.INVALID)
        }
    }

    override fun clearScreen(screenType: ScreenType) {
        // Every screen of this type is removed, not only the first one.
        onboardSession.screenFlow?.screens?.removeAll {
            it.screenType == screenType
        }
    }

    override fun addNextScreen(
        currentScreen: ScreenType,
        nextScreenBO: OnboardFlowBO.OnboardScreenBO
    ) {
        val screenList = onboardSession.screenFlow?.screens ?: emptyList()
        // If currentScreen is absent, the index is -1. An empty list then takes the append branch,
        // because lastIndex is -1. A non-empty list compares against element 0 and may insert at
        // the front.
        val currentScreenIndex = screenList.indexOfFirst { it.screenType == currentScreen }
        // Inserts the next screen right after the current one unless it is already there
        onboardSession.screenFlow?.screens?.let {
            // With [A, B]: current B appends next to the end; current A with next B changes
            // nothing; current A with next C gives [A, C, B].
            if (screenList.lastIndex == currentScreenIndex) {
                it.add(nextScreenBO)
            } else if (screenList[currentScreenIndex + 1].screenType != nextScreenBO.screenType) {
                it.add(currentScreenIndex + 1, nextScreenBO)
            }
        }
    }

}
