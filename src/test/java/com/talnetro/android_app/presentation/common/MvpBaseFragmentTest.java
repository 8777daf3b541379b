/*
 * Tests under Robolectric that a presenter, reached through a component kept in the application's
 * components cache, survives the recreation of its activity and is destroyed only when the screen
 * ends. The test application stands in as the cache holder, with a map keyed by rising ids.
 * ScreenFragment builds the component when asked and takes its presenter out of it in onCreate.
 * The one test checks four things: the presenter is bound to whichever fragment instance is
 * current, it is unbound when the screen stops, it is destroyed when the activity is destroyed,
 * and the cache is then empty.
 */
package com.talnetro.android_app.presentation.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = MvpBaseFragmentTest.App.class)
public class MvpBaseFragmentTest {

    /** The application's part in the delegate: a components cache. */
    public static class App extends Application implements DaggerComponentsCacheHolder {
        /**
         * Each call to getComponentsCache returns a new anonymous cache, but every one of them
         * reads and writes this same map, so a component saved through one cache is found through
         * any later one.
         */
        final Map<Long, Object> components = new HashMap<>();
        private long nextId;

        @Override
        public DaggerComponentsCache getComponentsCache() {
            return new DaggerComponentsCache() {
                public Object getComponent(long id) { return components.get(id); }
                // The id is pre-incremented, so the first save returns 1 and the second returns 2;
                // a removed id is never handed out again.
                public long saveComponent(Object component) { components.put(++nextId, component); return nextId; }
                public void removeComponent(long id) { components.remove(id); }
                public void clear() { components.clear(); }
            };
        }
    }

    static class Presenter extends MvpPresenter<Object> {
        boolean destroyed;

        @Override
        public void destroy() {
            // Only records the call, so the test can tell whether the screen's end reached the
            // presenter.
            destroyed = true;
        }
    }

    /** The component of a screen, holding its presenter. */
    static class Component {
        final Presenter presenter = new Presenter();
    }

    public static class ScreenFragment extends MvpBaseFragment<Component, Presenter> {
        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            // The presenter is read from the component after the base class's onCreate has run;
            // after a recreation the same presenter comes back, as the test's assertSame shows.
            super.onCreate(savedInstanceState);
            presenter = getComponent().presenter;
        }

        @Override
        public Component createComponent() {
            return new Component();
        }
    }

    @Test
    public void presenterOutlivesRecreationAndIsDestroyedWithTheScreen() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        ScreenFragment first = new ScreenFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(first, "screen").commitNow();
        Presenter presenter = first.getPresenter();
        assertSame(first, presenter.view);

        // Recreation destroys the activity and builds a new one from saved state; the fragment
        // manager restores a new ScreenFragment under the same tag.
        controller.recreate();
        ScreenFragment second = (ScreenFragment) controller.get().getSupportFragmentManager().findFragmentByTag("screen");
        assertTrue(second != first);
        assertSame(presenter, second.getPresenter());
        assertSame(second, presenter.view);
        assertFalse(presenter.destroyed);

        // Stopping the screen only unbinds the view, and destroy has not yet been called on the
        // presenter at this point.
        controller.pause().stop();
        assertNull(presenter.view);
        controller.destroy();
        assertTrue(presenter.destroyed);
        // The component must leave the cache when the screen really finishes, though it stayed in
        // the cache through the recreation.
        assertEquals(0, ((App) controller.get().getApplication()).components.size());
    }
}
