/*
 * Builds analytics State and Action objects for contact screens, each tagged with the session id
 * fetched from the contacts Koin container at call time. The State's list keeps the order given:
 * contact name first, page name last, with the two subsections between them in the longer
 * createAction form.
 */
package br.com.daldadex.iti.contacts.tracker

import br.com.daldadex.iti.contacts.util.ContactsKoinComponent
import br.com.daldadex.iti.contacts.util.ContactsSessionProvider
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

internal object ContactsAnalytics : ContactsKoinComponent {

    fun createState(
        contactName: String,
        pageName: String
    ): State {
        return State(
            listOf(contactName, pageName),
            getKoin().get<ContactsSessionProvider>().getSessionId()
        )
    }

    fun createAction(
        actionName: String,
        contactName: String,
        subsection1: String,
        subsection2: String,
        pageName: String
    ): Action {
        return Action(
            actionName,
            getKoin().get<ContactsSessionProvider>().getSessionId(),
            State(
                listOf(
                    contactName,
                    subsection1,
                    subsection2,
                    pageName
                )
            )
        )
    }

    fun createAction(
        actionName: String,
        contactName: String,
        pageName: String
    ): Action {
        return Action(
            actionName,
            getKoin().get<ContactsSessionProvider>().getSessionId(),
            State(
                listOf(
                    contactName,
                    pageName
                )
            )
        )
    }
}
