/*
 * Drives the bottom-tab screen's background work, all of it started from the constructor and run
 * on the IO dispatcher in the view model's scope. It prepares the app (permissions, token refresh,
 * order catalogs) and compares the latest published version with a fixed number. For logged-in
 * users it mirrors balance and market streams into state flows, and for non-guest sessions it
 * polls user data every minute. Screens read one-shot events (errors, update prompts) from two
 * channels and the latest balance and market values from two state flows.
 */
package com.talnetro.android_app.presentation.view.main.tabs

import androidx.core.util.Pair
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.VersionSettings
import com.talnetro.android_app.data.network.model.auth.UserDataWEB
import com.talnetro.android_app.data.network.model.auth.isGuest
import com.talnetro.android_app.data.network.model.balance.TCurrentBalance
import com.talnetro.android_app.data.network.model.general.TApiError
import com.talnetro.android_app.data.network.model.general.TApiErrorType
import com.talnetro.android_app.data.network.repository.AuthorizeRemoteRepository
import com.talnetro.android_app.domain.service.BalanceService
import com.talnetro.android_app.domain.service.GeneralService
import com.talnetro.android_app.domain.service.MarketService
import com.talnetro.android_app.domain.service.OrdersService
import com.talnetro.android_app.domain.service.ToolsService
import com.talnetro.android_app.domain.service.ext.cacheCatalogs
import com.talnetro.android_app.presentation.view.utils.VersionChecker
import com.talnetro.android_app.utils.isGuestSession
import com.talnetro.android_app.utils.isLoggedIn
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.reactive.asFlow
import kotlin.time.Duration.Companion.minutes
import timber.log.Timber

class BottomTabsViewModel(
    private val authRepository: AuthorizeRemoteRepository,
    private val balanceService: BalanceService,
    private val marketService: MarketService,
    private val generalService: GeneralService,
    private val toolsService: ToolsService,
    private val ordersService: OrdersService,
    private val versionSettings: VersionSettings,
    private val currentUser: CurrentUser
) : ViewModel() {

    companion object

    /**
     * The buffered channel drops its oldest event when full, so sends do not suspend. As a
     * received flow, each event reaches only one collector. A null element means an incomplete
     * session rather than an API error.
     */
    private val errorChannel = Channel<TApiError?>(Channel.BUFFERED, BufferOverflow.DROP_OLDEST)
    val errorFlow: Flow<TApiError?> = errorChannel.receiveAsFlow()

    private val updateChannel = Channel<Unit>(Channel.BUFFERED, BufferOverflow.DROP_OLDEST)
    val updateFlow: Flow<Unit> = updateChannel.receiveAsFlow()

    /**
     * Stays null until the first balance arrives, and stays null for users who are not logged in.
     */
    private val balanceState = MutableStateFlow<Pair<TCurrentBalance, Int>?>(null)
    val balanceFlow: StateFlow<Pair<TCurrentBalance, Int>?> = balanceState.asStateFlow()

    private val marketState = MutableStateFlow<kotlin.Pair<Boolean, Int>?>(null)
    val marketFlow: StateFlow<kotlin.Pair<Boolean, Int>?> = marketState.asStateFlow()

    /**
     * Every call here launches independent coroutines, so they run concurrently. The login and
     * guest checks are evaluated once, at construction, and are not repeated if the session
     * changes later.
     */
    init {
        prepareApp()
        checkVersion()

        subscribeToBalance()
        subscribeToMarket()
        subscribeToUserDataWEB()
    }

    private suspend fun refreshOrders() {
        if (!currentUser.isLoggedIn()) return
        ordersService.cacheCatalogs()
    }

    private fun prepareApp() {
        // The steps run in sequence, so an exception in one skips the steps after it; the handler
        // only logs it.
        viewModelScope.launch(
            Dispatchers.IO +
                    CoroutineExceptionHandler { _, e ->
                        Timber.e(e, "Error while preparing app")
                    }
        ) {
            // An incomplete session is reported as an error event instead of preparing the app
            if (!currentUser.isCloseLogin && currentUser.isTokenIncomplete) {
                // Returning early skips permissions, token refresh and order caching for this
                // session.
                errorChannel.send(null)
                return@launch
            }

            generalService.updatePermissionsSuspend()
            toolsService.refreshTokenIfStale()
            refreshOrders()
        }
    }

    private fun checkVersion() {
        viewModelScope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, e ->
                Timber.e(e, "Error while checking app")
            }) {
            // Takes the first emitted value and strips every dot from its string form, e.g.
            // "5.3.0" becomes "530".
            val latestVersion = VersionChecker.getLatestVersion()
                .asFlow()
                .first()
                .toString()
                .replace(".", "")

            // A value that is not all digits after stripping, such as "5.3.0-beta", ends the check
            // silently.
            val latestVersionNumber = latestVersion.toIntOrNull() ?: return@launch
            // For "5.3.0" (530), an update event is sent; for "5.2.0" (520), nothing is sent.
            if (521 < latestVersionNumber) {
                updateChannel.send(Unit)
            }
        }
    }

    private fun subscribeToBalance() {
        if (!currentUser.isLoggedIn()) {
            return
        }

        // Because catch comes after onEach, an error ends the subscription and the state keeps its
        // last value.
        balanceService.getBalanceFlow(userId = currentUser.currentUserId)
            .onEach { balanceState.value = it }
            .catch { t -> Timber.e(t, "Error while getting balance") }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)
    }

    private fun subscribeToMarket() {
        if (!currentUser.isLoggedIn()) {
            return
        }

        marketService.getMarketIsOnlineAndCountFlow(userId = currentUser.currentUserId)
            .onEach { marketState.value = it }
            .catch { t -> Timber.e(t, "Error while getting market") }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)
    }

    /**
     * Guest sessions skip polling entirely.
     */
    private fun subscribeToUserDataWEB() {
        if (currentUser.isGuestSession()) {
            return
        }

        // Polls the user data once a minute while the scope is active
        flow<UserDataWEB> {
            // The loop ends when the scope is cancelled, and the delay is also cancellable.
            while (currentCoroutineContext().isActive) {
                emit(
                    authRepository
                        .fetchUserData("${versionSettings.prodDomain}/api/gadgets/user/user_data/")
                        .asFlow()
                        .first()
                )
                delay(1.minutes)
            }
        }
            .onEach {
                // A user who is logged in locally but reported as a guest by the server gets a
                // NotAuthorizedError. This repeats on every poll while the mismatch lasts.
                if (currentUser.isLoggedIn()
                    && it.result?.isGuest == true
                ) {
                    errorChannel.send(
                        TApiError(TApiErrorType.NotAuthorizedError.type, null)
                    )
                }
            }
            .catch { t -> Timber.e(t, "Error while getting user data") }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)
    }

    /**
     * Only logs; the coroutines launched above are cancelled with the view model's scope.
     */
    override fun onCleared() {
        super.onCleared()

        Timber.tag("BottomTabsViewModel").d("onCleared")
    }
}
