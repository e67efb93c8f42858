package br.com.daldadex.it.sdkinitializer.features.benefitsstore

import br.com.daldadex.iti.benefitsstore.injection.init.BenefitsStoreUserAuthentication
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import com.google.gson.annotations.SerializedName
import io.reactivex.Single
import retrofit2.http.GET

/**
 * The store's address signed for the signed-in user's session, asked of the app's service (built by Tetris'
 * ServiceApiBuilder on the first call; the store asks off the main thread). No file names that service, so its path
 * is a plain one: benefits-store/access, answering {"url": "..."}.
 */
class BenefitsStoreUserAuthenticationImpl(private val apiBuilder: ServiceApiBuilder) : BenefitsStoreUserAuthentication {

    private val service by lazy { apiBuilder.createService(BenefitsStoreAccessService::class) }

    override fun getStoreUrl(): String = service.getStoreAccess().blockingGet().url
}

/** The benefits store's access service (plain path). */
internal interface BenefitsStoreAccessService {
    @GET("benefits-store/access")
    fun getStoreAccess(): Single<BenefitsStoreAccess>
}

/** The store's signed address. */
internal class BenefitsStoreAccess(@SerializedName("url") val url: String)
