/*
 * Logs in as admin through the AuthorizeRemoteRepository interface, then builds the user-filter
 * presenter with this test as its view. It checks the list the presenter delivers when the view
 * attaches. showContent and showError store their arguments in fields that the test polls. The
 * role the presenter loads is fixed by getSelectedRole.
 */
package com.talnetro.android_app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.talnetro.android_app.RxSchedulersDefault;
import com.talnetro.android_app.data.network.model.general.TUserRole;
import com.talnetro.android_app.data.network.repository.AuthorizeRemoteRepository;
import com.talnetro.android_app.presentation.common.MvpDelegate;
import com.talnetro.android_app.presentation.common.MvpPresenter;
import com.talnetro.android_app.presentation.model.profile.ProfileAdminItem;
import com.talnetro.android_app.presentation.presenter.main.GeneralUserFilterPresenter;
import com.talnetro.android_app.presentation.view.main.filter.GeneralUserFilterView;
import com.talnetro.stubserver.StubServer;

import java.util.List;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The admin's user filter: the users of the chosen role, loaded as the screen attaches, under letter headers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserFilterTest implements GeneralUserFilterView, MvpDelegate.MvpDelegateListener<Object> {
    private GeneralUserFilterPresenter presenter;
    /**
     * Set by the presenter's callbacks. Both fields stay null until one of the callbacks arrives,
     * which is what the wait below polls for.
     */
    private List<? extends ProfileAdminItem> users;
    private Boolean error;

    @Test
    public void theUsersOfTheRoleComeGroupedByLetter() throws Exception {
        StubServer server = AppDriver.startServer();
        try {
            // A one-element array, so the interceptor lambda can see a token that is set later. It
            // is empty for the authenticate call itself, so that request carries an empty
            // Authorization header.
            String[] token = {""};
            // Adds the header to every request of this client, reading the token at send time, so
            // requests made after the login carry it.
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                    chain.request().newBuilder().header("Authorization", token[0]).build())).build();
            AuthorizeRemoteRepository auth = new Retrofit.Builder().client(client)
                    .baseUrl(System.getProperty("talnetro.server") + "/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build().create(AuthorizeRemoteRepository.class);
            // blockingFirst waits for the login reply on this thread, so the token is in place
            // before the presenter starts.
            token[0] = auth.authenticate("admin", "admin-pass").blockingFirst().token;
            presenter = new GeneralUserFilterPresenter(auth, new RxSchedulersDefault());

            // Attaching starts the load. The expected list has six entries: a 'g' label, then
            // Green Shop, an 'r' label, then Rose Corner, and Tulip House last.
            new MvpDelegate<>(this).attachView();

            assertTrue(AppDriver.waitFor(() -> users != null || error != null, 10));
            // Checked before the list, so a failed load is reported as an error rather than as a
            // null users list.
            assertNull(error);
            assertEquals(6, users.size());
            assertEquals("g", users.get(0).getLabel());
            assertEquals("Green Shop", users.get(1).getUser().name);
            assertEquals("r", users.get(2).getLabel());
            assertEquals("Rose Corner", users.get(3).getUser().name);
            assertEquals("Tulip House", users.get(5).getUser().name);
        } finally {
            server.stop();
        }
    }

    /**
     * Role 2, customer: the users expected are those of this role.
     */
    @Override public TUserRole getSelectedRole() { return new TUserRole(2, "customer"); }
    @Override public void showContent(List<? extends ProfileAdminItem> content) { users = content; }
    /**
     * The loading state is not checked here.
     */
    @Override public void showLoading() { }
    @Override public void showError(Boolean e) { error = e; }

    @Override public Application getApplication() { return RuntimeEnvironment.getApplication(); }
    @Override public MvpPresenter getPresenter() { return presenter; }
    @Override public Object createComponent() { return null; }
}
