/*
 * Drives two account switches for a manager: logging in as a chosen user, and returning to the
 * manager account. Each switch reports through its own state flow. loginAsUser asks the mobile
 * server, then the production web endpoint, then the test web endpoint, one after the other. It
 * checks their failures in a fixed order and stores the mobile login result only when none failed.
 * backToAdmin calls the back-to-manager endpoint on both web servers, then clears the switched
 * user's data and refreshes the push token. Both run on the IO dispatcher in viewModelScope and
 * move their state from Loading to Error or Success.
 */
package com.talnetro.android_app.presentation.view.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.VersionSettings
import com.talnetro.android_app.data.database.DbUtils
import com.talnetro.android_app.data.network.model.auth.AuthAsUserResultResponse
import com.talnetro.android_app.data.network.model.auth.GadgetResultResponse
import com.talnetro.android_app.data.network.model.general.TApiError
import com.talnetro.android_app.data.network.model.general.TLanguages
import com.talnetro.android_app.data.network.model.general.TLoginResponse
import com.talnetro.android_app.data.network.model.general.getApiError
import com.talnetro.android_app.data.network.model.general.getGadgetErrorOrNull
import com.talnetro.android_app.data.network.model.general.getTApiErrorOrDefault
import com.talnetro.android_app.data.network.repository.AuthorizeRemoteRepository
import com.talnetro.android_app.domain.caches.MarketCacheManager
import com.talnetro.android_app.domain.service.GeneralService
import com.talnetro.android_app.domain.service.ToolsService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import kotlin.time.Duration.Companion.seconds
import timber.log.Timber

/**
 * All collaborators are injected, and user data is written only through currentUser, so the
 * ViewModel itself holds no session fields beyond the two state flows.
 */
class LogInAsUserViewModel(
    private val currentUser: CurrentUser,
    private val authorizeRemoteRepository: AuthorizeRemoteRepository,
    private val versionSettings: VersionSettings,
    private val toolsService: ToolsService,
    private val generalService: GeneralService,
    private val marketCacheManager: MarketCacheManager
) : ViewModel() {

    companion object {
        /**
         * Debounce window in seconds, turned into a Duration with .seconds for both exposed flows.
         */
        private const val INPUT_DEBOUNCE = 1
    }

    /**
     * Private source for login state, written only by loginAsUser; as a StateFlow it ignores a
     * write equal to the current value.
     */
    private val mLoginState = MutableStateFlow<OperationState>(OperationState.Idle)

    /**
     * A state reaches collectors only after staying unchanged for one second. For example, Loading
     * at 0 s followed by Success at 0.4 s delivers only Success, at about 1.4 s. The initial Idle
     * also arrives one second after collection starts.
     */
    @OptIn(FlowPreview::class)
    val loginStateFlow: Flow<OperationState> = mLoginState.debounce(INPUT_DEBOUNCE.seconds)

    /**
     * Back-to-manager state, written only by backToAdmin and exposed with the same one-second
     * debounce.
     */
    private val mBackToAdminState = MutableStateFlow<OperationState>(OperationState.Idle)

    @OptIn(FlowPreview::class)
    val backToAdminStateFlow: Flow<OperationState> = mBackToAdminState.debounce(INPUT_DEBOUNCE.seconds)

    //Повертаёмось до адміна

    private suspend fun requestBackToManager(domain: String): GadgetResultResponse {
        // Appends the endpoint path to the given base domain and waits for the first value the
        // repository's publisher emits. first() throws if the publisher fails or completes empty,
        // and the caller's catch handles that.
        return authorizeRemoteRepository.getGadget(
            "$domain/api/gadgets/user/back_to_manager/"
        ).asFlow().first()
    }

    /**
     * Each call launches an independent coroutine, so overlapping calls all write the same
     * back-to-manager state.
     */
    fun backToAdmin() {
        // The handler covers anything thrown outside the try blocks, such as from the cleanup
        // calls, and turns it into an Error state.
        viewModelScope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
                Timber.tag("LogInAsUserViewModel").e(throwable, "Error while back to admin")
                mBackToAdminState.value = OperationState.Error(error = getTApiErrorOrDefault(throwable))
            }
        ) {
            mBackToAdminState.value = OperationState.Loading

            var prodWebResponse: GadgetResultResponse? = null
            var prodWebError: TApiError? = null

            // A response whose errors list has a first entry counts as a failure carrying that
            // message. Null or empty errors count as success.
            try {
                val result = requestBackToManager(versionSettings.endpointWebProd)
                val errorsFirst = result.errors?.firstOrNull()

                if (errorsFirst != null) {
                    prodWebResponse = null
                    prodWebError = TApiError(errorsFirst.msg)
                } else {
                    prodWebResponse = result
                    prodWebError = null
                }
            } catch (err: Exception) {
                Timber.tag("LogInAsUserViewModel").e(err, "Error while back to admin")
                prodWebResponse = null
                prodWebError = getApiError(getGadgetErrorOrNull(err))
            }

            // The test endpoint is called only after the production call has finished, whether
            // that call succeeded or failed.
            var testWebResponse: GadgetResultResponse? = null
            var testWebError: TApiError? = null
            try {
                val result = requestBackToManager(versionSettings.endpointWebTest)
                val errorsFirst = result.errors?.firstOrNull()

                if (errorsFirst != null) {
                    testWebResponse = null
                    testWebError = TApiError(errorsFirst.msg)
                } else {
                    testWebResponse = result
                    testWebError = null
                }
            } catch (err: Exception) {
                Timber.tag("LogInAsUserViewModel").e(err, "Error while back to admin")
                testWebResponse = null
                testWebError = getApiError(getGadgetErrorOrNull(err))
            }

            // помилки
            if (prodWebError != null) {
                // A production failure ends the coroutine before any cleanup, leaving the stored
                // user data untouched.
                mBackToAdminState.value = OperationState.Error(error = prodWebError)
                return@launch
            }

            // все нормально виконуємо вихід
            currentUser.clearExUserData()
            // clear FCM token
            toolsService.deleteFCMToken()
            // refreshFcmToken runs after deleteFCMToken and after the switched user's data has
            // been cleared.
            toolsService.refreshFcmToken()
            // Setting the market filter to null drops any filter chosen before the switch.
            marketCacheManager.setMarketFilter(null)
            // Success is set only after every cleanup call returned without throwing.
            mBackToAdminState.value = OperationState.Success
        }
    }

    //Увійти як юзер

    private fun saveLoginResult(result: TLoginResponse.Result) {
        // clear FCM token
        toolsService.deleteFCMToken()

        // Зберігаємо дані юзера
        with(currentUser) {
            // Old user data and all database entities in the application's box store are cleared
            // before the new token and profile values are set.
            clearExUserData()
            DbUtils.clearAllEntities(TalneTroApplication.getBoxStore())
            setExUserToken(result.token)
            setExUserLocale(TLanguages.getLocaleForLangId(result.langId.toInt()))
            setExUserName(result.name)
            setExUserRole(result.roleId.toInt())
            setExUserMaster(result.isMaster)
            setExUserId(result.userId)
            setExUserWithRefrigerator(result.withRefrigerator)
            // expirePermissions runs after every new field is set. updatePermissions follows
            // outside the block, once the new user's values are in place.
            expirePermissions()
        }

        generalService.updatePermissions()

        // refresh FCM token
        toolsService.refreshFcmToken()

        // Same filter reset as in backToAdmin, so both directions of the switch start without a
        // market filter.
        marketCacheManager.setMarketFilter(null)
    }

    private suspend fun requestLoginAsUserWeb(
        domain: String,
        firmId: Int?,
        firmUserId: Int?
    ): AuthAsUserResultResponse {
        // The firm and firm-user ids may be null and are passed unchanged to the manager-on-user
        // endpoint under the given domain.
        return authorizeRemoteRepository.authenticateAsUser(
            "$domain/api/gadgets/user/manager_on_user/",
            firmId, firmUserId
        ).asFlow().first()
    }

    /**
     * login goes only to the mobile server; firmId and firmUserId go only to the two web
     * endpoints.
     */
    fun loginAsUser(login: String?, firmId: Int?, firmUserId: Int?) {
        viewModelScope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
                Timber.tag("LogInAsUserViewModel").e(throwable, "Error while login")
                mLoginState.value = OperationState.Error(error = getTApiErrorOrDefault(throwable))
            }
        ) {
            // Loading is set before any request; because of the debounce, a fast run may never
            // show it to collectors.
            mLoginState.value = OperationState.Loading

            var mobileResult: TLoginResponse.Result? = null
            var mobileError: TApiError? = null

            try {
                // A null login is sent as an empty string. A failure here is kept for later
                // instead of stopping the web calls.
                val result = authorizeRemoteRepository.authenticateAdmin(login ?: "").asFlow().first()

                mobileResult = result
                mobileError = null
            } catch (err: Exception) {
                Timber.tag("LogInAsUserViewModel").e(err, "Error while login to mobile server")
                mobileResult = null
                mobileError = getTApiErrorOrDefault(err)
            }

            // Both web requests always run after the mobile call, whatever the earlier results
            // were.
            var prodWebResponse: AuthAsUserResultResponse? = null
            var prodWebError: TApiError? = null

            try {
                val result = requestLoginAsUserWeb(versionSettings.endpointWebProd, firmId, firmUserId)

                prodWebResponse = result
                prodWebError = null
            } catch (err: Exception) {
                Timber.tag("LogInAsUserViewModel").e(err, "Error while login to web prod server")
                prodWebResponse = null
                prodWebError = getApiError(getGadgetErrorOrNull(err))
            }

            var testWebResponse: AuthAsUserResultResponse? = null
            var testWebError: TApiError? = null

            try {
                val result = requestLoginAsUserWeb(versionSettings.endpointWebTest, firmId, firmUserId)

                testWebResponse = result
                testWebError = null
            } catch (err: Exception) {
                Timber.tag("LogInAsUserViewModel").e(err, "Error while login to web test server")
                testWebResponse = null
                testWebError = getApiError(getGadgetErrorOrNull(err))
            }

            // помилки
            if (mobileError != null) {
                // Thrown errors are checked first, in the order mobile, production, test, and only
                // the first one found is reported. For example, if mobile succeeds and both web
                // calls fail, the production error is shown.
                mLoginState.value = OperationState.Error(error = mobileError)
                return@launch
            }

            if (prodWebError != null) {
                mLoginState.value = OperationState.Error(error = prodWebError)
                return@launch
            }

            if (testWebError != null) {
                mLoginState.value = OperationState.Error(error = testWebError)
                return@launch
            }

            // помилки в результатах
            if (prodWebResponse != null) {
                // Next, a production response that arrived but lists errors fails the login with
                // its first message.
                val errorsFirst = prodWebResponse.errors?.firstOrNull()
                val errorsMsg = errorsFirst?.msg

                if (errorsMsg != null) {
                    mLoginState.value = OperationState.Error(error = TApiError(errorsMsg))
                    return@launch
                }
            }

            if (testWebResponse != null) {
                // The test response is checked the same way, only after the production response
                // passed.
                val errorsFirst = testWebResponse.errors?.firstOrNull()
                val errorsMsg = errorsFirst?.msg

                if (errorsMsg != null) {
                    mLoginState.value = OperationState.Error(error = TApiError(errorsMsg))
                    return@launch
                }
            }

            // Reached only when all three calls succeeded. The login data is saved before Success
            // is set, so collectors react after the new user is stored.
            mobileResult?.let(::saveLoginResult)
            mLoginState.value = OperationState.Success
        }
    }

    /**
     * Idle is only the initial value; each run of either operation moves its state to Loading and
     * then to Error or Success.
     */
    sealed class OperationState {
        data object Idle : OperationState()

        data object Loading : OperationState()

        data class Error(val error: TApiError) : OperationState()

        data object Success : OperationState()
    }
}
