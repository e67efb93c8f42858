package br.com.daldadex.iti.salelink.data.source.remote.extensions

import br.com.daldadex.iti.salelink.domain.errors.SaleLinkFailure
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

/** A failed call as the failure SaleLinkFailure.getFailure gives it. */
fun Exception.toFailureEither(): Either<SaleLinkFailure, Nothing> = Either.Left(SaleLinkFailure.getFailure(this))
