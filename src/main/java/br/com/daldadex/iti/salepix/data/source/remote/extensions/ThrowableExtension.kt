package br.com.daldadex.iti.salepix.data.source.remote.extensions

import br.com.daldadex.iti.salepix.domain.errors.SalePixFailure
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

/** A failed call as the failure SalePixFailure.getFailure gives it. */
fun Exception.toSalePixFailure(): Either<SalePixFailure, Nothing> = Either.Left(SalePixFailure.getFailure(this))
