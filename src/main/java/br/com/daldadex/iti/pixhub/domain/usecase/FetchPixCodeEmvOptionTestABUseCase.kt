package br.com.daldadex.iti.pixhub.domain.usecase

import android.content.SharedPreferences
import br.com.daldadex.iti.pixhub.domain.entity.TestABOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.Random

/**
 * The A/B option of the clipboard offer. The first draw is kept, so a user always sees the same option; with
 * [useWeight] option A is drawn with firstWeight / (firstWeight + secondWeight), else each half the time.
 */
class FetchPixCodeEmvOptionTestABUseCase(
    private val preferences: SharedPreferences,
    private val random: Random,
) {

    fun execute(firstWeight: Double, secondWeight: Double, useWeight: Boolean): Flow<TestABOption> = flow {
        val kept = preferences.getString(KEY_TEST_AB_OPTION, null)
        val option = kept?.let { TestABOption.valueOf(it) } ?: draw(firstWeight, secondWeight, useWeight).also {
            preferences.edit().putString(KEY_TEST_AB_OPTION, it.name).apply()
        }
        emit(option)
    }

    private fun draw(firstWeight: Double, secondWeight: Double, useWeight: Boolean): TestABOption {
        val shareOfA = if (useWeight) firstWeight / (firstWeight + secondWeight) else HALF
        return if (random.nextDouble() < shareOfA) TestABOption.OPTION_A else TestABOption.OPTION_B
    }

    private companion object {
        const val KEY_TEST_AB_OPTION = "pix_code_emv_test_ab_option"
        const val HALF = 0.5
    }
}
