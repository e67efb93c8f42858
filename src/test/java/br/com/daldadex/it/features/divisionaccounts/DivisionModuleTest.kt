/*
 * Checks that DivisionModule returns a new view model on each call, and that calling contactsLimit
 * on one throws ArrayIndexOutOfBoundsException.
 */
package br.com.daldadex.it.features.divisionaccounts

import org.junit.Assert.assertNotSame
import org.junit.Assert.assertThrows
import org.junit.Test

class DivisionModuleTest {

    @Test
    fun `the division module gives each screen its view model, whose contacts limit stops at its hidden key`() {
        val module = DivisionModule()
        val viewModel = module.provideViewModel()
        assertNotSame(viewModel, module.provideViewModel())
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { viewModel.contactsLimit() }
    }
}
