/*
 * Maps an invoices bundle to a list of DInvoice, one per invoice, in list order. convert prepares
 * shared state once per call: a yyyy-MM-dd SimpleDateFormat in the default locale, a customer map
 * by id and a placeholder customer. It hands these to convertInvoice for each invoice, which
 * parses the date, picks the customer and delegates any claims to the injected ClaimsMapper
 * together with the bundle's customers and plantations.
 */
package com.talnetro.android_app.domain.mapper;

import com.talnetro.android_app.BaseMapper;
import com.talnetro.android_app.data.network.model.documents.TClaim;
import com.talnetro.android_app.data.network.model.documents.TClaimsBundle;
import com.talnetro.android_app.data.network.model.documents.TInvoice;
import com.talnetro.android_app.data.network.model.documents.TInvoicesBundle;
import com.talnetro.android_app.data.network.model.profile.TUser;
import com.talnetro.android_app.domain.model.documents.DClaim;
import com.talnetro.android_app.domain.model.documents.DInvoice;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import java8.util.function.Functions;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class InvoiceMapper extends BaseMapper<TInvoicesBundle, List<DInvoice>> {

    private final ClaimsMapper claimsMapper;

    @Inject
    public InvoiceMapper(ClaimsMapper claimsMapper) {
        this.claimsMapper = claimsMapper;
    }

    private DInvoice convertInvoice(final SimpleDateFormat dateFormat,
                                    final Map<Integer, TUser> customersMap,
                                    final TUser defaultCustomerValue,
                                    final TInvoicesBundle invoiceBundle, final TInvoice currentInvoice) {
        // A date that fails to parse leaves 0 milliseconds instead of aborting the whole list.
        long invoiceDate = 0;
        try {
            invoiceDate = dateFormat.parse(currentInvoice.date).getTime();
        } catch (ParseException e) {
            // ignore
        }

        TUser customer = null;
        // An id missing from the map gets the shared placeholder customer with id -1, so an
        // unknown user still maps to a customer object.
        if (customersMap.containsKey(currentInvoice.userId))
            customer = customersMap.get(currentInvoice.userId);
        else customer = defaultCustomerValue;

        final List<TClaim> currentInvoiceClaims = currentInvoice.claims;
        // A null claims list stays null, while an empty one still goes through ClaimsMapper.
        final List<DClaim> claims = currentInvoiceClaims != null ?
                claimsMapper.map(new TClaimsBundle(
                        currentInvoiceClaims,
                        invoiceBundle.customers,
                        invoiceBundle.plantations)) : null;

        return new DInvoice(
                currentInvoice.id,
                invoiceDate,
                customer,
                currentInvoice.fb,
                currentInvoice.number,
                currentInvoice.zipFile,
                claims,
                currentInvoice.fileName
        );
    }

    @Override
    public List<DInvoice> convert(final TInvoicesBundle input) {
        // A new instance is created on each call and reused for every invoice of that call,
        // because SimpleDateFormat holds mutable parse state.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Collectors.toMap throws IllegalStateException if two customers share an id.
        final Map<Integer, TUser> customersMap = StreamSupport.stream(input.customers)
                .collect(Collectors.toMap(user -> user.id, Functions.identity()));
        final TUser defaultValue = new TUser(-1, "???");

        return StreamSupport.stream(input.invoices)
                .map(invoice -> convertInvoice(dateFormat, customersMap, defaultValue, input, invoice))
                .collect(Collectors.toList());
    }

}
