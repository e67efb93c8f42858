/*
 * Shows the legal form choices for a company during onboarding and sends the user either on to the
 * corporate name screen or to an explanatory dialog. onCreate registers the state observer, sets
 * up texts, footer and list, and only then asks the view model for the list. A success fills the
 * adapter, a network error opens the generic error screen, and any other error shows the injected
 * system dialog. The adapter reports taps through onLegalFormSelected. The companion's
 * decryptString builds the dialog's argument keys under a lock it shares with StringCipherState.
 */
package com.daldadex.iti.features.onboarding.pj.legalform

import android.os.Bundle
import android.os.Process
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog
import br.com.daldadex.iti.sdk.customviews.extensions.startGenericError
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.extensions.isNetworkError
import com.daldadex.iti.core.observe
import com.daldadex.iti.features.onboarding.BaseOnboardListActivity
import com.daldadex.iti.features.onboarding.R
import com.daldadex.iti.features.onboarding.pj.razaosocial.OnboardRazaoSocialActivity
import crypto.StringCipherState
import javax.inject.Inject

class OnboardLegalFormActivity : BaseOnboardListActivity(R.layout.activity_onboard_default_list),
    OnboardLegalFormListListener {
    @Inject
    lateinit var systemErrorDialog: SystemErrorDialog

    @Inject
    lateinit var viewModel: OnboardLegalFormViewModel

    /**
     * Created along with the activity and given the activity itself as its listener, so taps come
     * back to onLegalFormSelected.
     */
    private val adapter = OnboardLegalFormListAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeLegalFormResponse()
        setupViews()
        // Runs last, when the observer and the recycler adapter are already in place to take the
        // result.
        viewModel.fetchLegalFormList()
    }

    private fun setupViews(){
        super.updateListTexts(R.string.title_onboard_pj_data, R.string.til_hint_legal_nature, R.string.et_hint_legal_form)
        setupFooter()
        setupRecycler()
    }

    private fun setupRecycler(){
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = adapter
    }

    override fun onLegalFormSelected(legalFormCode: String) {
        // The code "0000" is not routed forward; it opens the invalid legal nature dialog instead.
        if (legalFormCode != INVALID_LEGAL_FORM){
            // The chosen code goes to the view model before the next screen starts.
            viewModel.updateLegalForm(legalFormCode)
            // The next screen's progress comes from onboardRouter, using the current and next
            // progress values and two fixed arguments.
            startActivity(
                createRouteIntent(
                    OnboardRazaoSocialActivity::class.java,
                    onboardRouter.computeProgress(
                        currentProgress, nextScreenProgress, 2, 4
                    ),
                    nextScreenProgress
                )
            )
        } else {
            // errorDialog comes from the base class; its title, subtitle and button text are
            // passed as string resource ids in the bundle.
            val dialog = errorDialog
            val bundle = Bundle()
            // Argument keys are kept in obfuscated form
            bundle.putInt(
                decryptString(resources.getString(R.string.role_button).substring(0, 5).length + 14, charArrayOf()).intern(),
                R.string.tv_invalid_legal_nature_title
            )
            bundle.putInt(
                decryptString(View.resolveSizeAndState(0, 0, 0) + 22, charArrayOf()).intern(),
                R.string.tv_invalid_legal_nature_subtitle
            )
            bundle.putInt(
                decryptString(Process.getGidForName("") + 21, charArrayOf()).intern(),
                R.string.btn_get_it
            )
            // Accessibility focus is restored before the dialog opens.
            onboardingTracker.restoreAccessibilityFocus()
            dialog.arguments = bundle
            dialog.show(supportFragmentManager, localClassName)
        }
    }

    private fun observeLegalFormResponse(){
        // Loading and any other states fall through to the else branch and change nothing.
        viewModel.getLegalFormState().observe(this){ state ->
            when(state){
                is StateSuccess -> adapter.setItems(state.data.items)
                is StateError -> if (state.error.isNetworkError()) {
                    startGenericError()
                } else {
                    showSystemErrorDialog()
                }
                else -> Unit
            }
        }
    }

    private fun showSystemErrorDialog(){
        // Calling show again on a dialog fragment that is already added would fail, so repeated
        // errors show it only once.
        if (!systemErrorDialog.isAdded) {
            systemErrorDialog.show(supportFragmentManager, localClassName)
        }
    }

    override fun getScreenName(): String = "NaturezaJuridica"

    /**
     * There is no primary button because a choice is made by tapping a list item, which is also
     * why onContinue is empty.
     */
    override fun getPrimaryButton(): Button? {
        return null;
    }

    override fun onContinue() {
        // do nothing
    }

    companion object {
        private const val INVALID_LEGAL_FORM = "0000"

        /**
         * The four key parts mixed into every round of decryptString.
         */
        private const val KEY_0 = '\u75d9'
        private const val KEY_1 = '\u1ded'
        private const val KEY_2 = '\u9801'
        private const val KEY_3 = '\u2627'

        // Decodes an obfuscated string with a 16-bit TEA-style block cipher
        private fun decryptString(length: Int, data: CharArray): String {
            // position is shared static state that is reset and advanced here, so the lock stops
            // concurrent calls from mixing up each other's positions.
            synchronized(StringCipherState.lock) {
                val result = CharArray(data.size)
                StringCipherState.position = 0
                val block = CharArray(2)
                // Two characters are read per step, so data needs an even length.
                while (StringCipherState.position < data.size) {
                    block[0] = data[StringCipherState.position]
                    block[1] = data[StringCipherState.position + 1]
                    // sum starts at a fixed value and drops by a fixed amount in each of the 16
                    // rounds. block[1] is undone first using block[0], then block[0] using the new
                    // block[1].
                    var sum = 58224
                    for (round in 0 until 16) {
                        block[1] = (block[1].code - ((block[0].code + sum) xor
                                ((block[0].code shl 4) + KEY_2.code) xor
                                ((block[0].code ushr 5) + KEY_3.code))).toChar()
                        block[0] = (block[0].code - ((block[1].code + sum) xor
                                ((block[1].code shl 4) + KEY_0.code) xor
                                ((block[1].code ushr 5) + KEY_1.code))).toChar()
                        sum -= 40503
                    }
                    result[StringCipherState.position] = block[0]
                    result[StringCipherState.position + 1] = block[1]
                    StringCipherState.position += 2
                }
                // Only the first length characters of the decoded buffer go into the returned
                // string.
                return String(result, 0, length)
            }
        }
    }
}
