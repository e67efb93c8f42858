package br.com.daldadex.iti.personupdate.domain.phone.usecase

import android.content.Context
import br.com.daldadex.iti.personupdate.data.phone.repository.AreaCodeListResponse
import br.com.daldadex.iti.personupdate.data.phone.repository.UpdatePhoneRepository
import io.reactivex.Single

/** The valid area codes (DDD) the phone screen checks a typed number against. */
class ValidateAreaCodeUseCase(private val repository: UpdatePhoneRepository) {
    operator fun invoke(context: Context): Single<AreaCodeListResponse> = repository.loadAreaCodes(context)
}
