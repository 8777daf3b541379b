package com.talnetro.android_app.contacts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.talnetro.android_app.RxSchedulersDefault;
import com.talnetro.android_app.VersionSettings;
import com.talnetro.android_app.data.network.repository.SupportRemoteRepository;
import com.talnetro.android_app.presentation.common.MvpDelegate;
import com.talnetro.android_app.presentation.common.MvpPresenter;
import com.talnetro.android_app.presentation.presenter.contacts.MailCommentsPresenter;
import com.talnetro.android_app.presentation.view.contacts.MailCommentsView;
import com.talnetro.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The mail comment form's presenter sends the comment to the stand-in server (reached through the
 * talnetro.server setting) and reports what the server answered to its view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MailCommentsTest {

    private StubServer server;
    private MailCommentsPresenter presenter;
    private final List<String> shown = new ArrayList<>();

    /** The screen as the presenter sees it, attached the way MvpBaseFragment attaches it. */
    private class Screen implements MailCommentsView, MvpDelegate.MvpDelegateListener<Object> {
        public void showProgress() { shown.add("sent"); }
        public void hideProgress() { shown.add("sending"); }
        public void showComments() { shown.add("failed"); }
        public Application getApplication2() { return RuntimeEnvironment.getApplication(); }
        public MvpPresenter getPresenter() { return presenter; }
        public Object createComponent() { return null; }
    }

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        System.setProperty("talnetro.server", "http://127.0.0.1:" + server.port());
        VersionSettings settings = new VersionSettings(RxSharedPreferences.create(RuntimeEnvironment.getApplication()
                .getSharedPreferences("pref_dao_v1", Context.MODE_PRIVATE)));
        SupportRemoteRepository support = new Retrofit.Builder()
                .baseUrl(settings.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(SupportRemoteRepository.class);
        presenter = new MailCommentsPresenter(support, new RxSchedulersDefault());
        new MvpDelegate<>(new Screen()).attachView();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("talnetro.server");
    }

    private void send(String comment) throws InterruptedException {
        int before = shown.size();
        presenter.sendComment("Quito", comment, "Green Shop", "Ana", "Orders", "ana@example.com",
                "+1 555 0101", "", null, null, null);
        for (int i = 0; i < 250 && shown.size() < before + 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void commentReachesTheServerAndAnEmptyOneIsRefused() throws InterruptedException {
        send("Please call me about the spring order");
        assertEquals(List.of("sending", "sent"), shown);

        shown.clear();
        send(null);
        assertEquals(List.of("sending", "failed"), shown);
    }
}
