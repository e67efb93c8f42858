/*
 * Robolectric tests for FamilyMemberView, the form row that edits one household member's name, CPF
 * and kinship. Each test builds the view in a themed activity with callbacks that count kinship
 * changes and member checks. The callbacks also record each CPF sent for validation and return a
 * status the test chooses. Typing into the fields writes through to the FamilyMemberVO passed in,
 * so the tests assert on that object as well as on the fields' errors.
 */
package br.com.daldadex.iti.household

import android.widget.ListAdapter
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.household.presentation.informfamilymembers.custom.FamilyMemberView
import br.com.daldadex.iti.household.presentation.informfamilymembers.custom.FamilyMemberViewParams
import br.com.daldadex.iti.household.presentation.informfamilymembers.model.CPFStatus
import br.com.daldadex.iti.household.presentation.informfamilymembers.model.Cpf
import br.com.daldadex.iti.household.presentation.informfamilymembers.model.FamilyMemberVO
import com.daldadex.ids.components.inputTextField.IdsInputTextField
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FamilyMemberViewTest {

    /**
     * The IDS theme is set before setup, so the IDS components inflate with its attributes.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(com.daldadex.ids.components.R.style.Ids_Theme_Iti) }
        .setup().get()

    private val validated = mutableListOf<String>()
    private var memberChecks = 0
    private var kinshipChanges = 0

    /**
     * The status function defaults to VALID, and a test passes its own to make the validator
     * reject a CPF.
     */
    private fun view(member: FamilyMemberVO, status: (String) -> CPFStatus = { CPFStatus.VALID }) =
        FamilyMemberView.create(
            activity,
            FamilyMemberViewParams(
                member = member,
                kinships = listOf("Filho(a)", "Cônjuge"),
                kinshipCallback = { kinshipChanges++ },
                cpfValidatorCallback = { validated += it; status(it) },
                validateMemberCallback = { memberChecks++ }
            )
        ).also { activity.setContentView(it) }

    private val FamilyMemberView.cpf get() = findViewById<IdsInputTextField>(R.id.inputCpf)
    private val FamilyMemberView.name get() = findViewById<IdsInputTextField>(R.id.inputNameSurname)
    private val FamilyMemberView.kinship get() = findViewById<MaterialAutoCompleteTextView>(R.id.kinship_dropdown)

    /**
     * Reads the dropdown adapter's entries as strings.
     */
    private fun ListAdapter.items() = (0 until count).map { getItem(it).toString() }

    @Test
    fun aMemberFilledInTheViewIsComplete() {
        val member = FamilyMemberVO()
        val view = view(member)

        view.name.setText("Ana Souza")
        // This is masked input with extra digits. The view keeps only digits, and at most 11 of
        // them, so 123.456.789-0123 becomes 12345678901.
        view.cpf.setText("123.456.789-0123")
        view.kinship.setText("Cônjuge")

        assertEquals("Ana Souza", member.name)
        assertEquals("12345678901", member.cpf.value)
        assertEquals("12345678901", validated.last())
        assertEquals("Cônjuge", member.kinship)
        assertTrue(member.isComplete)
        assertNull(view.cpf.error)
        assertEquals(1, kinshipChanges)
        // Each field change makes one member check: name, CPF and kinship give 3.
        assertEquals(3, memberChecks)
    }

    @Test
    fun theFieldsStartWithTheMemberBeingEdited() {
        val view = view(FamilyMemberVO("Rui", Cpf("98765432100", CPFStatus.VALID), null))

        assertEquals("Rui", view.name.getTextValue())
        assertEquals("98765432100", view.cpf.getTextValue())
        // Filling the fields from an existing member does not call validateMemberCallback.
        assertEquals(0, memberChecks)
    }

    @Test
    fun aCpfRejectedByTheValidatorShowsItsErrorAndLeavesTheMemberIncomplete() {
        val member = FamilyMemberVO(name = "Ana", kinship = "Cônjuge")
        var status = CPFStatus.INVALID_BY_DIGITS
        // The lambda reads status on each call, so changing the variable changes the next
        // validation result.
        val view = view(member) { status }

        view.cpf.setText("11111111111")
        assertEquals(activity.getString(R.string.household_cpf_error), view.cpf.error)
        assertFalse(member.isComplete)

        status = CPFStatus.DUPLICATED
        view.cpf.setText("22222222222")
        assertEquals(activity.getString(R.string.household_cpf_error_duplicated), view.cpf.error)
        // The validator's status is kept on the member's CPF.
        assertEquals(CPFStatus.DUPLICATED, member.cpf.status)
        assertFalse(member.isComplete)
    }

    @Test
    fun updatedKinshipsKeepTheOneAlreadyChosen() {
        val view = view(FamilyMemberVO())
        view.kinship.setText("Cônjuge")

        view.updateKinships(listOf("Pai", "Mãe"))

        // The new list replaces the old one, and the chosen kinship, which is not in it, is
        // appended at the end.
        assertEquals(listOf("Pai", "Mãe", "Cônjuge"), view.kinship.adapter.items())
    }
}
