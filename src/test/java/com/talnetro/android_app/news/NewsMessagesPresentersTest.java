package com.talnetro.android_app.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.paging.PagedList;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;
import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.RxSchedulersDefault;
import com.talnetro.android_app.VersionSettings;
import com.talnetro.android_app.data.database.model.MyObjectBox;
import com.talnetro.android_app.data.database.repository.NewsLocalRepositoryImpl;
import com.talnetro.android_app.data.network.AccessTokenProvider;
import com.talnetro.android_app.data.network.BasicAuthInterceptor;
import com.talnetro.android_app.data.network.TimeoutInterceptor;
import com.talnetro.android_app.data.network.model.converter.TCryptoExchangeBundle;
import com.talnetro.android_app.data.network.model.general.TApiError;
import com.talnetro.android_app.data.network.model.news.TNewsCategory;
import com.talnetro.android_app.data.network.model.pages.TPagesBundle;
import com.talnetro.android_app.data.network.repository.AuthorizeRemoteRepository;
import com.talnetro.android_app.data.network.repository.ConverterRemoteRepository;
import com.talnetro.android_app.data.network.repository.MessagesRemoteRepository;
import com.talnetro.android_app.data.network.repository.NewsRemoteRepository;
import com.talnetro.android_app.data.network.repository.PagesRemoteRepository;
import com.talnetro.android_app.di.modules.ConverterModule;
import com.talnetro.android_app.di.modules.MessagesModule;
import com.talnetro.android_app.di.modules.NewsModule;
import com.talnetro.android_app.di.modules.NewsSearchModule;
import com.talnetro.android_app.di.modules.PageDetailsModule;
import com.talnetro.android_app.domain.mapper.DbNewsCategoriesToTNewsCategories;
import com.talnetro.android_app.domain.mapper.NewsBundleMapper;
import com.talnetro.android_app.domain.model.messages.DMessage;
import com.talnetro.android_app.domain.model.messages.DMessageBundle;
import com.talnetro.android_app.domain.model.news.DNewsItem;
import com.talnetro.android_app.domain.service.NewsService;
import com.talnetro.android_app.presentation.common.MvpDelegate;
import com.talnetro.android_app.presentation.common.MvpPresenter;
import com.talnetro.android_app.presentation.common.MvpViewLUE;
import com.talnetro.android_app.presentation.presenter.news.NewsSearchPresenter;
import com.talnetro.android_app.presentation.view.messages.MessagesView;
import com.talnetro.android_app.presentation.view.news.NewsSearchView;
import com.talnetro.android_app.presentation.view.news.NewsView;
import com.talnetro.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.function.BooleanSupplier;

import io.objectbox.BoxStore;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The news, messages, converter and info page presenters, made by their Dagger modules, against the
 * stand-in server, with views attached through MvpDelegate as the screens attach them. The client
 * is put together as RestApiModule does it (RestApiModule is out of the build until LogInActivity is
 * in), pointed at the server by VersionSettings' talnetro.server setting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewsMessagesPresentersTest {
    private StubServer server;
    private CurrentUser currentUser;
    private Retrofit retrofit;
    private final RxSchedulers schedulers = new RxSchedulersDefault();

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        System.setProperty("talnetro.server", "http://127.0.0.1:" + server.port());
        RxSharedPreferences prefs = RxSharedPreferences.create(RuntimeEnvironment.getApplication()
                .getSharedPreferences("pref_dao_v1", Context.MODE_PRIVATE));
        currentUser = new CurrentUser(prefs);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new BasicAuthInterceptor(new Tokens(), new Gson(), e -> { }, currentUser))
                .addInterceptor(new TimeoutInterceptor())
                .build();
        retrofit = new Retrofit.Builder().client(client).baseUrl(new VersionSettings(prefs).getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // The session a customer's login leaves.
        currentUser.setUserToken(retrofit.create(AuthorizeRemoteRepository.class)
                .authenticate("customer", "customer-pass").blockingFirst().token);
        currentUser.setUserId(101);
        currentUser.setUserRole(2);
        currentUser.setUserLocale("en");
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("talnetro.server");
    }

    private final class Tokens implements AccessTokenProvider {
        @Override public boolean isUserAuthorized() { return currentUser.hasToken(); }
        @Override public boolean isAdmin() { return false; }
        @Override public String getSessionToken() { return null; }
        @Override public String getUserAuthorization() { return currentUser.getUserToken(); }
        @Override public String getAdminAuthorization() { return null; }
        @Override public String getLangId() { return "2"; }
        @Override public boolean isCsrfTokenRequired() { return false; }
    }

    /** A screen's side of the presenter: what it was shown last. */
    private static class View<C, E> implements MvpViewLUE<C, E>, MvpDelegate.MvpDelegateListener<Object> {
        final MvpPresenter presenter;
        C content;
        E error;

        View(MvpPresenter presenter) {
            this.presenter = presenter;
        }

        void attach() {
            new MvpDelegate<>(this).attachView();
        }

        @Override public void showContent(C content) { this.content = content; }
        @Override public void showLoading() { }
        @Override public void showError(E error) { this.error = error; }
        @Override public Application getApplication2() { return RuntimeEnvironment.getApplication(); }
        @Override public MvpPresenter getPresenter() { return presenter; }
        @Override public Object createComponent() { return null; }
    }

    /** Runs the main looper while the server answers on Rx's io threads, until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static final class NewsScreen extends View<List<? extends TNewsCategory>, Boolean>
            implements NewsView, LifecycleOwner {
        final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
        PagedList<DNewsItem> news;

        NewsScreen(MvpPresenter presenter) {
            super(presenter);
            lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        }

        @Override public void showLoading(Boolean pullToRefresh) { }
        @Override public void showNews(PagedList<DNewsItem> items) { news = items; }
        @Override public void showError(Throwable throwable) { }
        @NonNull @Override public Lifecycle getLifecycle() { return lifecycle; }
    }

    private NewsService newsService(BoxStore store) {
        return new NewsService(retrofit.create(NewsRemoteRepository.class), new NewsLocalRepositoryImpl(store),
                currentUser, new Gson(), schedulers, new NewsBundleMapper(), new DbNewsCategoriesToTNewsCategories(new Gson()));
    }

    @Test
    public void newsListShowsTheServersNewsAndCategories() throws Exception {
        BoxStore store = MyObjectBox.builder().androidContext(RuntimeEnvironment.getApplication()).build();
        try {
            NewsService service = newsService(store);
            NewsScreen screen = new NewsScreen(new NewsModule(null).createNewsPresenter(service, currentUser, schedulers));
            screen.attach();

            // The list pages back from today a year at a time, past empty years, to the server's news.
            waitFor(() -> screen.content != null && screen.news != null && !screen.news.isEmpty());
            assertEquals(4, screen.content.size());
            assertEquals("Logistics", screen.content.get(1).getTitle());
            List<DNewsItem> news = screen.news.snapshot();
            assertEquals("New truck route", news.get(0).getTitle());
            assertEquals("Logistics", news.get(0).getCategory().getTitle());
            assertEquals("Spring prices", news.get(1).getTitle());
        } finally {
            store.close();
            store.deleteAllFiles();
        }
    }

    private static final class SearchScreen extends View<Object, Object> implements NewsSearchView, LifecycleOwner {
        final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
        PagedList<DNewsItem> news;

        SearchScreen(MvpPresenter presenter) {
            super(presenter);
            lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        }

        @Override public void showLoading(Boolean pullToRefresh) { }
        @Override public void showNews(PagedList<DNewsItem> items) { news = items; }
        @Override public void showError(Throwable throwable) { }
        @NonNull @Override public Lifecycle getLifecycle() { return lifecycle; }
    }

    @Test
    public void newsSearchFindsTheWordInTitles() throws Exception {
        BoxStore store = MyObjectBox.builder().androidContext(RuntimeEnvironment.getApplication()).build();
        try {
            NewsSearchPresenter presenter = new NewsSearchModule(null).createNewsSearchPresenter(newsService(store), currentUser);
            SearchScreen screen = new SearchScreen(presenter);
            screen.attach();
            presenter.search("TRUCK");
            waitFor(() -> screen.news != null && !screen.news.isEmpty());
            assertEquals(1, screen.news.snapshot().size());
            assertEquals("New truck route", screen.news.snapshot().get(0).getTitle());
        } finally {
            store.close();
            store.deleteAllFiles();
        }
    }

    private static final class MessagesScreen extends View<DMessageBundle, TApiError> implements MessagesView {
        DMessageBundle changed;

        MessagesScreen(MvpPresenter presenter) {
            super(presenter);
        }

        @Override public void showBundle(DMessageBundle bundle) { changed = bundle; }
        @Override public void showMessage(DMessage message) { }
        @Override public void showActionError(TApiError error) { this.error = error; }
        @Override public void showEmpty() { }
    }

    @Test
    public void messageOpenedIsMarkedRead() throws Exception {
        MessagesScreen screen = new MessagesScreen(new MessagesModule()
                .provideMessagesPresenter(retrofit.create(MessagesRemoteRepository.class), currentUser, schedulers));
        screen.attach();
        waitFor(() -> screen.content != null);
        // The customer's two messages, oldest first; the other customer's message is not among them.
        assertEquals(2, screen.content.getMessages().size());
        DMessage opened = screen.content.getMessages().get(0);
        assertEquals("Order confirmed", opened.getContent().getTittle());
        assertEquals("Orders", opened.getCategory().getTittleEng());
        assertFalse(opened.getRead());

        // What MessagesFragment does when it comes back from the details of an unread message.
        ((com.talnetro.android_app.presentation.presenter.messages.MessagesPresenter) screen.presenter)
                .readMessages(List.of(opened));
        waitFor(() -> screen.changed != null);
        assertTrue(screen.changed.getMessages().stream().allMatch(DMessage::getRead));
    }

    @Test
    public void converterShowsUsdForTheBtcAmount() throws Exception {
        View<TCryptoExchangeBundle, Boolean> screen = new View<>(new ConverterModule()
                .provideConverterPresenter(retrofit.create(ConverterRemoteRepository.class), schedulers));
        screen.attach();
        waitFor(() -> screen.content != null);
        assertEquals("60000.00", screen.content.getResult().getUSD().toPlainString());

        ((com.talnetro.android_app.presentation.presenter.converter.ConverterPresenter) screen.presenter)
                .updatePrice(0.5);
        waitFor(() -> screen.content != null && "30000.00".equals(screen.content.getResult().getUSD().toPlainString()));
        // Fees of 1.5 % and 0.5 % leave 29400.00.
        assertEquals("29400.00", screen.content.getResult().getUSD_get().toPlainString());
    }

    @Test
    public void infoPageShowsItsContent() throws Exception {
        View<TPagesBundle, TApiError> screen = new View<>(new PageDetailsModule(26)
                .createPageDetailsPresenter(retrofit.create(PagesRemoteRepository.class), schedulers, currentUser));
        screen.attach();
        waitFor(() -> screen.content != null);
        assertEquals("Logistics", screen.content.getResult().getRows().get(26).getTitle());
        assertTrue(screen.content.getResult().getRows().get(26).getContent().contains("Trucks leave"));
    }
}
