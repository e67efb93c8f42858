/*
 * Provides an injectable use case whose only method subscribes to a one-item Single and returns
 * its Disposable.
 */
package br.com.daldadex.it.model.usecases

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class CancelTransactionUseCase @Inject
constructor() {

    fun subscribeDefault(): Disposable {
        return Single.just(Any()).subscribe()
    }
}
