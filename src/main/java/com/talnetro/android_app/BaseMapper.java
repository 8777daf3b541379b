/*
 * Base for one-way converters, where subclasses implement convert and map runs it only for
 * non-null input, returning null otherwise. The two helpers apply any function to a single value
 * or to a whole collection.
 */
package com.talnetro.android_app;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import java8.util.function.Function;

public abstract class BaseMapper<Source, Target> implements Mapper<Source, Target> {
    public abstract Target convert(Source source);

    @Override
    public Target map(Source source) {
        return applyIfNotNull(source, this::convert);
    }

    // Skips null inputs and null results.
    public <S, T> List<T> mapCollection(Collection<S> collection, Function<S, T> function) {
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

    public <S, T> T applyIfNotNull(S s2, Function<S, T> function) {
        if (s2 != null) {
            return function.apply(s2);
        }
        return null;
    }
}
