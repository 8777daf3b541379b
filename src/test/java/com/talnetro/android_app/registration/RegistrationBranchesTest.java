/*
 * Walks every producer and service branch of registration through the real screens, from the login
 * screen's sign-up link to the sent request. Each branch starts a new LogInActivity, chooses the
 * first language and a cooperation option, then hands the branch's form binding to send. send
 * checks that the empty form cannot advance, fills it, passes through contacts, sends the request
 * to a StubServer, and returns how many contacts the result dialog lists. screen() and tap() idle
 * the main looper so fragment transactions are committed before each lookup.
 */
package com.talnetro.android_app.registration;

import static com.talnetro.android_app.start.AppDriver.idle;
import static com.talnetro.android_app.start.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetro.android_app.R;
import com.talnetro.android_app.databinding.FragmentRegistrationBreederBinding;
import com.talnetro.android_app.databinding.FragmentRegistrationBrokerBinding;
import com.talnetro.android_app.databinding.FragmentRegistrationControlBinding;
import com.talnetro.android_app.databinding.FragmentRegistrationLogisticBinding;
import com.talnetro.android_app.databinding.FragmentRegistrationPackageBinding;
import com.talnetro.android_app.databinding.FragmentRegistrationPlantationBinding;
import com.talnetro.android_app.databinding.FragmentRegistrationProducerBinding;
import com.talnetro.android_app.databinding.FragmentRegistrationServiceBinding;
import com.talnetro.android_app.presentation.view.login.LogInActivity;
import com.talnetro.android_app.presentation.view.registration.RegistrationContactsFragment;
import com.talnetro.android_app.presentation.view.registration.RegistrationRequestFragment;
import com.talnetro.android_app.start.AppDriver;
import com.talnetro.android_app.start.LogInTest;
import com.talnetro.stubserver.StubServer;

import java.util.function.Consumer;
import java.util.function.Function;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The producer and services branches of the registration, each form through contacts to the request sent. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationBranchesTest {
    private StubServer server;
    /**
     * Replaced by each call to cooperation(), so screen() always reads the activity of the current
     * branch.
     */
    private FragmentActivity activity;

    @Before
    public void startServer() throws Exception {
        server = AppDriver.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private Fragment screen() {
        // Idling first commits pending fragment transactions, so the container holds the screen
        // reached by the last tap.
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private static void tap(View view) {
        view.performClick();
        // Clicks only post navigation, so idling here lets the next screen() or view lookup see
        // its result.
        idle();
    }

    /** From the login screen's sign-up link to the cooperation choice. */
    private Fragment cooperation() {
        // A new activity on every call keeps one branch's state from leaking into the next branch
        // of the same test.
        activity = Robolectric.buildActivity(LogInActivity.class).setup().get();
        tap(activity.findViewById(R.id.subtitle));
        tap(activity.getSupportFragmentManager().findFragmentById(R.id.login_fragment_container)
                .requireView().findViewById(R.id.firstLanguageLayout));
        return screen();
    }

    /** Fills a form (whose next step stays closed while it is empty), goes on through contacts, sends the request. */
    private <B> int send(B form, Consumer<B> fill, Function<B, View> next) throws InterruptedException {
        Fragment shown = screen();
        tap(next.apply(form));
        // The same fragment instance must still be shown, proving the empty form did not advance.
        assertSame(shown, screen());
        fill.accept(form);
        tap(next.apply(form));
        Fragment contacts = screen();
        assertTrue(contacts instanceof RegistrationContactsFragment);
        fillContacts(contacts);
        // The same two taps, ivPhone then buttonPanel, that the customer path in
        // RegistrationRequestTest uses to leave contacts.
        tap(contacts.requireView().findViewById(R.id.ivPhone));
        tap(contacts.requireView().findViewById(R.id.buttonPanel));
        Fragment request = screen();
        assertTrue(request instanceof RegistrationRequestFragment);
        tap(request.requireView().findViewById(R.id.send_request));
        // The result dialog is looked up in the request fragment's parent manager under the tag
        // "registration_result". It has to appear within the waitFor limit, or the test fails
        // here.
        assertTrue(waitFor(() -> request.getParentFragmentManager().findFragmentByTag("registration_result") != null, 20));
        DialogFragment result = (DialogFragment) request.getParentFragmentManager().findFragmentByTag("registration_result");
        RecyclerView shownContacts = result.requireView().findViewById(R.id.contacts_list);
        // The count of contacts the dialog lists; every branch in this file expects 2.
        return shownContacts.getAdapter().getItemCount();
    }

    private FragmentRegistrationProducerBinding producer() {
        // Second cooperation option: the producer choice.
        tap(cooperation().requireView().findViewById(R.id.secondOptionLayout));
        return FragmentRegistrationProducerBinding.bind(screen().requireView());
    }

    private FragmentRegistrationServiceBinding services() {
        // Third cooperation option: the services choice.
        tap(cooperation().requireView().findViewById(R.id.thirdOptionLayout));
        return FragmentRegistrationServiceBinding.bind(screen().requireView());
    }

    private static void type(EditText field, String text) {
        field.setText(text);
    }

    /** Types the contacts a request needs (the form opens empty; plantation and brand count for a plantation only). */
    static void fillContacts(Fragment contacts) {
        int[] fields = {R.id.etPerson, R.id.etEmail, R.id.etCountry, R.id.etCity, R.id.etPhone, R.id.etPlantation, R.id.etBrand};
        String[] texts = {"Ana Lopez", "ana@example.com", "Ecuador", "Quito", "+593991234567", "Sunny Farm", "Sunny"};
        for (int i = 0; i < fields.length; i++) type(contacts.requireView().findViewById(fields[i]), texts[i]);
    }

    @Test
    public void eachProducerSendsItsRequest() throws Exception {
        FragmentRegistrationProducerBinding producers = producer();
        // Confirms relativeLayout3 is the plantation option before it is tapped.
        assertTrue(LogInTest.hasText(producers.relativeLayout3, activity.getString(R.string.registration_plantation)));
        tap(producers.relativeLayout3);
        // Plantation moves on through relativeLayout2, breeder and broker through footerPanel. The
        // broker form needs both of its fields filled.
        assertEquals(2, send(FragmentRegistrationPlantationBinding.bind(screen().requireView()),
                b -> type(b.etFlowers, "Roses, spray roses"), b -> b.relativeLayout2));

        // producer() starts a new activity, so each kind of producer is reached from the login
        // screen again.
        tap(producer().relativeLayout1);
        assertEquals(2, send(FragmentRegistrationBreederBinding.bind(screen().requireView()),
                b -> type(b.etFlowers, "New rose varieties"), b -> b.footerPanel));

        tap(producer().relativeLayout2);
        assertEquals(2, send(FragmentRegistrationBrokerBinding.bind(screen().requireView()),
                b -> {
                    type(b.etCountries, "Ecuador");
                    type(b.etFlowers, "Roses");
                }, b -> b.footerPanel));
    }

    @Test
    public void eachServiceSendsItsRequest() throws Exception {
        FragmentRegistrationServiceBinding services = services();
        // Confirms relativeLayout4 carries the package title, since that option is tapped last
        // below.
        assertTrue(LogInTest.hasText(services.relativeLayout4, activity.getString(R.string.registration_package_title)));
        tap(services.relativeLayout1);
        assertEquals(2, send(FragmentRegistrationLogisticBinding.bind(screen().requireView()),
                b -> {
                    // The fill step can tap as well as type; tap idles, so the choice is applied
                    // before the next step is checked.
                    tap(b.linearLayout3);  // cargo
                    type(b.etDirections, "Quito - Amsterdam");
                }, b -> b.relativeLayout4));

        tap(services().relativeLayout2);
        assertEquals(2, send(FragmentRegistrationControlBinding.bind(screen().requireView()),
                b -> {
                    tap(b.inputLayout);  // farm control
                    type(b.inputEdit, "Quality checks at the farm");
                }, b -> b.footerLayout));

        tap(services().relativeLayout4);
        assertEquals(2, send(FragmentRegistrationPackageBinding.bind(screen().requireView()),
                b -> type(b.etDetails, "Boxes and sleeves"), b -> b.relativeLayout2));
    }
}
