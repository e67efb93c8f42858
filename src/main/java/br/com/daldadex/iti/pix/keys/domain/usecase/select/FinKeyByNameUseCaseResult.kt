/*
 * Outcome of a key lookup by name: Error holds the caught exception; Success holds the key,
 * possibly null.
 */
package br.com.daldadex.iti.pix.keys.domain.usecase.select

import br.com.daldadex.iti.pix.keys.domain.entity.PixKeyInfo

internal sealed class FinKeyByNameUseCaseResult {

    class Error(val throwable: Throwable) : FinKeyByNameUseCaseResult()

    class Success(val keyInfo: PixKeyInfo?) : FinKeyByNameUseCaseResult()

}
