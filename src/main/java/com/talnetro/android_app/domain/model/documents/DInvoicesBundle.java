package com.talnetro.android_app.domain.model.documents;

import com.talnetro.android_app.data.network.model.profile.TUser;

import java.io.Serializable;
import java.util.List;

import java8.util.Comparators;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

/**
 * The invoices between datesFrom and datesTo (millis), cached when they come from the local store.
 * users is derived from invoices and cannot be passed in.
 */
public class DInvoicesBundle implements Serializable {
    public final boolean cached;
    public final long datesFrom;
    public final long datesTo;
    public final List<DInvoice> invoices;
    public final List<TUser> users;

    public DInvoicesBundle(boolean cached, long datesFrom, long datesTo, List<DInvoice> invoices) {
        this.cached = cached;
        this.datesFrom = datesFrom;
        this.datesTo = datesTo;
        this.invoices = invoices;

        // distinct depends on TUser equality, and the sort is stable, so users with equal names
        // keep the order they first appear in. A null user or name throws.
        this.users = StreamSupport.stream(invoices)
                .map(DInvoicesBundle::extractUser)
                .distinct()
                .sorted(Comparators.comparing(DInvoicesBundle::lowerName))
                .collect(Collectors.toList());
    }

    private static TUser extractUser(DInvoice invoice) {
        return invoice.user;
    }

    private static String lowerName(TUser user) {
        // Lowercasing makes the sort case-insensitive. toLowerCase() uses the default locale, so
        // the order can change with the device language.
        return user.name.toLowerCase();
    }
}
