/*
 * Keeps one process-wide set of repository and use-case pairs for logs, session, status, params,
 * register, auth (two versions) and result lookups, and hands out only the use cases. The nested
 * Builder fills them: build creates every pair, while buildStatusAndAssessments creates only the
 * logs, session, status and result pairs. Each step makes an instance only if its field is still
 * null, so repeated builds reuse what exists. clearInstance nulls the listed fields so the next
 * build makes new ones. ApiProvider.initApi runs at the start of both builder methods, before any
 * repository is made.
 */
package br.com.daldadex.sdk.auth_bio.utils

import br.com.daldadex.sdk.auth_bio.data.ApiProvider
import br.com.daldadex.sdk.auth_bio.data.repository.AuthBiometryRepositoryImp
import br.com.daldadex.sdk.auth_bio.data.repository.AuthBiometryV2RepositoryImp
import br.com.daldadex.sdk.auth_bio.data.repository.GetLogsRepositoryImp
import br.com.daldadex.sdk.auth_bio.data.repository.GetParamsRepositoryImp
import br.com.daldadex.sdk.auth_bio.data.repository.GetResultRegisterRepositoryImp
import br.com.daldadex.sdk.auth_bio.data.repository.GetSessionRepositoryImp
import br.com.daldadex.sdk.auth_bio.data.repository.GetStatusRepositoryImp
import br.com.daldadex.sdk.auth_bio.data.repository.RegisterBiometryRepositoryImp
import br.com.daldadex.sdk.auth_bio.domain.repository.AuthBiometryRepository
import br.com.daldadex.sdk.auth_bio.domain.repository.AuthBiometryV2Repository
import br.com.daldadex.sdk.auth_bio.domain.repository.GetLogsRepository
import br.com.daldadex.sdk.auth_bio.domain.repository.GetParamsRepository
import br.com.daldadex.sdk.auth_bio.domain.repository.GetResultRegisterRepository
import br.com.daldadex.sdk.auth_bio.domain.repository.GetSessionRepository
import br.com.daldadex.sdk.auth_bio.domain.repository.GetStatusRepository
import br.com.daldadex.sdk.auth_bio.domain.repository.RegisterBiometryRepository
import br.com.daldadex.sdk.auth_bio.domain.use_case.auth_biometry_use_case.BiometryAuthUseCase
import br.com.daldadex.sdk.auth_bio.domain.use_case.auth_biometry_use_case.BiometryAuthV2UseCase
import br.com.daldadex.sdk.auth_bio.domain.use_case.get_logs_use_case.GetLogsUseCase
import br.com.daldadex.sdk.auth_bio.domain.use_case.get_params_use_case.GetParamsUseCase
import br.com.daldadex.sdk.auth_bio.domain.use_case.get_result_use_case.GetResultUseCase
import br.com.daldadex.sdk.auth_bio.domain.use_case.get_session_use_case.GetSessionUseCase
import br.com.daldadex.sdk.auth_bio.domain.use_case.get_status_use_case.GetStatusUseCase
import br.com.daldadex.sdk.auth_bio.domain.use_case.register_biometriy_use_case.RegisterBiometryUseCase

object BioAuthClient {

    /**
     * Each use case can be read from outside but is assigned only here, and stays null until a
     * build step creates it, so callers must handle null.
     */
    var logsUseCase: GetLogsUseCase? = null
        private set
    private var logsRepository: GetLogsRepository? = null

    var sessionUseCase: GetSessionUseCase? = null
        private set
    private var sessionRepository: GetSessionRepository? = null

    var statusUseCase: GetStatusUseCase? = null
        private set
    private var statusRepository: GetStatusRepository? = null

    var paramsUseCase: GetParamsUseCase? = null
        private set
    private var paramsRepository: GetParamsRepository? = null

    var registerUseCase: RegisterBiometryUseCase? = null
        private set
    private var registerRepository: RegisterBiometryRepository? = null

    var authUseCase: BiometryAuthUseCase? = null
        private set
    /**
     * The auth V1 and V2 use cases are separate fields, each with its own repository, and both are
     * set in one build step.
     */
    var authUseCaseV2: BiometryAuthV2UseCase? = null
        private set
    private var authRepository: AuthBiometryRepository? = null
    private var authRepositoryV2: AuthBiometryV2Repository? = null

    var resultRegisterUseCase: GetResultUseCase? = null
        private set
    private var resultRegisterRepository: GetResultRegisterRepository? = null

    /**
     * Has no state of its own; as a class nested in the object it can reach the object's private
     * fields. Its methods fill those shared fields and return nothing, not a client.
     */
    class Builder {
        /**
         * The order of the build steps does not matter, since no pair depends on another. Calling
         * build a second time keeps the instances from the first call.
         */
        fun build() {
            ApiProvider.initApi()
            buildLogsRepository()
            buildSessionRepository()
            buildStatusRepository()
            buildParametersRepository()
            buildRegisterRepository()
            buildAuthRepository()
            buildAssessmentsRepository()
        }

        /**
         * Leaves params, register and both auth use cases null unless build ran earlier, so code
         * reached only through this path must check those fields before using them.
         */
        fun buildStatusAndAssessments() {
            ApiProvider.initApi()

            if (logsRepository == null)
                logsRepository = GetLogsRepositoryImp()

            if (logsUseCase == null)
                // The repository is assigned just above, so the !! finds it set. A use case that
                // already exists is kept as it is, even if its repository field was changed.
                logsUseCase = GetLogsUseCase(logsRepository!!)

            if (sessionRepository == null)
                sessionRepository = GetSessionRepositoryImp()

            if (sessionUseCase == null)
                sessionUseCase = GetSessionUseCase(sessionRepository!!)

            if (statusRepository == null)
                statusRepository = GetStatusRepositoryImp()

            if (statusUseCase == null)
                statusUseCase = GetStatusUseCase(statusRepository!!)

            if (resultRegisterRepository == null)
                resultRegisterRepository = GetResultRegisterRepositoryImp()

            if (resultRegisterUseCase == null)
                resultRegisterUseCase = GetResultUseCase(resultRegisterRepository!!)
        }
    }

    /**
     * The repository comes first because the use case constructor takes it; swapping the two steps
     * would make the !! meet a null on the first build.
     */
    private fun buildLogsRepository() {
        if (logsRepository == null)
            logsRepository = GetLogsRepositoryImp()
        if (logsUseCase == null)
            logsUseCase = GetLogsUseCase(logsRepository!!)
    }

    private fun buildSessionRepository() {
        if (sessionRepository == null)
            sessionRepository = GetSessionRepositoryImp()
        if (sessionUseCase == null)
            sessionUseCase = GetSessionUseCase(sessionRepository!!)
    }

    private fun buildStatusRepository() {
        if (statusRepository == null)
            statusRepository = GetStatusRepositoryImp()
        if (statusUseCase == null)
            statusUseCase = GetStatusUseCase(statusRepository!!)
    }

    private fun buildParametersRepository() {
        if (paramsRepository == null)
            paramsRepository = GetParamsRepositoryImp()
        if (paramsUseCase == null)
            paramsUseCase = GetParamsUseCase(paramsRepository!!)
    }

    private fun buildRegisterRepository() {
        if (registerRepository == null)
            registerRepository = RegisterBiometryRepositoryImp()
        if (registerUseCase == null)
            registerUseCase = RegisterBiometryUseCase(registerRepository!!)
    }

    /**
     * Builds two independent pairs. Each use case wraps only the repository of its own version.
     */
    private fun buildAuthRepository() {
        if (authRepository == null)
            authRepository = AuthBiometryRepositoryImp()

        if (authRepositoryV2 == null)
            authRepositoryV2 = AuthBiometryV2RepositoryImp()

        if (authUseCase == null)
            authUseCase = BiometryAuthUseCase(authRepository!!)

        if (authUseCaseV2 == null)
            authUseCaseV2 = BiometryAuthV2UseCase(authRepositoryV2!!)
    }

    /**
     * Fills the result-register pair, which buildStatusAndAssessments also fills, so whichever
     * runs first creates the instances the other reuses.
     */
    private fun buildAssessmentsRepository() {
        if (resultRegisterRepository == null)
            resultRegisterRepository = GetResultRegisterRepositoryImp()
        if (resultRegisterUseCase == null)
            resultRegisterUseCase = GetResultUseCase(resultRegisterRepository!!)
    }

    /**
     * After this call every listed use case getter returns null until a builder method runs again.
     */
    fun clearInstance() {
        logsRepository = null
        logsUseCase = null

        sessionRepository = null
        sessionUseCase = null

        paramsRepository = null
        paramsUseCase = null

        statusRepository = null
        statusUseCase = null

        registerRepository = null
        registerUseCase = null

        authRepository = null
        authUseCase = null

        resultRegisterRepository = null
        resultRegisterUseCase = null
    }
}
