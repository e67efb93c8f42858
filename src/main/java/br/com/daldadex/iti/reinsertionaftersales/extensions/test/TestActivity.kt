/*
 * An empty activity subclass of BaseComponentCoreActivity, adding no members of its own.
 */
package br.com.daldadex.iti.reinsertionaftersales.extensions.test

import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity

class TestActivity : BaseComponentCoreActivity()
