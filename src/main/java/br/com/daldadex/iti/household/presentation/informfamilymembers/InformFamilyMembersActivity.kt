/*
 * Keeps a list of FamilyMemberVO objects and hands each FamilyMemberView its own member, one view
 * per member, starting with one. The send button is enabled only while every member is complete.
 * This is checked again when a member is added, a kinship is chosen or a member is validated. The
 * view model's state drives the spinner, closes the screen on success and shows the error dialogs.
 */
package br.com.daldadex.iti.household.presentation.informfamilymembers

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.household.R
import br.com.daldadex.iti.household.injection.HouseHoldKoinContext
import br.com.daldadex.iti.household.presentation.informfamilymembers.custom.FamilyMemberView
import br.com.daldadex.iti.household.presentation.informfamilymembers.custom.FamilyMemberViewParams
import br.com.daldadex.iti.household.presentation.informfamilymembers.model.CPFStatus
import br.com.daldadex.iti.household.presentation.informfamilymembers.model.FamilyMemberVO
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isValidCpf
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import com.daldadex.ids.components.IdsTemplateError
import com.daldadex.ids.components.errors.GlobalErrorConnectionFailure
import com.daldadex.ids.components.errors.GlobalErrorSystemFailure
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * The customer informs the members of the family (name, CPF, kinship) and sends them once each one
 * is complete.
 */
class InformFamilyMembersActivity : AppCompatActivity(), KoinComponent {

    /**
     * The view model resolves from the household's own Koin, so HouseHoldKoinContext.start must
     * have run first.
     */
    override fun getKoin(): Koin = HouseHoldKoinContext.koinApp.koin

    private val viewModel: InformFamilyMembersViewModel by viewModel()
    /**
     * These are the same instances the member views hold, kept in the order they were added.
     */
    private val members = mutableListOf<FamilyMemberVO>()
    /**
     * These views are looked up on first use, which comes after setContentView in onCreate.
     */
    private val container by lazy { findViewById<LinearLayout>(R.id.family_members_container) }
    private val sendButton by lazy { findViewById<Button>(R.id.send_family_members_button) }
    private val loading by lazy { findViewById<ProgressBar>(R.id.family_members_loading) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inform_family_members)
        findViewById<Button>(R.id.add_family_member_button).setOnClickListener { addMember() }
        // toList sends a copy, so members added while a send is running don't change the request.
        sendButton.setOnClickListener { viewModel.sendFamilyMembers(members.toList()) }
        // The screen opens with one blank member form.
        addMember()
        viewModel.viewState.observeNonNull(this) { render(it) }
    }

    private fun addMember() {
        val member = FamilyMemberVO()
        members += member
        container.addView(
            FamilyMemberView.create(
                this,
                FamilyMemberViewParams(
                    member = member,
                    kinships = resources.getStringArray(R.array.household_kinships).toList(),
                    kinshipCallback = { updateSendButton() },
                    cpfValidatorCallback = { cpf -> cpfStatus(member, cpf) },
                    validateMemberCallback = { updateSendButton() }
                )
            )
        )
        updateSendButton()
    }

    /** A CPF must have valid check digits and belong to no other member. */
    private fun cpfStatus(member: FamilyMemberVO, cpf: String) = when {
        !cpf.isValidCpf() -> CPFStatus.INVALID_BY_DIGITS
        // Members are compared by identity, so a member's own CPF never counts as a duplicate. For
        // example, with members A and B, B typing A's CPF gives DUPLICATED, while A retyping its
        // own CPF gives VALID. The digit check runs first, so a CPF with bad check digits is
        // INVALID_BY_DIGITS even if it is repeated.
        members.any { it !== member && it.cpf.value == cpf } -> CPFStatus.DUPLICATED
        else -> CPFStatus.VALID
    }

    private fun updateSendButton() {
        // all is true for an empty list, but this screen never removes a member, so the list
        // always holds at least one after onCreate.
        sendButton.isEnabled = members.all { it.isComplete }
    }

    private fun render(state: InformFamilyMembersViewState) {
        loading.visibility = if (state == InformFamilyMembersViewState.OnLoading) View.VISIBLE else View.GONE
        when (state) {
            // The button is disabled during the send so the members can't be sent twice; the error
            // states enable it again based on completeness.
            InformFamilyMembersViewState.OnLoading -> sendButton.isEnabled = false
            InformFamilyMembersViewState.OnSuccess -> {
                // RESULT_OK tells the caller that the members were sent.
                setResult(RESULT_OK)
                finish()
            }
            InformFamilyMembersViewState.OnNetworkError -> {
                updateSendButton()
                // One callback finishes the screen, and the other resends a fresh copy of the
                // current members.
                IdsTemplateError.create(
                    GlobalErrorConnectionFailure(this, { finish() }, { viewModel.sendFamilyMembers(members.toList()) })
                ).show(supportFragmentManager, GlobalErrorConnectionFailure::class.simpleName)
            }
            InformFamilyMembersViewState.OnError -> {
                updateSendButton()
                IdsTemplateError.create(GlobalErrorSystemFailure(this, { finish() }))
                    .show(supportFragmentManager, GlobalErrorSystemFailure::class.simpleName)
            }
        }
    }
}
