/*
 * Implements ReceivePixRoutes with explicit Intents: the no-key path opens
 * ReceivePixCreatePixKeyActivity, and the keyed path opens ReceivePixActivity with the keys and a
 * return flag as extras. Caller flags are added to each Intent, so a non-Activity Context needs
 * FLAG_ACTIVITY_NEW_TASK passed in.
 */
package br.com.daldadex.iti.receivepix.routes

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.receivepix.domain.models.UserPixKey
import br.com.daldadex.iti.receivepix.ui.ReceivePixActivity
import br.com.daldadex.iti.receivepix.ui.pixkey.ReceivePixCreatePixKeyActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toArrayList

internal class ReceivePixRoutesImpl : ReceivePixRoutes {

    override fun startReceivePixFlowWithoutPixKey(context: Context, flags: Int) {
        val intent = Intent(context, ReceivePixCreatePixKeyActivity::class.java)
        intent.addFlags(flags)
        context.startActivity(intent)
    }

    override fun startReceivePixFlow(context: Context, flags: Int, userPixKeys: List<UserPixKey>, returnToPixRedirection: Boolean) {
        val intent = Intent(context, ReceivePixActivity::class.java)
        intent.addFlags(flags)
        // The keys go in as a parcelable list under USER_PIX_KEY, so UserPixKey must be
        // Parcelable.
        intent.putParcelableArrayListExtra(USER_PIX_KEY, userPixKeys.toArrayList())
        intent.putExtra(RETURN_TO_PIX_REDIRECTION, returnToPixRedirection)
        context.startActivity(intent)
    }
}
