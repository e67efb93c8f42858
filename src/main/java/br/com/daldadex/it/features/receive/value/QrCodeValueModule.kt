package br.com.daldadex.it.features.receive.value

import dagger.Module
import dagger.Provides

/** The QR code value screen's graph: its view model. */
@Module
class QrCodeValueModule {

    @Provides
    fun providesQrCodeValueViewModel(): QrCodeValueViewModel = QrCodeValueViewModel()
}
