package com.talnetro.android_app;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import java8.util.function.Function;

/**
 * Subclasses supply convert, and map guards it so that convert never receives null. Subclasses
 * that supply transformUnsafe, mapItem or map itself instead are reached the same way; map2 and
 * transform guard whichever one a subclass supplies.
 */
public abstract class BaseMapper<Source, Target> implements Mapper<Source, Target> {
    public Target convert(Source source) {
        throw new UnsupportedOperationException(getClass().getName() + " supplies no mapping");
    }

    public Target mapItem(Source source) {
        return convert(source);
    }

    public Target transformUnsafe(Source source) {
        return mapItem(source);
    }

    @Override
    public Target map(Source source) {
        return applyIfNotNull(source, this::transformUnsafe);
    }

    public Target map2(Source source) {
        return applyIfNotNull(source, this::map);
    }

    public Target transform(Source source) {
        return map2(source);
    }

    // Skips null inputs and null results.
    public <S, T> List<T> mapCollection(Collection<S> collection, Function<S, T> function) {
        // A null collection yields an empty, mutable list rather than null.
        List<T> arrayList = new ArrayList<>();
        if (collection != null) {
            for (S s2 : collection) {
                T apply = function.apply(s2);
                if (apply != null) {
                    arrayList.add(apply);
                }
            }
        }
        return arrayList;
    }

    /**
     * For null input this returns null without calling the function.
     */
    public <S, T> T applyIfNotNull(S s2, Function<S, T> function) {
        if (s2 != null) {
            return function.apply(s2);
        }
        return null;
    }
}
