/*
 * Provides the profile screen's view model and its inputs. The two use cases and the view model
 * are feature-scoped, so each is made once per screen component. The toggles and the
 * delete-account provider are built again on each request. Both toggles are read from the session
 * at injection time.
 */
package br.com.daldadex.it.features.profile

import br.com.daldadex.it.model.repositories.ApiRepository
import br.com.daldadex.it.model.repositories.pushnotification.PushNotificationRepository
import br.com.daldadex.it.model.usecases.AuthenticationUseCase
import br.com.daldadex.it.model.usecases.ProfileUseCase
import br.com.daldadex.it.model.usecases.QrCodeUseCase
import br.com.daldadex.iti.deleteaccount.provider.DeleteAccountSessionProvider
import com.daldadex.iti.core.di.FeatureScope
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.singleinstallment.data.SingleInstallmentWhitelistRepository
import com.daldadex.iti.features.singleinstallment.domain.ValidateWhitelistUseCase
import dagger.Module
import dagger.Provides

/** The profile screen's graph (BuildersModule_BindProfileFeature); its factories call these members by name. */
@Module
class ProfileModule {

    @FeatureScope
    @Provides
    fun profileUseCase(apiRepository: ApiRepository) = ProfileUseCase(apiRepository)

    @FeatureScope
    @Provides
    fun validateWhitelistUseCase(repository: SingleInstallmentWhitelistRepository) =
        ValidateWhitelistUseCase(repository)

    /** Toggle keys invented (the first commit doesn't hold them): the signed-in session's features. */
    @Provides
    fun pixToggleState(): Boolean = SessionUtil.isFeatureEnabled(PIX_TOGGLE)

    /**
     * Read once when the view model is built, so a change in the session afterwards does not reach
     * an existing view model.
     */
    @Provides
    fun incomeReportToggleState(): Boolean = SessionUtil.isFeatureEnabled(INCOME_REPORT_TOGGLE)

    /**
     * Both toggles are plain Booleans, so only the argument order in this constructor call keeps
     * pix and income report apart; swapping them would still compile.
     */
    @FeatureScope
    @Provides
    fun profileViewModel(
        pushNotificationRepository: PushNotificationRepository,
        qrCodeUseCase: QrCodeUseCase,
        authenticationUseCase: AuthenticationUseCase,
        profileUseCase: ProfileUseCase,
        validateWhitelistUseCase: ValidateWhitelistUseCase,
        pixToggleState: Boolean,
        incomeReportToggleState: Boolean
    ) = ProfileViewModel(
        pushNotificationRepository, qrCodeUseCase, authenticationUseCase, profileUseCase,
        validateWhitelistUseCase, pixToggleState, incomeReportToggleState
    )

    /**
     * Unscoped, yet every instance writes the same companion balance, so one instance sees a value
     * another set.
     */
    @Provides
    fun deleteAccountSessionProvider(): DeleteAccountSessionProvider = ProfileDeleteAccountSessionProvider()

    companion object {
        const val PIX_TOGGLE = "feat_profile_pix"
        const val INCOME_REPORT_TOGGLE = "feat_profile_income_report"
    }
}

/** The delete-account feature's view of the session: the signed-in user's document and the balance it last read. */
class ProfileDeleteAccountSessionProvider : DeleteAccountSessionProvider {
    /**
     * Writes to the shared companion field, not to this instance.
     */
    override fun setSessionValue(value: Double) {
        balance = value
    }

    /**
     * Null means no balance has been set since the last reset.
     */
    override fun resetSession() {
        balance = null
    }

    /**
     * A user with no document yields an empty string rather than null.
     */
    override fun getAcquireUser(): String = SessionUtil.currentUser().document.orEmpty()

    companion object {
        // Only this class can write it, but any code can read it, and it keeps its value for the
        // life of the process.
        var balance: Double? = null
            private set
    }
}
