package br.com.daldadex.iti.deleteaccount.data

import br.com.daldadex.iti.deleteaccount.domain.models.ConfirmCancellationBO
import br.com.daldadex.iti.deleteaccount.domain.models.DeleteAccountValidationBO
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The account cancellation calls, on the Retrofit the app hands to DeleteAccountKoinContext. */
interface DeleteAccountApi {

    @GET("account/cancellation/verification")
    fun verifyCancellation(): Single<DeleteAccountValidationBO>

    @POST("account/cancellation")
    fun cancelAccount(@Body params: ConfirmCancellationBO): Single<Unit>
}
