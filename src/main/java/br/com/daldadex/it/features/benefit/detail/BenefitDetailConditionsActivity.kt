package br.com.daldadex.it.features.benefit.detail

import br.com.daldadex.it.base.BaseActivity

/**
 * A benefit's conditions: the app component binds it (BuildersModule) and injects only
 * BaseActivity's members. No screen of the first commit opens it or gives it content, so it has
 * no views of its own.
 */
class BenefitDetailConditionsActivity : BaseActivity()
