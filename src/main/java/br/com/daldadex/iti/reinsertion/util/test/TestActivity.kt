/*
 * Declares an empty concrete subclass of BaseComponentCoreActivity for tests.
 */
package br.com.daldadex.iti.reinsertion.util.test

import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity

internal class TestActivity : BaseComponentCoreActivity()
