package br.com.daldadex.it.router

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.pix.core.domain.entity.PixKeyListVO
import br.com.daldadex.iti.pix.insert.key.init.PixInsertKey
import br.com.daldadex.iti.pix.keys.routes.PixMyKeysRoutesImpl
import br.com.daldadex.iti.pixhub.init.PixHub
import br.com.daldadex.iti.pixhub.routes.params.PixRedirectionParams
import com.daldadex.iti.features.pixkey.router.PixKeyRoutes
import com.daldadex.iti.features.receive.presentation.generatedqrcode.GenerateQrCodePixActivity

/** The app's pix screens as the Pix hub reaches them (NavigationModule provides it). */
class PixKeyRoutesImpl : PixKeyRoutes {

    override fun openPixKeys(context: Context) {
        context.startActivity(getPixKeysIntent(context))
    }

    /** The user's pix keys (the pix keys feature's key list). */
    override fun getPixKeysIntent(context: Context): Intent = PixMyKeysRoutesImpl().userKeysIntent(context)

    /** A pix transfer: the pix key payment. */
    override fun getPixIntent(context: Context): Intent = PixInsertKey.getRoutes().getInsertKeyIntent(context)

    override fun openPixHubScreen(context: Context) {
        context.startActivity(getPixHubIntent(context))
    }

    /** Receiving by pix: the app's pix QR code to be paid. */
    override fun getPixQrCodeIntent(context: Context): Intent = Intent(context, GenerateQrCodePixActivity::class.java)

    /** The hub's entry, which loads the user's keys before it shows the hub. */
    override fun getPixHubIntent(context: Context): Intent =
        PixHub.getRoutes().openRedirection(context, PixRedirectionParams(openReceivePix = false))

    /** The pix transfer, startable from outside an activity. */
    override fun getPixIntentWithFlag(context: Context): Intent = getPixIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    // A key just created: the key list screen, which loads the keys (with their status) itself.
    override fun openPixKeyList(context: Context, keyList: PixKeyListVO) {
        context.startActivity(getPixKeysIntent(context))
    }
}
