/*
 * Builds the networking stack. It provides an AccessTokenProvider that reads tokens from
 * CurrentUser on each call, and an OkHttpClient carrying auth, timeout and logging interceptors.
 * It also provides two Retrofit instances that target the regular and the web base URLs from
 * VersionSettings, plus one Retrofit-backed implementation per remote repository interface. A
 * revoked-access handler sends the user back to LogInActivity. Settings and user state flow into
 * the client and Retrofit builders, and each repository is a proxy made from whichever Retrofit
 * instance it receives.
 */
package com.talnetro.android_app.di.modules;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.VersionSettings;
import com.talnetro.android_app.data.network.AccessTokenProvider;
import com.talnetro.android_app.data.network.BasicAuthInterceptor;
import com.talnetro.android_app.data.network.TimeoutInterceptor;
import com.talnetro.android_app.data.network.model.general.TApiError;
import com.talnetro.android_app.data.network.model.general.TLanguages;
import com.talnetro.android_app.data.network.repository.AuthorizeRemoteRepository;
import com.talnetro.android_app.data.network.repository.BalanceRemoteRepository;
import com.talnetro.android_app.data.network.repository.CatalogRemoteRepository;
import com.talnetro.android_app.data.network.repository.ConverterRemoteRepository;
import com.talnetro.android_app.data.network.repository.DocumentsRemoteRepository;
import com.talnetro.android_app.data.network.repository.GeneralRemoteRepository;
import com.talnetro.android_app.data.network.repository.LogisticRemoteRepository;
import com.talnetro.android_app.data.network.repository.MarketRemoteRepository;
import com.talnetro.android_app.data.network.repository.MessagesRemoteRepository;
import com.talnetro.android_app.data.network.repository.NewsRemoteRepository;
import com.talnetro.android_app.data.network.repository.OrderRemoteRepository;
import com.talnetro.android_app.data.network.repository.OrderRemoteRepositoryWeb;
import com.talnetro.android_app.data.network.repository.PagesRemoteRepository;
import com.talnetro.android_app.data.network.repository.PreferencesRemoteRepository;
import com.talnetro.android_app.data.network.repository.PricesRemoteRepository;
import com.talnetro.android_app.data.network.repository.ProfileRemoteRepository;
import com.talnetro.android_app.data.network.repository.StatisticRemoteRepository;
import com.talnetro.android_app.data.network.repository.SupportRemoteRepository;
import com.talnetro.android_app.data.network.repository.ToolsRemoteRepository;
import com.talnetro.android_app.presentation.view.login.LogInActivity;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Dagger модуль предоставляет утилитные объекты для работы с REST API.
 */
public final class RestApiModule {

    AccessTokenProvider provideAccessTokenProvider(final VersionSettings versionSettings, final CurrentUser currentUser) {
        // The anonymous provider keeps the CurrentUser and VersionSettings references and reads
        // them on every call, so tokens that change after the provider is built are still picked
        // up.
        return new AccessTokenProvider() {
            @Override
            public String getUserAuthorization() {
                // The ex token wins when present. For example, a user holding both tokens sends
                // the ex token as user authorization, while the plain token is offered as admin
                // authorization below.
                return currentUser.hasExToken() ? currentUser.getExUserToken() : currentUser.getUserToken();
            }

            @Override
            public String getAdminAuthorization() {
                // Returns null unless isAdmin() holds, so callers must handle a missing admin
                // credential.
                return isAdmin() ? currentUser.getUserToken() : null;
            }

            @Override
            public String getSessionToken() {
                // Production settings select the web token and any other settings select the web
                // test token, evaluated at call time.
                return versionSettings.isProduction() ? currentUser.getWebToken() : currentUser.getWebTestToken();
            }

            @Override
            public boolean isCsrfTokenRequired() {
                // A CSRF token counts as required only while CurrentUser reports a web token.
                return currentUser.hasWebToken();
            }

            @Override
            public boolean isAdmin() {
                // Admin needs both tokens; a user with only the plain token is authorized but not
                // an admin.
                return currentUser.hasToken() && currentUser.hasExToken();
            }

            @Override
            public boolean isUserAuthorized() {
                return currentUser.hasToken() ;
            }

            @Override
            public String getLangId() {
                // Concatenating with the empty string turns the language id for the current locale
                // into its string form.
                return ""+TLanguages.getLangIdForCurLocale(currentUser.getCurrentLocale());
            }
        };
    }

    BasicAuthInterceptor.AccessRevokedErrorHandler provideAccessRevokedErrorHandler(final Context context) {
        // The Context captured here is the one later used to start LogInActivity when access is
        // revoked.
        return error -> redirectToLogin(context, error);
    }


    OkHttpClient provideApiClient(BasicAuthInterceptor basicAuthInterceptor, TimeoutInterceptor timeoutInterceptor) {
        // Starts from a default OkHttpClient and derives a builder from it, so OkHttp defaults
        // apply apart from the added interceptors.
        return addInterceptors(new OkHttpClient(), basicAuthInterceptor, timeoutInterceptor)
                .build();
    }

    String provideBaseUrl(VersionSettings versionSettings) {
        return versionSettings.getBaseUrl();
    }

    String provideBaseUrlWeb(VersionSettings versionSettings) {
        return versionSettings.getBaseUrlWeb();
    }

    Retrofit provideRetrofit(String baseUrl, OkHttpClient apiHttpClient) {
        // Gson converts request and response bodies, and the RxJava2 adapter lets repository
        // methods return Rx types.
        return new Retrofit.Builder()
                .client(apiHttpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    Retrofit provideRetrofitWeb(String baseUrlWeb, OkHttpClient apiHttpClient) {
        // Identical to provideRetrofit except for the base URL, so web calls get the same
        // converters and whatever interceptors the passed client carries.
        return new Retrofit.Builder()
                .client(apiHttpClient)
                .baseUrl(baseUrlWeb)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    ConverterRemoteRepository provideConverterRemoteRepository(Retrofit retrofit) {
        // Each provide...RemoteRepository method turns its interface into a Retrofit proxy whose
        // requests resolve against the base URL of the Retrofit instance it is given.
        return retrofit.create(ConverterRemoteRepository.class);
    }

    SupportRemoteRepository provideSupportRemoteRepository(Retrofit retrofit) {
        return retrofit.create(SupportRemoteRepository.class);
    }

    ToolsRemoteRepository provideToolsRemoteRepository(Retrofit retrofit) {
        return retrofit.create(ToolsRemoteRepository.class);
    }

    AuthorizeRemoteRepository provideAuthorizeRemoteRepository(Retrofit retrofit) {
        return retrofit.create(AuthorizeRemoteRepository.class);
    }

    BalanceRemoteRepository provideBalanceRemoteRepository(Retrofit retrofit) {
        return retrofit.create(BalanceRemoteRepository.class);
    }

    CatalogRemoteRepository provideCatalogRemoteRepository(Retrofit retrofit) {
        return retrofit.create(CatalogRemoteRepository.class);
    }

    DocumentsRemoteRepository provideDocumentsRemoteRepository(Retrofit retrofit) {
        return retrofit.create(DocumentsRemoteRepository.class);
    }

    GeneralRemoteRepository provideGeneralRemoteRepository(Retrofit retrofit) {
        return retrofit.create(GeneralRemoteRepository.class);
    }

    LogisticRemoteRepository provideLogisticRemoteRepository(Retrofit retrofit) {
        return retrofit.create(LogisticRemoteRepository.class);
    }

    MarketRemoteRepository provideMarketRemoteRepository(Retrofit retrofit) {
        return retrofit.create(MarketRemoteRepository.class);
    }

    MessagesRemoteRepository provideMessagesRemoteRepository(Retrofit retrofit) {
        return retrofit.create(MessagesRemoteRepository.class);
    }

    NewsRemoteRepository provideNewsRemoteRepository(Retrofit retrofit) {
        return retrofit.create(NewsRemoteRepository.class);
    }

    OrderRemoteRepository provideOrderRemoteRepository(Retrofit retrofit) {
        return retrofit.create(OrderRemoteRepository.class);
    }

    OrderRemoteRepositoryWeb provideOrderRemoteRepositoryWeb(Retrofit retrofit) {
        // Built like the other repositories from the Retrofit passed in; whether that is the web
        // instance depends on the binding that supplies it.
        return retrofit.create(OrderRemoteRepositoryWeb.class);
    }

    PagesRemoteRepository providePagesRemoteRepository(Retrofit retrofit) {
        return retrofit.create(PagesRemoteRepository.class);
    }

    PreferencesRemoteRepository providePreferencesRemoteRepository(Retrofit retrofit) {
        return retrofit.create(PreferencesRemoteRepository.class);
    }

    PricesRemoteRepository providePricesRemoteRepository(Retrofit retrofit) {
        return retrofit.create(PricesRemoteRepository.class);
    }

    ProfileRemoteRepository provideProfileRemoteRepository(Retrofit retrofit) {
        return retrofit.create(ProfileRemoteRepository.class);
    }

    StatisticRemoteRepository provideStatisticRemoteRepository(Retrofit retrofit) {
        return retrofit.create(StatisticRemoteRepository.class);
    }

    private static OkHttpClient.Builder addInterceptors(
            OkHttpClient client,
            BasicAuthInterceptor authInterceptor,
            TimeoutInterceptor timeoutInterceptor) {
        // newBuilder copies the base client's settings, so the built client keeps its defaults and
        // adds only the interceptors below.
        OkHttpClient.Builder builder = client.newBuilder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(RestApiModule::logRetrofitMessage);
        // The level is fixed when the client is built. It is BODY only if the "RETROFIT 2" tag is
        // loggable at DEBUG at that moment, otherwise NONE, so nothing is logged.
        loggingInterceptor.setLevel(Log.isLoggable("RETROFIT 2", Log.DEBUG)
                ? HttpLoggingInterceptor.Level.BODY
                : HttpLoggingInterceptor.Level.NONE);

        // OkHttp runs application interceptors in the order they are added: auth, then timeout,
        // then logging. The logger therefore sees requests after the first two have changed them.
        builder.addInterceptor(authInterceptor);
        builder.addInterceptor(timeoutInterceptor);
        builder.addInterceptor(loggingInterceptor);
        return builder;
    }


    private static void logRetrofitMessage(String message) {
       // Uses the same tag that decides the logging level, so the level and the output stay
       // consistent.
       Log.d("RETROFIT 2", message);
    }

    private static void redirectToLogin(Context context, TApiError e) {
        Intent intent = new Intent(context, LogInActivity.class);
        // The TApiError travels under the "invalid_token" extra so that LogInActivity can read why
        // the user was sent back.
        intent.putExtra("invalid_token", e);
        // NEW_TASK is needed to start an activity from a non-Activity Context, and CLEAR_TOP
        // removes activities stacked above an existing LogInActivity in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
