/*
 * Runs the MGM view model against two hand-written repositories, one for accounts and one for
 * content. It reads the state the view model's LiveData holds after loadContent. The account fake
 * returns the cached holder when there is one and throws otherwise, and the use case is expected
 * to answer a throw by fetching the holder. Each fake records its calls, so the tests can tell
 * which path ran. load idles the main looper so posted results arrive before the state is read.
 */
package com.elrerix.mgm.ui

import android.os.Looper
import com.daldadex.iti.common.domain.account.model.AccountHolder
import com.daldadex.iti.common.domain.account.model.AccountHolderRequest
import com.daldadex.iti.common.domain.account.model.HomeLegacyResponse
import com.daldadex.iti.common.domain.account.repository.AccountCharonRepository
import com.elrerix.mgm.R
import com.elrerix.mgm.data.model.MgmRequestParams
import com.elrerix.mgm.data.model.MgmResponse
import com.elrerix.mgm.data.model.OriginType
import com.elrerix.mgm.domain.model.MgmContentState
import com.elrerix.mgm.domain.repository.MgmRepository
import com.elrerix.mgm.domain.usecase.GetMgmContentUseCase
import io.reactivex.Completable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MgmViewModelTest {

    /**
     * Throws when nothing is cached, which is the case that should lead to a fetch.
     * fetchHomeLegacy never emits, since no test here relies on it.
     */
    private class Accounts(private val cached: AccountHolder?) : AccountCharonRepository {
        val fetched = mutableListOf<AccountHolderRequest>()
        override fun fetchHomeLegacy(): Single<HomeLegacyResponse> = Single.never()
        override fun saveIdlToggle(isIdl: Boolean): Completable = Completable.complete()
        override fun fetchAccountHolder(request: AccountHolderRequest): Single<AccountHolder> {
            fetched += request
            return Single.just(AccountHolder("fetched-account"))
        }
        override fun getCachedAccountHolder(): AccountHolder = cached ?: throw IllegalStateException("none kept")
    }

    /**
     * Returns the same Single for every request, so each test picks success or failure when it
     * builds the fake.
     */
    private class Content(private val answer: Single<MgmResponse>) : MgmRepository {
        val requests = mutableListOf<MgmRequestParams>()
        override fun fetchMgmContent(mgmRequestParams: MgmRequestParams): Single<MgmResponse> {
            requests += mgmRequestParams
            return answer
        }
    }

    private fun load(content: Content, accounts: Accounts, origin: OriginType): MgmContentState {
        val viewModel = MgmViewModel(GetMgmContentUseCase(content, accounts), true)
        var state: MgmContentState? = null
        // observeForever needs no lifecycle owner. The last emitted value is kept, and the !!
        // below fails if loadContent emitted nothing.
        viewModel.contentState.observeForever { state = it }
        viewModel.loadContent(origin)
        shadowOf(Looper.getMainLooper()).idle()
        return state!!
    }

    @Test
    fun loadContent_showsTheServersContentForTheCachedAccount() {
        val content = Content(Single.just(MgmResponse(true, "Header", "", "Invite", "Earn", "Send", "Join me")))
        val accounts = Accounts(AccountHolder("cached-account"))

        val state = load(content, accounts, OriginType.PROFILE) as MgmContentState.MgmContentSuccess

        // With a cached holder, the request uses that holder's account and the fetch is never
        // called.
        assertEquals(MgmRequestParams("cached-account", OriginType.PROFILE), content.requests.single())
        assertTrue(accounts.fetched.isEmpty())
        assertTrue(state.data.shouldShowCloseButton)
        assertEquals("Invite", state.data.title)
        assertEquals("Join me", state.data.sharedText)
    }

    @Test
    fun loadContent_fetchesTheAccountWhenNoneIsCached() {
        // An all-default response is enough here, since only the requests are checked.
        val content = Content(Single.just(MgmResponse()))
        val accounts = Accounts(null)

        load(content, accounts, OriginType.PROFILE)

        assertEquals(1, accounts.fetched.size)
        // The fetched holder's account is the one sent with the content request.
        assertEquals(MgmRequestParams("fetched-account", OriginType.PROFILE), content.requests.single())
    }

    @Test
    fun loadContent_onErrorShowsTheFallbackWithCloseButtonOnlyFromNps() {
        // Each load gets a new failing source, so the requests of one load never mix with the
        // other's.
        val failing = { Content(Single.error(RuntimeException("offline"))) }

        val nps = load(failing(), Accounts(AccountHolder("a")), OriginType.NPS) as MgmContentState.MgmContentError
        val profile = load(failing(), Accounts(AccountHolder("a")), OriginType.PROFILE) as MgmContentState.MgmContentError

        // The error state carries a fallback built from string resources. Its close button depends
        // on the origin: shown from NPS and hidden from PROFILE.
        assertTrue(nps.fallback.shouldShowCloseButton)
        assertEquals(false, profile.fallback.shouldShowCloseButton)
        assertEquals(R.string.default_mgm_title, profile.fallback.title)
        assertEquals(R.string.default_invite_friend_content, profile.fallback.sharedText)
    }
}
