package com.daldadex.iti.data.session

import com.daldadex.iti.domain.models.data.AccountInfoDTO
import com.daldadex.iti.domain.models.data.BankAccountVO

/**
 * The signed-in user's session as the iti features read it. Feature toggles are kept by key with
 * their switch; the sign-in that opens the session fills them, and a key it did not give is off.
 */
class SessionUtil {

    /** The signed-in customer's key: the person's document (empty before the sign-in). */
    val customerKey: String
        get() = user.document.orEmpty()

    /** The signed-in user's name. */
    val name: String?
        get() = user.name

    companion object {

        @JvmField
        val instance = SessionUtil()

        /** The session's feature toggles, by key. */
        @JvmField
        val features: MutableMap<String, Boolean> = mutableMapOf()

        fun isFeatureEnabled(key: String): Boolean = features[key] == true

        private const val DEFAULT_THEME = "PF"

        private var theme: String = DEFAULT_THEME

        /** The theme (PF or PJ) the onboarding screens show. */
        fun saveTheme(theme: String) {
            this.theme = theme
        }

        fun getTheme(): String = theme

        fun resetTheme() {
            theme = DEFAULT_THEME
        }

        /** The open session; the sign-in replaces it. */
        @JvmStatic
        var session: Session = Session()

        fun currentSession(): Session = session

        /** How many cards the user may keep registered (the open session's limit). */
        fun getCardsLimit(): String? = session.cardsLimit()

        /** The signed-in user; the sign-in replaces it. */
        @JvmStatic
        var user: SessionUser = SessionUser()

        fun currentUser(): SessionUser = user

        /** The signed-in user's account info: name, document, entity type and account. */
        fun getAccountInfo(): AccountInfoDTO = AccountInfoDTO(
            name = user.name.orEmpty(),
            documentNumber = user.document.orEmpty(),
            entityType = entityType(),
            bankAccount = BankAccountVO(
                bankName = user.bankAccount?.bankName,
                bankNumber = user.bankAccount?.bankNumber.orEmpty(),
                agency = user.bankAccount?.agency.orEmpty(),
                accountNumber = user.bankAccount?.accountNumber.orEmpty(),
                accountDigit = user.bankAccount?.accountDigit.orEmpty()
            )
        )

        /** The signed-in user's entity type character: PJ's when the user has a company document, else PF's. */
        fun entityType(): String =
            (if (user.companyDocument.isNullOrEmpty()) EntityType.PF else EntityType.PJ).character

        /** The signed-in client's type: "PJ" with a company document, else "PF". */
        fun clientType(): String = if (user.companyDocument.isNullOrEmpty()) "PF" else "PJ"

        /** The signed-in user's name (empty before the sign-in). */
        val userName: String
            get() = user.name.orEmpty()

        /** The signed-in customer's id: the person's document, as the card services take it. */
        val customerId: String?
            get() = user.document

        /** The signed-in client's id, as the consent services take it. */
        fun getClientId(): String? = customerId

        private val savedSessions = mutableSetOf<String>()

        /** The sessions kept during the app's run (the clipboard payment checks whether one is active). */
        fun getSavedSessions(): Set<String> = savedSessions

        fun saveSession(session: String) {
            savedSessions.add(session)
        }

        /** Ends the sign-in: the open session, the user, their toggles and the kept sessions are dropped. */
        fun logout() {
            session = Session()
            user = SessionUser()
            features.clear()
            savedSessions.clear()
        }
    }
}
