package com.talnetro.android_app.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ncapdevi.fragnav.FragNavController;
import com.talnetro.android_app.R;
import com.talnetro.android_app.presentation.view.main.MainFragment;
import com.talnetro.android_app.presentation.view.main.MainFragmentAdapter;
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsNavigation;

import org.robolectric.RuntimeEnvironment;

import com.talnetro.stubserver.StubServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the app as a user does: the stand-in server in-process, the app pointed at it, the launcher
 * started from the manifest, text typed into fields, buttons pressed, the next started activity
 * followed. Used by the start tests and by the README's start command (AppStart).
 */
public final class AppDriver {
    private AppDriver() {
    }

    /** The activities started so far; an earlier test's still poll (their view models live on). */
    private static final List<ComponentActivity> started = new ArrayList<>();

    /** Starts stubs/server on a free port and points the app's server setting at it. */
    public static StubServer startServer() throws IOException {
        // The earlier tests' polls (the tabs' user data, once a minute) end with their view models.
        started.forEach(activity -> activity.getViewModelStore().clear());
        started.clear();
        StubServer server = StubServer.start(0);
        System.setProperty("talnetro.server", "http://127.0.0.1:" + server.port());
        return server;
    }

    /** A copy of stubs/server/data.json with the given change, for a server to start on. */
    public static Path changedData(Consumer<JsonObject> change) throws IOException {
        JsonObject data = new Gson().fromJson(Files.readString(Path.of("stubs/server/data.json")), JsonObject.class);
        change.accept(data);
        Path file = Files.createTempFile("data", ".json");
        Files.writeString(file, data.toString());
        return file;
    }

    /** The launcher activity of the manifest, created, started and resumed. */
    public static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        if (controller.get() instanceof ComponentActivity) started.add((ComponentActivity) controller.get());
        idle();
        return controller.get();
    }

    /** The activity that the given one started last, started in its turn; null when none. */
    public static Activity follow(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : start(next);
    }

    /** Runs the main looper while background work (network, IO dispatcher) goes on, until done. */
    public static boolean waitFor(BooleanSupplier done, long seconds) {
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (done.getAsBoolean()) return true;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return done.getAsBoolean();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The main tab's root, shown again (reselecting the selected tab clears its stack), and its grid's adapter. */
    public static MainFragmentAdapter grid(Activity tabs) {
        BottomNavigationView bar = tabs.findViewById(R.id.bottom_navigation);
        bar.setSelectedItemId(bar.getSelectedItemId());
        ((BottomTabsNavigation) tabs).openTab(FragNavController.TAB1, R.id.nav_main);
        idle();
        MainFragment main = (MainFragment) ((BottomTabsNavigation) tabs).getCurrentFragment();
        return (MainFragmentAdapter) ((RecyclerView) main.requireView().findViewById(R.id.main_modules)).getAdapter();
    }

    /** Taps the grid module with the given title; the screen it opens, resumed and loaded (AssertionError if none). */
    public static Fragment openModule(Activity tabs, String title) {
        BottomTabsNavigation navigation = (BottomTabsNavigation) tabs;
        grid(tabs);
        Fragment main = navigation.getCurrentFragment();
        LogInTest.clickRow(main.requireView().findViewById(R.id.main_modules), title);
        if (!opened(navigation, main)) throw new AssertionError("opens nothing");
        return navigation.getCurrentFragment();
    }

    /** Waits for a screen other than the one given to show on top of the tabs, resumed and loaded. */
    public static boolean opened(BottomTabsNavigation navigation, Fragment before) {
        return waitFor(() -> {
            Fragment shown = navigation.getCurrentFragment();
            return shown != before && shown != null && shown.isResumed() && loaded(shown.requireView());
        }, 20);
    }

    /** Not loading: the shared loading block shows no progress message. */
    public static boolean loaded(View root) {
        TextView message = root.findViewById(R.id.Pj);
        return message == null || !message.isShown()
                || !message.getText().toString().equals(message.getResources().getString(R.string.H4));
    }

    /** Draws the activity's window into a PNG (needs Robolectric's native graphics mode). */
    public static File screenshot(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target", name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
