package br.com.daldadex.iti.pix.refund.presentation

import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.pix.refund.di.PixRefundKoinContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/** The refund screens inject from the feature's own Koin application. */
open class BaseInjectActivity : AppCompatActivity(), KoinComponent {
    override fun getKoin(): Koin = PixRefundKoinContext.koinApp.koin
}
