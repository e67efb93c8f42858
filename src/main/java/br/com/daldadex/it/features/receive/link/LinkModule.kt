package br.com.daldadex.it.features.receive.link

import br.com.daldadex.it.model.usecases.QrCodeUseCase
import dagger.Module
import dagger.Provides

/** The payment link screen's graph: its view model over the QR code use case and the link v2 toggle. */
@Module
class LinkModule {

    @Provides
    fun provideQrCodeViewModel(qrCodeUseCase: QrCodeUseCase, isLinkV2Enabled: Boolean): LinkViewModel =
        LinkViewModel(qrCodeUseCase, isLinkV2Enabled)
}
