/*
 * Drives a customer's registration through every screen, from the login screen's sign-up link to
 * the result dialog fed by a StubServer. The test moves through language, cooperation, account
 * type, business and principles to contacts. There it checks that a blank name keeps the next step
 * closed, then goes on to details with an order example and sends the request. A direct Retrofit
 * call afterwards confirms that the server kept the request. Helper methods idle the main looper
 * by 250 ms after each click, so fragment transactions are committed before the next lookup.
 */
package com.talnetro.android_app.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.android_app.R;
import com.talnetro.android_app.data.network.model.registration.TRegistrationResult;
import com.talnetro.android_app.data.network.repository.SupportRemoteRepository;
import com.talnetro.android_app.presentation.view.login.LogInActivity;
import com.talnetro.android_app.presentation.view.registration.RegistrationRequestFragment;
import com.talnetro.android_app.start.AppDriver;
import com.talnetro.android_app.start.LogInTest;
import com.talnetro.stubserver.StubServer;

import java.time.Duration;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** A customer's registration request, from the login screen's sign-up link to the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationRequestTest {
    private StubServer server;
    /**
     * Set once at the start of the test; screen() reads the current fragment from its
     * fragmentContainer.
     */
    private FragmentActivity activity;

    @Before
    public void startServer() throws Exception {
        server = AppDriver.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("talnetro.server");
    }

    private static void idle() {
        // Moves Robolectric's main looper forward by 250 ms without any real sleep, which is
        // enough for fragment transactions but not for network replies.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    }

    private Fragment screen() {
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /**
     * isShown() is true only when the view and all its ancestors are visible and attached, so an
     * option that is present but hidden fails the check.
     */
    private static boolean shows(Fragment fragment, int id, String text) {
        View view = fragment.requireView().findViewById(id);
        return view.isShown() && LogInTest.hasText(view, text);
    }

    private static void tap(Fragment fragment, int id) {
        fragment.requireView().findViewById(id).performClick();
        idle();
    }

    @Test
    public void customerRequestIsSentAndTheContactsShown() throws Exception {
        activity = Robolectric.buildActivity(LogInActivity.class).setup().get();
        activity.findViewById(R.id.subtitle).performClick();
        idle();
        // each choice shows what it picks; the language already in use (en) goes on without restarting the activity
        Fragment lang = activity.getSupportFragmentManager().findFragmentById(R.id.login_fragment_container);
        // Checks that the fourth language option is visible and shows its label.
        assertTrue(shows(lang, R.id.fourthLanguageLayout, "Українська"));
        tap(lang, R.id.firstLanguageLayout);
        // After the first language, the cooperation screen follows, and its third option reads
        // "Service".
        assertTrue(shows(screen(), R.id.thirdOptionLayout, "Service"));
        tap(screen(), R.id.firstOptionLayout);  // cooperation: customer
        // The customer choice leads to the account screen, whose first option shows the default
        // account label.
        assertTrue(shows(screen(), R.id.firstOptionLayout, activity.getString(R.string.registration_account_default)));
        tap(screen(), R.id.firstOptionLayout);  // customer: default account
        Fragment business = screen();
        RecyclerView businesses = business.requireView().findViewById(R.id.recyclerView);
        // Without a measure and layout pass the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition(0) would return null. The 480 by 800 size is only room
        // for the first row.
        businesses.measure(0, 0);
        businesses.layout(0, 0, 480, 800);
        businesses.findViewHolderForAdapterPosition(0).itemView.performClick();
        tap(business, R.id.footerPanel);
        tap(screen(), R.id.btContinueDefault);  // principles

        // contacts: the person is required, so the next step stays closed without it
        Fragment contacts = screen();
        EditText person = contacts.requireView().findViewById(R.id.etPerson);
        assertEquals("", person.getText().toString());  // the form opens empty
        RegistrationBranchesTest.fillContacts(contacts);
        // A name of just a space must count as missing; the assertSame below shows the next step
        // stayed closed.
        person.setText(" ");
        tap(contacts, R.id.ivPhone);
        tap(contacts, R.id.buttonPanel);
        assertSame(contacts, screen());
        person.setText("Ana Lopez");
        // With a real name the same button now advances to the details screen.
        tap(contacts, R.id.buttonPanel);

        // customer details with an order example written on its own screen
        Fragment details = screen();
        // The details screen is expected to show "Demo" in its country field.
        assertTrue(shows(details, R.id.countryLayout, "Demo"));
        assertTrue(shows(details, R.id.addressText, activity.getString(R.string.registration_pick_document_span)));
        // emailText opens the order example screen; btSave returns to details, and footerLayout
        // moves on to the request.
        tap(details, R.id.emailText);
        Fragment example = screen();
        ((EditText) example.requireView().findViewById(R.id.registrationOrderEt)).setText("200 roses a week");
        tap(example, R.id.btSave);
        tap(details, R.id.footerLayout);

        Fragment request = screen();
        assertTrue(request instanceof RegistrationRequestFragment);
        tap(request, R.id.send_request);
        DialogFragment result = null;
        // Up to 80 rounds of 50 ms real sleep plus 250 ms of looper time, about 4 s of waiting. If
        // the dialog never shows up, result stays null and the lookup below throws.
        for (int i = 0; i < 80 && result == null; i++) {
            Thread.sleep(50);
            idle();
            result = (DialogFragment) request.getParentFragmentManager().findFragmentByTag("registration_result");
        }
        RecyclerView shownContacts = result.requireView().findViewById(R.id.contacts_list);
        // The existing comment names the two listed contacts as the guests' mail and phone.
        assertEquals(2, shownContacts.getAdapter().getItemCount());  // the guests' mail and phone

        // the server kept the request: the next one is numbered after it
        SupportRemoteRepository support = new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:" + server.port() + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(SupportRemoteRepository.class);
        // A minimal JSON payload sent as a single multipart part named "data".
        String data = "{\"contacts\":{\"person\":\"Ben\",\"email\":\"ben@example.com\",\"country\":\"Peru\",\"city\":\"Lima\"}}";
        TRegistrationResult next = support.registerUser(List.of(MultipartBody.Part.createFormData("data", "data",
                RequestBody.create(data, MediaType.get("application/json")))), 2).blockingFirst();
        // Request id 2 matches the existing comment's claim that the server kept the request sent
        // through the screens first.
        assertEquals(2, next.getRequestId());
    }
}
