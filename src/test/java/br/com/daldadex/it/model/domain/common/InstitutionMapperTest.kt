/*
 * Checks InstitutionMapper.getInstitutionName with the Robolectric application as context. Two
 * known codes must map to their names, and an unknown, empty or null code must give null.
 */
package br.com.daldadex.it.model.domain.common

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InstitutionMapperTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun namesAKnownCodeWithOrWithoutLeadingZeros() {
        assertEquals("Bradesco", InstitutionMapper.getInstitutionName(context, "237"))
        // A code written without leading zeros must still resolve to a name.
        assertEquals("Banco do Brasil", InstitutionMapper.getInstitutionName(context, "1"))
    }

    @Test
    fun unknownBlankOrNullCodesHaveNoName() {
        // Unknown, empty and null codes all give null rather than throwing.
        assertNull(InstitutionMapper.getInstitutionName(context, "999"))
        assertNull(InstitutionMapper.getInstitutionName(context, ""))
        assertNull(InstitutionMapper.getInstitutionName(context, null))
    }
}
