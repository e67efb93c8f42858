package br.com.daldadex.it.sdkinitializer.features.mybusiness

import br.com.daldadex.iti.mybusiness.MyBusinessSessionProvider
import com.daldadex.iti.data.session.SessionUtil

/** The user's name the my-business analytics read on each event. */
class ItiMyBusinessSessionProvider : MyBusinessSessionProvider {
    override val name: () -> String = { SessionUtil.userName }
}
