package br.com.daldadex.it.model.repositories

import br.com.daldadex.it.model.domain.benefit.BenefitsResponse
import br.com.daldadex.it.model.domain.benefit.BenefitsTitleResponse
import br.com.daldadex.it.model.domain.contactsbeneficiaries.SearchContactsResponse
import br.com.daldadex.it.model.domain.notification.RegisterTokenRequest
import br.com.daldadex.iti.deleteaccount.domain.models.CancellationReasonsResponse
import br.com.daldadex.sdk.android.authcore.iti.model.AuthenticationResult
import br.com.daldadex.sdk.android.authcore.login.AuthenticatorSubscriber
import br.com.daldadex.sdk.android.authcore.login.model.RouterResponseKeyAccessDTO
import com.daldadex.iti.domain.models.data.login.MenuResponse
import io.reactivex.Single

/**
 * The app's backend (the Itaú APIs behind Tetris and the auth SDK): ItauApiRepository serves it,
 * MockApiRepository in mock builds. Members are listed as their callers come in.
 */
interface ApiRepository {

    /** The signed-in user's auth info. */
    fun getAuthInfo(): Single<Any>

    /** The profile menu tree. */
    fun fetchMenus(): Single<MenuResponse>

    fun fetchAccessKey(subscriber: AuthenticatorSubscriber<RouterResponseKeyAccessDTO>)

    fun authenticate(subscriber: AuthenticatorSubscriber<AuthenticationResult>)

    fun refreshAccessKey(subscriber: AuthenticatorSubscriber<RouterResponseKeyAccessDTO>)

    /** Registers the device's push token. */
    fun register(request: RegisterTokenRequest): Single<Any>

    fun searchContacts(text: String): Single<List<SearchContactsResponse>>

    fun cancellationReasons(): Single<CancellationReasonsResponse>

    fun fetchBenefits(): Single<BenefitsResponse>

    fun fetchBenefitsDetail(): Single<BenefitsResponse>

    fun fetchBenefitsTitle(): Single<BenefitsTitleResponse>
}
