/*
 * Drives the order screens' presenters in Robolectric against a local StubServer that logIn starts
 * before each test and stopServer stops after it. logIn stores a logged-in session in shared
 * preferences, then takes the application component. Each test injects a fragment or dialog
 * through that component and wraps its presenter in a Screen subclass that records what the
 * presenter shows. It then polls with waitFor until a result or an error arrives. The first test
 * carries one new order through the create, add-row and details screens; the second checks row
 * validation against a plantation's box sizes.
 */
package com.talnetro.android_app.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talnetro.android_app.CurrentUser;
import com.talnetro.android_app.R;
import com.talnetro.android_app.TalneTroApplication;
import com.talnetro.android_app.data.network.model.general.TApiError;
import com.talnetro.android_app.data.network.model.orders.TPlantation;
import com.talnetro.android_app.data.network.model.orders.TFlowerSize;
import com.talnetro.android_app.data.network.model.orders.TFlowerSort;
import com.talnetro.android_app.di.components.ApplicationComponent;
import com.talnetro.android_app.di.modules.CreateOrderModule;
import com.talnetro.android_app.di.modules.OrderAddRowModule;
import com.talnetro.android_app.di.modules.OrderListModule;
import com.talnetro.android_app.domain.model.orders.DOrder;
import com.talnetro.android_app.domain.model.orders.DOrderDetails;
import com.talnetro.android_app.domain.model.orders.DOrdersBundle;
import com.talnetro.android_app.presentation.common.MvpDelegate;
import com.talnetro.android_app.presentation.common.MvpPresenter;
import com.talnetro.android_app.presentation.common.MvpViewLUE;
import com.talnetro.android_app.presentation.model.orders.OrderAddRowBundle;
import com.talnetro.android_app.presentation.presenter.orders.OrderAddRowPresenter;
import com.talnetro.android_app.presentation.view.orders.OrderListFragment;
import com.talnetro.android_app.presentation.view.orders.OrderListView;
import com.talnetro.android_app.presentation.view.orders.add.row.OrderAddRowDialog;
import com.talnetro.android_app.presentation.view.orders.add.row.OrderAddRowView;
import com.talnetro.android_app.presentation.view.orders.create.CreateOrderDialog;
import com.talnetro.android_app.presentation.view.orders.create.CreateOrderDialogPresenter;
import com.talnetro.android_app.presentation.view.orders.create.CreateOrderDialogView;
import com.talnetro.android_app.presentation.view.orders.details.OrderDetailsFragment;
import com.talnetro.android_app.data.network.model.profile.TUser;
import com.talnetro.android_app.start.AppDriver;
import com.talnetro.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import kotlin.Pair;

/**
 * With a customer's session, the order screens' presenters, made by the app's
 * graph as the screens get them, run against the stand-in server: the order list, creating an order
 * from one of it, adding a row, and the new order's details screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersFlowTest {
    /**
     * Started fresh for each test in logIn and stopped in stopServer, so no server state carries
     * from one test to the next.
     */
    private StubServer server;
    /**
     * Taken only once the session has been written to preferences.
     */
    private ApplicationComponent graph;

    @Before
    public void logIn() throws Exception {
        server = AppDriver.startServer();
        // The session a customer's login leaves (the mobile token and the web csrfToken), kept in the
        // preferences that the graph's CurrentUser reads.
        String base = "http://127.0.0.1:" + server.port();
        CurrentUser user = new CurrentUser(RxSharedPreferences.create(RuntimeEnvironment.getApplication()
                .getSharedPreferences("pref_dao_v1", Context.MODE_PRIVATE)));
        user.setUserToken(post(base + "/authenticate", "login=customer&password=customer-pass").get("token").getAsString());
        // The web login nests its token under "result", unlike the flat mobile response read just
        // above.
        String csrf = post(base + "/api/gadgets/user/user_login/", "loginEmail=customer&password=customer-pass")
                .getAsJsonObject("result").get("csrfToken").getAsString();
        user.setWebToken(csrf);
        // The same csrfToken is stored as both the web token and the web test token.
        user.setWebTestToken(csrf);
        // The user id and role are fixed values set directly here; neither login response is read
        // for them.
        user.setUserId(101);
        user.setUserRole(2);
        user.setUserLocale("en");
        graph = TalneTroApplication.getAppComponent();
    }

    /** Posts the form as the app's logins post their credentials. */
    private static JsonObject post(String url, String form) throws IOException {
        // Any HTTP status outside 2xx makes getInputStream throw IOException, so a failed login
        // fails the setup rather than the test body.
        URLConnection connection = new URL(url).openConnection();
        // For an HttpURLConnection, enabling output turns the request into a POST.
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = connection.getInputStream()) {
            // The body must be a JSON object, or getAsJsonObject throws IllegalStateException.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /**
     * Collects text depth-first in child order, so a FrameLayout holding two TextViews gives their
     * two texts in that order. Views that are neither TextViews nor ViewGroups add nothing.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    @After
    public void stopServer() {
        server.stop();
        // Removes the talnetro.server system property so no value of it outlives this test.
        System.clearProperty("talnetro.server");
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each of up to 400 rounds advances the main looper's clock by 250 ms, running the tasks
        // due in that span, then sleeps 50 ms of real time so work on other threads can progress.
        // That is at most about 20 s of real waiting.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(50);
        }
        // Asserts once more after the loop, so a timeout fails the test instead of returning
        // quietly.
        assertTrue(condition.getAsBoolean());
    }

    /** A screen's side of a presenter: what it was shown last. */
    private static class Screen<C, E> implements MvpViewLUE<C, E>, MvpDelegate.MvpDelegateListener<Object> {
        /**
         * Handed back to the MvpDelegate through getPresenter.
         */
        final MvpPresenter presenter;
        /**
         * content and error keep only the latest call, each overwriting the one before; callers
         * poll them through waitFor.
         */
        C content;
        E error;

        Screen(MvpPresenter presenter) {
            this.presenter = presenter;
            // The screen attaches itself through the delegate in its constructor, so callers only
            // build it and then wait for content or an error.
            new MvpDelegate<>(this).attachView();
        }

        @Override public void showContent(C content) { this.content = content; }
        @Override public void showLoading() { }
        @Override public void showError(E error) { this.error = error; }
        @Override public Application getApplication() { return RuntimeEnvironment.getApplication(); }
        @Override public MvpPresenter getPresenter() { return presenter; }
        @Override public Object createComponent() { return null; }
    }

    private static final class ListScreen extends Screen<Pair<? extends DOrdersBundle, ? extends List<? extends TUser>>, Boolean>
            implements OrderListView {
        ListScreen(MvpPresenter presenter) { super(presenter); }
        @Override public void refresh() { }
        @Override public Pair<Long, Long> getDateRange() { return null; }
    }

    /**
     * created and creationError record the outcome of sendRequest, kept apart from content and
     * error, which record the dialog's first load.
     */
    private static final class CreateScreen extends Screen<CreateOrderDialogPresenter.Bundle, TApiError>
            implements CreateOrderDialogView {
        DOrder created;
        TApiError creationError;
        CreateScreen(MvpPresenter presenter) { super(presenter); }
        @Override public void showCreatingProgress() { }
        @Override public void showCreationError(TApiError e) { creationError = e; }
        @Override public void onOrderCreated(DOrder order) { created = order; }
    }

    private static final class AddRowScreen extends Screen<OrderAddRowBundle, Void> implements OrderAddRowView {
        /**
         * Holds only the details half of the pair passed to showOrderDetails; its Boolean is
         * dropped.
         */
        DOrderDetails saved;
        /**
         * The last list passed to showAmounts.
         */
        List<? extends Pair<Integer, ? extends List<Double>>> refused;
        AddRowScreen(MvpPresenter presenter) { super(presenter); }
        @Override public void hideLoading() { }
        @Override public void showOrderDetails(Pair<? extends DOrderDetails, Boolean> pair) { saved = pair.getFirst(); }
        @Override public void showProgress() { }
        @Override public void showAmounts(List<? extends Pair<Integer, ? extends List<Double>>> list) { refused = list; }
        @Override public void showError() { }
        @Override public void showSaved() { }
    }

    /** The customer's order list as its screen gets it. */
    private Set<DOrder> listedOrders() throws Exception {
        // A new fragment and screen are built on every call, so each call loads the list again.
        OrderListFragment fragment = new OrderListFragment();
        graph.createOrderListComponent(new OrderListModule()).injectOrderListFragment(fragment);
        ListScreen list = new ListScreen(fragment.getPresenter());
        waitFor(() -> list.content != null || list.error != null);
        // A list error leaves content null, and this assertion then fails.
        assertNotNull(list.content);
        return list.content.getFirst().orders;
    }

    private DOrder listedOrder(String state) throws Exception {
        for (DOrder order : listedOrders()) {
            // Matches note exactly. The orders come as a set, so when several share a state the
            // one returned is not fixed.
            if (order.note.equals(state)) return order;
        }
        throw new AssertionError("no order in state " + state);
    }

    private OrderAddRowPresenter addRowPresenter(DOrder order) throws Exception {
        OrderAddRowDialog dialog = new OrderAddRowDialog();
        // The row dialog is scoped to the order's id, its user's id and its note.
        graph.createOrderAddRowComponent(new OrderAddRowModule(order.orderId, order.user.id, order.note))
                .injectOrderAddRowDialog(dialog);
        // The cast fails with ClassCastException if the injected presenter is of any other type.
        return (OrderAddRowPresenter) dialog.getPresenter();
    }

    @Test
    public void anOrderMadeFromTheListTakesANewRowThatItsDetailsShow() throws Exception {
        DOrder base = listedOrder("Not_sent");
        CreateOrderDialog dialog = new CreateOrderDialog();
        // The create dialog is seeded with the base order's id, note, truck, point and user.
        graph.createCreateOrderComponent(new CreateOrderModule(base.orderId, base.note, base.truck, base.point, base.user))
                .injectCreateOrderDialog(dialog);
        CreateScreen create = new CreateScreen(dialog.getPresenter());
        waitFor(() -> create.content != null || create.error != null);
        // The dialog's loaded bundle must carry the base order's user.
        assertEquals(base.user.id, create.content.getUser().id);
        ((CreateOrderDialogPresenter) create.presenter).sendRequest();
        // Waits for either outcome. If creationError arrives instead, the assertNotNull below
        // fails.
        waitFor(() -> create.created != null || create.creationError != null);
        DOrder order = create.created;
        assertNotNull(order);

        OrderAddRowPresenter rows = addRowPresenter(order);
        AddRowScreen add = new AddRowScreen(rows);
        waitFor(() -> add.content != null);
        // The new order starts with the base order's row.
        assertEquals(1, add.content.getRows().size());
        // The sort at index 1 is the one whose name the details screen must show at the end.
        TFlowerSort vendela = add.content.getSortsCatalog().sorts.get(1);
        TFlowerSize size = add.content.getSortsCatalog().sizes.get(0);
        TPlantation farm = add.content.getSortsCatalog().plantations.get(0);
        // The amount is passed as the string "1.5", along with false and an empty list.
        rows.addRow(vendela, size, "1.5", farm, false, new ArrayList<>());
        waitFor(() -> add.saved != null);

        // The details screen shows both rows and the new total.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        FrameLayout frame = new FrameLayout(host);
        // This id is the container that the transaction below adds the details fragment to.
        frame.setId(R.id.content_frame);
        host.setContentView(frame);
        OrderDetailsFragment details = OrderDetailsFragment.Companion.newInstance(order);
        // commitNow runs the transaction synchronously, so requireView works on the very next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(R.id.content_frame, details).commitNow();
        RecyclerView list = details.requireView().findViewById(R.id.order_details_recycler_view);
        // Two items: the row taken from the base order plus the row just added.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertTrue(texts(details.requireView()).contains("Rose Vendela 50 cm"));
        // The list, a set in no fixed order, holds the new order beside its base.
        assertTrue(listedOrders().stream().anyMatch(o -> o.orderId == order.orderId && o.note.equals("Not_sent")));
    }

    @Test
    public void aRowWhoseFbNoBoxOfItsPlantationHoldsIsRefused() throws Exception {
        DOrder order = listedOrder("Not_sent");
        OrderAddRowPresenter rows = addRowPresenter(order);
        AddRowScreen add = new AddRowScreen(rows);
        waitFor(() -> add.content != null);
        // Uses the sort at index 0 with the first size, and passes 5 and 1 as the two BigDecimal
        // arguments.
        TFlowerSort freedom = add.content.getSortsCatalog().sorts.get(0);
        // Andes Roses packs half boxes only: 0.25 FB fits none of them, 0.5 does.
        TPlantation andes = add.content.getSortsCatalog().plantations.get(1);
        List<Pair<Integer, List<Double>>> errors = rows.validateRowChanges(freedom,
                add.content.getSortsCatalog().sizes.get(0), "0.25", andes, false, new ArrayList<>(),
                new BigDecimal(5), BigDecimal.ONE);
        // Exactly one entry comes back for the 0.25 amount.
        assertEquals(1, errors.size());
        // The entry's key must be 4 and its list must hold only 0.5, the amount the comment above
        // says fits.
        assertEquals(4, (int) errors.get(0).getFirst());
        assertEquals(List.of(0.5), errors.get(0).getSecond());
        // The same call with "0.5" returns an empty list, so that amount passes.
        assertTrue(rows.validateRowChanges(freedom, add.content.getSortsCatalog().sizes.get(0), "0.5", andes,
                false, new ArrayList<>(), new BigDecimal(5), BigDecimal.ONE).isEmpty());
    }
}
