package br.com.daldadex.it.modularization.session

import br.com.daldadex.iti.home.common.providers.HomeSessionProvider
import com.daldadex.iti.data.session.EntityType
import com.daldadex.iti.data.session.SessionUtil

/** The signed-in user as the home reads it: a company (PJ) when the user has a company document. */
class ItiHomeSessionProvider : HomeSessionProvider {

    override fun isPj(): Boolean = SessionUtil.entityType() == EntityType.PJ.character

    /** The company's document for a PJ, else the person's. */
    override fun getUserDocument(): String =
        (if (isPj()) SessionUtil.user.companyDocument else SessionUtil.user.document).orEmpty()

    override fun getUserEntityType(): String = SessionUtil.entityType()
}
