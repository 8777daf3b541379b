// Stand-in for icepick.Icepick (frankiesardo/icepick), written for this project from the app's callers.
// The library's generated helpers are not available, so @State fields are read and written reflectively.
package icepick;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;

public final class Icepick {
    private static final String PREFIX = "icepick:";

    private Icepick() {
    }

    /** Writes every @State field of target, its class and superclasses, into state. */
    public static <T> void saveInstanceState(T target, Bundle state) {
        if (target == null || state == null) return;
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!field.isAnnotationPresent(State.class)) continue;
                field.setAccessible(true);
                try {
                    put(state, key(c, field), field.get(target));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Cannot save " + field, e);
                }
            }
        }
    }

    /** Sets every @State field of target that state holds back to its saved value. */
    public static <T> void restoreInstanceState(T target, Bundle state) {
        if (target == null || state == null) return;
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                String key = key(c, field);
                if (!field.isAnnotationPresent(State.class) || !state.containsKey(key)) continue;
                field.setAccessible(true);
                try {
                    field.set(target, state.get(key));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Cannot restore " + field, e);
                }
            }
        }
    }

    private static String key(Class<?> owner, Field field) {
        return PREFIX + owner.getName() + "." + field.getName();
    }

    @SuppressWarnings("unchecked")
    private static void put(Bundle state, String key, Object value) {
        if (value == null) {
            state.putString(key, null);
        } else if (value instanceof Bundle) {
            state.putBundle(key, (Bundle) value);
        } else if (value instanceof String) {
            state.putString(key, (String) value);
        } else if (value instanceof Parcelable) {
            state.putParcelable(key, (Parcelable) value);
        } else if (value instanceof ArrayList && isParcelableList((ArrayList<?>) value)) {
            state.putParcelableArrayList(key, (ArrayList<? extends Parcelable>) value);
        } else {
            // Primitives arrive boxed; boxes, lists and sets of serializable values are Serializable.
            state.putSerializable(key, (Serializable) value);
        }
    }

    private static boolean isParcelableList(ArrayList<?> list) {
        if (list.isEmpty()) return false;
        for (Object item : list) {
            if (!(item instanceof Parcelable)) return false;
        }
        return true;
    }
}
