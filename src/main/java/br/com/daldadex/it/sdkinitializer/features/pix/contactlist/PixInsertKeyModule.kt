/*
 * Starts the Pix insert-key feature with the application, Tetris' API builder and routes built on
 * the injected payment router.
 */
package br.com.daldadex.it.sdkinitializer.features.pix.contactlist

import android.app.Application
import br.com.daldadex.it.di.AppComponent
import br.com.daldadex.iti.pix.insert.key.init.PixInsertKey
import br.com.daldadex.iti.pix.insert.key.init.PixInsertKeyParams
import br.com.daldadex.iti.sdk.tetris2.Tetris
import com.daldadex.iti.features.payment.PaymentRouter
import javax.inject.Inject

class PixInsertKeyModule(
    application: Application,
    dagger: AppComponent
) {

    @Inject
    lateinit var paymentRouter: PaymentRouter

    init {
        // Injection must come first, because paymentRouter is lateinit and reading it below before
        // this would throw UninitializedPropertyAccessException.
        dagger.inject(this)
        PixInsertKey.start(
            PixInsertKeyParams(
                application,
                Tetris.apiBuilder,
                PixInsertKeyExternalRoutesImpl(paymentRouter)
            )
        )
    }
}
