/*
 * Runs sign-in and sign-out for the login screen and publishes progress as LogInState. One login
 * call makes three authentication requests in sequence (mobile API, production web, test web) on
 * the IO dispatcher, and each outcome is held as a Result. When the mobile and production web
 * logins both succeed, the session and web CSRF tokens are written into CurrentUser. The test web
 * login may fail without blocking sign-in. logOut clears the user and the local entity store.
 */
package com.talnetro.android_app.presentation.view.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.VersionSettings
import com.talnetro.android_app.data.database.DbUtils
import com.talnetro.android_app.data.network.model.auth.AuthResultResponse
import com.talnetro.android_app.data.network.model.general.TLanguages
import com.talnetro.android_app.data.network.model.general.TLoginResponse
import com.talnetro.android_app.data.network.repository.AuthorizeRemoteRepository
import com.talnetro.android_app.domain.service.GeneralService
import com.talnetro.android_app.domain.service.ToolsService
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.reactive.asFlow
import timber.log.Timber

class LogInViewModel(
    private val authApi: AuthorizeRemoteRepository,
    private val generalService: GeneralService,
    private val toolsService: ToolsService,
    private val versionSettings: VersionSettings,
    private val currentUser: CurrentUser
) : ViewModel() {

    // State flow
    private val stateFlow = MutableStateFlow<LogInState>(LogInState.Idle)
    /**
     * sample emits only the latest value at each one-second tick, and only if a new value arrived
     * since the last tick, so a short Loading followed quickly by Success or Error can be skipped
     * by observers.
     */
    val sampledState = stateFlow.sample(1.seconds)


    /**
     * User fields are written first, then the local entity store is cleared and permissions are
     * expired and reloaded, so reloaded permissions follow the new user rather than cached data;
     * the same language id sets both user and log locale.
     */
    private fun saveUserSession(serverResponse: TLoginResponse.Result) {
        currentUser.userToken = serverResponse.token
        currentUser.userLocale = TLanguages.getLocaleForLangId(serverResponse.langId.toInt())
        currentUser.userLogLocale = TLanguages.getLocaleForLangId(serverResponse.langId.toInt())
        currentUser.userName = serverResponse.name
        currentUser.userRole = serverResponse.roleId.toInt()
        currentUser.userIsMaster = serverResponse.isMaster
        currentUser.userId = serverResponse.userId
        currentUser.userWithRefrigerator = serverResponse.withRefrigerator
        DbUtils.clearAllEntitiesAlt(TalneTroApplication.getBoxStore())
        currentUser.expirePermissions()
        generalService.updatePermissions()
        toolsService.refreshTokenIfStale()
    }

    private fun storeCsrfToken(
        serverResponseWEB: AuthResultResponse,
        serverResponseWEBTest: AuthResultResponse?
    ) {
        currentUser.webToken = serverResponseWEB.result?.csrfToken
        // If the test web login failed, or returned no result, the test token falls back to the
        // production CSRF token.
        currentUser.webTestToken =
            serverResponseWEBTest?.result?.csrfToken ?: serverResponseWEB.result?.csrfToken
    }

    private suspend fun loginWeb(
        domain: String,
        login: String,
        password: String
    ): AuthResultResponse {
        // The path is appended directly to domain, so a domain ending in a slash gives a double
        // slash.
        val serverURLLoginWEB2 =
            "$domain/api/gadgets/user/user_login/"
        // asFlow().first() suspends until the publisher emits its first item; an empty publisher
        // throws NoSuchElementException, which the caller treats as a failed login.
        return authApi
            .authenticateWithEmail(
                serverURLLoginWEB2,
                login,
                password,
                "android"
            )
            .asFlow()
            .first()
    }

    fun login(name: String, password: String) {
        // Handle exceptions
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Timber.tag("LogInViewModel").e(throwable, "Error while login")
            // Catches anything thrown inside the launched coroutine, including the getOrThrow
            // calls below, and turns it into an Error state.
            stateFlow.update { LogInState.Error(throwable) }
        }

        // Launch coroutine
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            stateFlow.update { LogInState.Loading }

            // Each request has its own try/catch, so a failed mobile login still lets both web
            // logins run before the outcome is decided.
            val mobileServerResponse: Result<TLoginResponse.Result> = try {
                Result.success(
                    authApi
                        .authenticate(name, password)
                        .asFlow()
                        .first()
                )
            } catch (e: Exception) {
                Timber.tag("LogInViewModel").e(e, "Error while login")
                Result.failure(e)
            }
            Timber.tag("LogInViewModel").d("mobileServerResponse: $mobileServerResponse")

            val prodWebServerResponse: Result<AuthResultResponse> = try {
                Result.success(
                    loginWeb(
                        versionSettings.endpointWebProd,
                        name,
                        password
                    )
                )
            } catch (e: Exception) {
                Timber.tag("LogInViewModel").e(e, "Error while loginWEB pro")
                Result.failure(e)
            }
            Timber.tag("LogInViewModel").d("webServerResponse: $prodWebServerResponse")

            val testWebServerResponse: Result<AuthResultResponse> = try {
                Result.success(
                    loginWeb(
                        versionSettings.endpointWebTest,
                        name,
                        password
                    )
                )
            } catch (e: Exception) {
                Timber.tag("LogInViewModel").e(e, "Error while loginWEB test")
                Result.failure(e)
            }
            Timber.tag("LogInViewModel").d("webTestServerResponse: $testWebServerResponse")

            // If both mobile and production web failed, production's Error replaces mobile's here,
            // then mobile's getOrThrow rethrows and the handler sets Error back to the mobile
            // exception.
            if (mobileServerResponse.isFailure) stateFlow.update {
                LogInState.Error(requireNotNull(mobileServerResponse.exceptionOrNull()))
            }
            if (prodWebServerResponse.isFailure) stateFlow.update {
                LogInState.Error(requireNotNull(prodWebServerResponse.exceptionOrNull()))
            }

            // A failed mobile or prod web result throws here, and the exception handler then
            // sets Error again. A prod web failure throws before saveUserSession runs.
            with(mobileServerResponse.getOrThrow()) {
                val prodWebResult = prodWebServerResponse.getOrThrow()
                saveUserSession(this)
                storeCsrfToken(
                    serverResponseWEB = prodWebResult,
                    serverResponseWEBTest = testWebServerResponse.getOrNull()
                )

                // Success carries the same role id that saveUserSession stored, converted to Int.
                stateFlow.update { LogInState.Success(roleId.toInt()) }
            }
        }
    }

    /**
     * The FCM token is deleted before currentUser is cleared, and all database entities are
     * removed afterwards with clearAllEntities, not the Alt variant used at login.
     */
    fun logOut() {
        toolsService.deleteFCMToken()
        currentUser.clearAll()
        DbUtils.clearAllEntities(TalneTroApplication.getBoxStore())
    }

    companion object;

    /*
     * LogInState
     */
    sealed class LogInState {
        /**
         * Initial state of stateFlow before any login attempt.
         */
        data object Idle : LogInState()

        /**
         * Holds the exception from whichever request or step failed last.
         */
        data class Error(val error: Throwable) : LogInState()

        data object Loading : LogInState()

        /**
         * role is the numeric role id from the mobile login response.
         */
        data class Success(val role: Int) : LogInState()
    }
}
