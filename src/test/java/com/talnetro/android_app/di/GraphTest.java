/*
 * Checks the Dagger graph by reflection, starting from the component built by the application that
 * Robolectric starts. Each method of ApplicationComponent either injects a screen directly, when
 * it returns void, or creates a subcomponent whose one-argument methods inject screens. Each
 * screen is built by newInstance with default arguments and injected. Every @Inject field on the
 * screen and its superclasses must then be non-null.
 */
package com.talnetro.android_app.di;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.talnetro.android_app.TalneTroApplication;
import com.talnetro.android_app.di.components.ApplicationComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The application from the manifest builds the Dagger graph in onCreate, and each create method of
 * ApplicationComponent returns a component that fills the @Inject fields of its screens.
 */
@RunWith(RobolectricTestRunner.class)
public class GraphTest {

    @Test
    public void everyComponentInjectsItsScreens() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof TalneTroApplication);
        ApplicationComponent app = TalneTroApplication.getAppComponent();
        assertNotNull(app);
        int screens = 0;
        for (Method create : ApplicationComponent.class.getMethods()) {
            // Skipped by name, so the application's own inject method is treated neither as a
            // screen inject nor as a subcomponent factory.
            if (create.getName().equals("injectTalneTroApplication")) continue;
            if (create.getReturnType() == void.class) {
                screens += inject(app, create);
                continue;
            }
            // Any other non-void method is taken as a subcomponent factory, and its first
            // parameter is built by newInstance. A factory without parameters would fail on the
            // index.
            Object component = create.invoke(app, newInstance(create.getParameterTypes()[0]));
            assertNotNull(create.getName(), component);
            for (Method inject : create.getReturnType().getMethods()) {
                // Inherited equals(Object) also matches here. It gets a bare Object, whose class
                // ends the field walk at once, so it adds 0.
                if (inject.getParameterCount() == 1) screens += inject(component, inject);
            }
        }
        // The counter adds up the checked @Inject fields of all screens, not the screens
        // themselves, so the bound is more than 100 fields.
        assertTrue(screens > 100);
    }

    /** Injects a new instance of the method's parameter type and checks its @Inject fields are set. */
    private static int inject(Object component, Method inject) throws Exception {
        Object screen = newInstance(inject.getParameterTypes()[0]);
        inject.invoke(component, screen);
        int fields = 0;
        // Stops before Object, so @Inject fields declared in base classes are checked too.
        for (Class<?> type = screen.getClass(); type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (!field.isAnnotationPresent(Inject.class)) continue;
                field.setAccessible(true);
                assertNotNull(inject.getName() + ": " + field.getName(), field.get(screen));
                fields++;
            }
        }
        return fields;
    }

    /** Builds an object through its first constructor, with empty or default arguments. */
    private static Object newInstance(Class<?> type) throws Exception {
        Constructor<?> constructor = type.getDeclaredConstructors()[0];
        constructor.setAccessible(true);
        Class<?>[] types = constructor.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) args[i] = argument(types[i]);
        return constructor.newInstance(args);
    }

    /**
     * Default for one constructor parameter: false, zero or an empty string, a new ArrayList for
     * any type it fits (List, Collection, even Object), or the first constant of an enum. Other
     * interfaces get a proxy whose every call returns null.
     */
    private static Object argument(Class<?> type) throws Exception {
        if (type == boolean.class) return false;
        if (type == long.class) return 0L;
        if (type == int.class) return 0;
        if (type == double.class) return 0d;
        if (type == float.class) return 0f;
        if (type == String.class) return "";
        if (type.isAssignableFrom(ArrayList.class)) return new ArrayList<>();
        if (type.isEnum()) return type.getEnumConstants()[0];
        if (type.isInterface()) {
            return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> null);
        }
        // Any other class is allocated by sun.misc.Unsafe.allocateInstance, which runs no
        // constructor, so all its fields keep their default values.
        Field unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafe.setAccessible(true);
        return unsafe.getType().getMethod("allocateInstance", Class.class).invoke(unsafe.get(null), type);
    }
}
