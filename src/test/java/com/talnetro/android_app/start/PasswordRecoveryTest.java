/*
 * Drives the mail-restore presenter through the Retrofit support interface against the local
 * server, with the test itself as the view. Each show* callback appends a word to shown, so the
 * assertions read the sequence of view updates. The three requests run in order and share one
 * preferences store, so the second request's success is recorded there and the third request finds
 * it.
 */
package com.talnetro.android_app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.RxSchedulersDefault;
import com.talnetro.android_app.VersionSettings;
import com.talnetro.android_app.data.network.repository.SupportRemoteRepository;
import com.talnetro.android_app.di.modules.MailRestoreModule;
import com.talnetro.android_app.presentation.common.MvpDelegate;
import com.talnetro.android_app.presentation.common.MvpPresenter;
import com.talnetro.android_app.presentation.presenter.contacts.MailRestorePresenter;
import com.talnetro.android_app.presentation.view.contacts.MailRestoreView;
import com.talnetro.stubserver.StubServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Password recovery from the login screen: RestoreFragment's presenter against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PasswordRecoveryTest implements MailRestoreView, MvpDelegate.MvpDelegateListener<Object> {
    /**
     * Words appended by the view callbacks, in call order. The list is cleared before each
     * request, so the size checks count only that request's updates.
     */
    private final List<String> shown = new ArrayList<>();
    private StubServer server;
    private MailRestorePresenter presenter;

    /**
     * Runs even when an assertion fails, so the server started inside the test is stopped when the
     * test ends.
     */
    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aRequestIsSentAtMostOnceADayAndAFailureShowsTheError() throws Exception {
        server = AppDriver.startServer();
        // CurrentUser and VersionSettings read the same preferences file, so the base URL and the
        // record of sent requests come from one store.
        RxSharedPreferences prefs = RxSharedPreferences.create(RuntimeEnvironment.getApplication()
                .getSharedPreferences("pref_dao_v1", Context.MODE_PRIVATE));
        CurrentUser currentUser = new CurrentUser(prefs);
        SupportRemoteRepository support = new Retrofit.Builder().baseUrl(new VersionSettings(prefs).getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(SupportRemoteRepository.class);
        presenter = new MailRestoreModule().createPresenter(support, new RxSchedulersDefault(), currentUser);
        // The delegate reaches the presenter through getPresenter, so presenter must be set before
        // this line.
        new MvpDelegate<>(this).attachView();

        // An empty mail address. The test expects progress followed by the error view, and waits
        // for both updates because the reply arrives asynchronously.
        presenter.sendRestoreRequest("GS", "", null, "", null, 2);
        assertTrue(AppDriver.waitFor(() -> shown.size() == 2, 10));
        assertEquals(List.of("sending", "error"), shown);

        shown.clear();
        // A valid address. The test expects progress then success, and CurrentUser must now hold a
        // positive sent-request value.
        presenter.sendRestoreRequest("GS", "customer@example.com", null, "", null, 2);
        assertTrue(AppDriver.waitFor(() -> shown.size() == 2, 10));
        assertEquals(List.of("sending", "sent"), shown);
        assertTrue(currentUser.getSentRes() > 0);

        shown.clear();
        // The same request right after the success. It is checked at once, with no wait, and only
        // the success view is expected: the presenter answers from the stored record without
        // showing progress.
        presenter.sendRestoreRequest("GS", "customer@example.com", null, "", null, 2);
        assertEquals(List.of("sent"), shown);
    }

    // The presenter's bundle: in progress shows the uncancelable dialog, success the info, failure the error.
    @Override public void showRestoreProgress() { shown.add("sending"); }
    @Override public void showRestored() { shown.add("sent"); }
    @Override public void showRestoreError() { shown.add("error"); }

    @Override public Application getApplication() { return RuntimeEnvironment.getApplication(); }
    @Override public MvpPresenter getPresenter() { return presenter; }
    /**
     * The presenter is built by hand here, so no component is created.
     */
    @Override public Object createComponent() { return null; }
}
