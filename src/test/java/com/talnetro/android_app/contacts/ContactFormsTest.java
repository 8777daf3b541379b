/*
 * Tests the presenters of the comment and order-callback forms end to end against a StubServer.
 * setUp starts the server first, then builds a Retrofit SupportRemoteRepository on the base URL
 * that VersionSettings reads. Screen records every view callback into the shared shown list. It is
 * attached through MvpDelegate, which reaches the presenter through getPresenter. Each test
 * attaches a presenter, sends a form, then pumps the main looper until two more callbacks arrive
 * and compares the sequence.
 */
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
import com.talnetro.android_app.presentation.presenter.contacts.MailOrderCallbackPresenter;
import com.talnetro.android_app.presentation.view.contacts.MailCommentsView;
import com.talnetro.android_app.presentation.view.contacts.MailOrderCallbackView;
import com.talnetro.android_app.start.AppDriver;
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
 * The mail comment and order-callback forms' presenters send what was typed to the stand-in server
 * (reached through the talnetro.server setting) and report what the server answered to their views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContactFormsTest {

    private StubServer server;
    /**
     * The repository's methods return RxJava2 types through the call adapter; the presenters
     * subscribe to these with RxSchedulersDefault.
     */
    private SupportRemoteRepository support;
    private MvpPresenter presenter;
    /**
     * Both forms map their callbacks onto the same three words, so every test compares a sequence
     * such as ["sending", "sent"].
     */
    private final List<String> shown = new ArrayList<>();

    /** The screens as the presenters see them, attached the way MvpBaseFragment attaches them. */
    private class Screen implements MailCommentsView, MailOrderCallbackView, MvpDelegate.MvpDelegateListener<Object> {
        public void showCommentSent() { shown.add("sent"); }
        public void showCommentProgress() { shown.add("sending"); }
        public void showCommentError() { shown.add("failed"); }
        public void showCallbackSent() { shown.add("sent"); }
        public void showCallbackProgress() { shown.add("sending"); }
        public void showCallbackError() { shown.add("failed"); }
        public Application getApplication() { return RuntimeEnvironment.getApplication(); }
        /**
         * The delegate reaches the presenter through this method, so attach must set the presenter
         * field before creating the delegate.
         */
        public MvpPresenter getPresenter() { return presenter; }
        public Object createComponent() { return null; }
    }

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer();
        // VersionSettings is created after the server has started and reads its settings from the
        // "pref_dao_v1" preferences, so getBaseUrl reflects the running server.
        VersionSettings settings = new VersionSettings(RxSharedPreferences.create(RuntimeEnvironment.getApplication()
                .getSharedPreferences("pref_dao_v1", Context.MODE_PRIVATE)));
        support = new Retrofit.Builder()
                .baseUrl(settings.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(SupportRemoteRepository.class);
    }

    @After
    public void tearDown() {
        server.stop();
        // The system property is cleared so a value left by this test does not reach later tests.
        System.clearProperty("talnetro.server");
    }

    private void attach(MvpPresenter formPresenter) {
        presenter = formPresenter;
        // A fresh Screen is attached through a new delegate, which is not kept after attachView.
        new MvpDelegate<>(new Screen()).attachView();
    }

    private void awaitAnswer(int before) throws InterruptedException {
        // The wait lasts up to 250 rounds of 20 ms, about 5 s, until two entries beyond the
        // earlier count have arrived. Each round idles the main looper so results posted to it are
        // delivered. On timeout it returns without failing, and the caller's assertEquals then
        // shows what arrived.
        for (int i = 0; i < 250 && shown.size() < before + 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void send(MailCommentsPresenter comments, String comment) throws InterruptedException {
        // The count taken before sending lets a second send in the same test wait for its own two
        // callbacks.
        int before = shown.size();
        comments.sendComment("Quito", comment, "Green Shop", "Ana", "Orders", "ana@example.com",
                "+1 555 0101", "", null, null, null);
        awaitAnswer(before);
    }

    @Test
    public void commentReachesTheServerAndAnEmptyOneIsRefused() throws InterruptedException {
        MailCommentsPresenter comments = new MailCommentsPresenter(support, new RxSchedulersDefault());
        attach(comments);
        send(comments, "Please call me about the spring order");
        assertEquals(List.of("sending", "sent"), shown);

        shown.clear();
        // A null comment is still sent, and the expected answer is the progress callback followed
        // by the error.
        send(comments, null);
        assertEquals(List.of("sending", "failed"), shown);
    }

    @Test
    public void orderCallbackReachesTheServer() throws InterruptedException {
        MailOrderCallbackPresenter callback = new MailOrderCallbackPresenter(support, new RxSchedulersDefault());
        attach(callback);
        callback.sendOrderCallback("Quito", "Call me after 5 pm", "Green Shop", "Ana", "Ecuador",
                "ana@example.com", "+1 555 0101", null, null, null);
        // JUnit builds a new instance for each test, so the list starts empty and the wait targets
        // two entries from zero.
        awaitAnswer(0);
        assertEquals(List.of("sending", "sent"), shown);
    }
}
