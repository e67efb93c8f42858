/*
 * Shows one family member's name, CPF and kinship inputs and keeps a FamilyMemberVO in step with
 * them as the user edits. Instances come from create, which sets the member and callbacks, fills
 * the fields from the member, then attaches the watchers and the kinship adapter. Constructing the
 * view directly leaves the lateinit properties unset, so any later edit or validateCpf call would
 * throw. Each watcher writes the edited value into the member before calling the shared validate
 * callback, so that callback always sees current data.
 */
package br.com.daldadex.iti.household.presentation.informfamilymembers.custom

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityEvent
import android.widget.ArrayAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.household.R
import br.com.daldadex.iti.household.presentation.informfamilymembers.model.CPFStatus
import br.com.daldadex.iti.household.presentation.informfamilymembers.model.FamilyMemberVO
import br.com.daldadex.iti.sdk.itiktxcore.extensions.filterNumbers
import br.com.daldadex.iti.sdk.itiktxcore.extensions.textAsString
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.daldadex.ids.components.inputTextField.IdsInputTextField

class FamilyMemberView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttrs: Int = 0,
    ) : ConstraintLayout(
            context,
            attrs,
            defStyleAttrs,
        ) {
        // Each lookup runs on first use, after init has already inflated the layout into this
        // view.
        private val nameSurnameField by lazy { findViewById<IdsInputTextField>(R.id.inputNameSurname) }
        private val cpfField by lazy { findViewById<IdsInputTextField>(R.id.inputCpf) }
        private val kinshipField by lazy { findViewById<MaterialAutoCompleteTextView>(R.id.kinship_dropdown) }
        // These three are assigned only in create.
        private lateinit var familyMember: FamilyMemberVO
        private lateinit var validateCPF: (String) -> CPFStatus
        private lateinit var kinshipCallback: () -> Unit

        init {
            inflate(context, R.layout.item_inform_family_members, this)
        }

        companion object {
            fun create(
                context: Context,
                params: FamilyMemberViewParams,
            ): FamilyMemberView {
                val view = FamilyMemberView(context)
                view.familyMember = params.member
                view.validateCPF = params.cpfValidatorCallback
                view.kinshipCallback = params.kinshipCallback
                // Fields are filled before the watchers are attached, so this initial setText does
                // not run the watchers or the callbacks.
                view.populateFields()
                view.setupWatchers(params.validateMemberCallback)
                view.setupKinshipDropdown(params.validateMemberCallback, params.kinships)

                return view
            }
        }
        // Saves the cleaned digits and the validator's status on the member. For example, typing
        // "123.456.789-0912" stores "12345678909". Every status other than the two shown clears
        // the error by passing null.
        fun validateCpf() {
            familyMember.cpf.value = cpfField.getCpfInput()
            familyMember.cpf.status = validateCPF(cpfField.getCpfInput())
            cpfField.setError(
                when (familyMember.cpf.status) {
                    CPFStatus.INVALID_BY_DIGITS -> {
                        context.getString(R.string.household_cpf_error)
                    }

                    CPFStatus.DUPLICATED -> {
                        context.getString(R.string.household_cpf_error_duplicated)
                    }

                    else -> {
                        null
                    }
                },
            )
        }

        // Mantém o parentesco já selecionado nas opções, mesmo que não esteja mais na lista recebida
        fun updateKinships(kinships: List<String>) {
            val mutableKinships = kinships.toMutableList()
            // A null or blank selection adds nothing. With kinships ["Mother"] and "Father"
            // selected, the adapter gets ["Mother", "Father"].
            kinshipField.text?.let {
                if (!it.isBlank() && !kinships.contains(kinshipField.textAsString())) {
                    mutableKinships.add(kinshipField.textAsString())
                }
            }
            val adapter =
                ArrayAdapter(context, R.layout.kinship_dropdown_item, mutableKinships)
            kinshipField.setAdapter(adapter)
        }

        private fun populateFields() {
            // A null name or CPF becomes an empty field instead of the text "null".
            nameSurnameField.setText(familyMember.name ?: "")
            cpfField.setText(familyMember.cpf.value ?: "")
        }

        private fun setupWatchers(callback: () -> Unit) {
            nameSurnameField.addTextWatcher(
                SimpleTextWatcher {
                    familyMember.name = nameSurnameField.getTextValue()
                    callback()
                },
            )

            // A CPF edit validates before notifying, so the callback sees the updated status.
            cpfField.addTextWatcher(
                SimpleTextWatcher {
                    validateCpf()
                    callback()
                },
            )
        }

        private fun setupKinshipDropdown(
            callback: () -> Unit,
            kinships: List<String>,
        ) {
            val adapter =
                ArrayAdapter(
                    context,
                    R.layout.kinship_dropdown_item,
                    kinships,
                )
            kinshipField.setAdapter(adapter)
            // Stores the selected kinship, then calls kinshipCallback, and only then calls the
            // callback passed to create.
            kinshipField.addTextChangedListener(
                SimpleTextWatcher {
                    familyMember.kinship =
                        kinshipField.textAsString()
                    kinshipCallback()
                    callback()
                },
            )
        }

        // Only sends an accessibility focus event; it does not move input focus.
        fun requestKinshipFocus() {
            kinshipField.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

/**
 * Gives the rest of the module access to the private CPF formatter.
 */
internal fun IdsInputTextField.getCpfInput(): String {
    return formatCpfText()
}

// Keeps only the digits of the input, cut to the 11 digits of a CPF
private fun IdsInputTextField.formatCpfText(): String {
    var rawText = inputText.filterNumbers()
    // For example, 13 digits "1234567890912" are cut to "12345678909". Shorter input is returned
    // unchanged.
    if(rawText.length > 11){
        rawText = rawText.substring(0,11)
    }
    return rawText
}
