/*
 * Turns a network balance bundle into the presentation BalanceRecordBundle. An InfoBundle built
 * once per call indexes customers and operations by id, and each raw record is resolved against it
 * into a DBalanceRecord; records whose operation id is unknown are dropped. From the kept records
 * the mapper collects the customers they count under and their distinct operations, and it parses
 * the bundle's date range into millis. The two public entry points follow this same path and
 * differ only in how the start of the date range is chosen.
 */
package com.talnetro.android_app.presentation.mapper;

import com.talnetro.android_app.BaseMapper;
import com.talnetro.android_app.data.network.ApiUtils;
import com.talnetro.android_app.data.network.model.balance.TBalanceOperation;
import com.talnetro.android_app.data.network.model.balance.TBalanceRecord;
import com.talnetro.android_app.data.network.model.balance.TBalanceRecordBundle;
import com.talnetro.android_app.data.network.model.balance.TCustomer;
import com.talnetro.android_app.data.network.model.profile.TUser;
import com.talnetro.android_app.domain.model.balance.DBalanceDateRange;
import com.talnetro.android_app.domain.model.balance.DBalanceRecord;
import com.talnetro.android_app.domain.utils.Utils;
import com.talnetro.android_app.presentation.model.balance.BalanceRecordBundle;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class BalanceBundleMapper extends BaseMapper<TBalanceRecordBundle, BalanceRecordBundle> {

    private static class InfoBundle {
        //все клиенты
        final List<TCustomer> customers;
        //clientId -> client

        final Map<Integer, TCustomer> customersById;
        //operationId -> operation
        final Map<Integer, TBalanceOperation> operationsById;

        public InfoBundle(TBalanceRecordBundle bundle) {
            // Raw users become TCustomer values holding id, name and active flag; this list keeps
            // the bundle's order and is later filtered to the customers the records count under.
            customers = StreamSupport.stream(bundle.getCustomers())
                    .map(InfoBundle::toCustomer)
                    .collect(Collectors.toList());
            // Both maps use the id as key, so a record's customer, slave customer and operation
            // ids each resolve by a single lookup.
            customersById = Utils.toMap(customers, TCustomer::getId);
            operationsById = Utils.toMap(bundle.getOperations(), TBalanceOperation::getId);
        }

        private static TCustomer toCustomer(TUser user) {
            return new TCustomer(user.id, user.name, user.isActive);
        }
    }

    /**
     * Lets the stream lambda pass the shared InfoBundle; a null result is filtered out by the
     * caller.
     */
    private DBalanceRecord mapRecord(InfoBundle bundle, TBalanceRecord record) {
        return toDomainRecord(record, bundle);
    }

    /**
     * from is a start time in the same millis unit parseDateToMillis yields, and it can only move
     * the range start earlier: with a bundle start of 1000 and from 500 the range starts at 500,
     * with from 1500 it stays at 1000. from must not be null, since the comparison unboxes it.
     */
    public BalanceRecordBundle toPresentationBundle(TBalanceRecordBundle bundle, Long from) {
        InfoBundle infoBundle = new InfoBundle(bundle);
        List<DBalanceRecord> balanceRecords = StreamSupport.stream(bundle.getRecords())
                .map(record -> mapRecord(infoBundle, record))
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
        // A record counts under its slave customer when it has one, otherwise under its own
        // customer. A record with neither counts under no customer.
        Set<Integer> balanceCustomerIds = StreamSupport.stream(balanceRecords)
                .map(record -> record.getSlaveCustomer() != null ? record.getSlaveCustomer() : record.getCustomer())
                .filter(Objects::nonNull)
                .map(TCustomer::getId)
                .collect(Collectors.toSet());
        // A set, so an operation used by many records appears once, with sameness decided by
        // TBalanceOperation's equals and hashCode; the final list takes the set's iteration order,
        // not record order.
        Set<TBalanceOperation> operations = new HashSet<>();
        StreamSupport.stream(balanceRecords)
                .map(DBalanceRecord::getOperation)
                .forEach(operations::add);

        // Keeps bundle order but only customers some record counts under: a record with customer 3
        // and slave customer 7 adds only 7.
        List<TCustomer> balanceCustomers = StreamSupport.stream(infoBundle.customers)
                .filter(customer -> balanceCustomerIds.contains(customer.getId()))
                .collect(Collectors.toList());

        // The bundle's date strings must parse, since the results are unwrapped with get() and an
        // empty result throws.
        Long fromMillis = ApiUtils.parseDateToMillis(bundle.getDateRange().getFrom()).get();
        Long toMillis = ApiUtils.parseDateToMillis(bundle.getDateRange().getTo()).get();
        DBalanceDateRange dateRange = new DBalanceDateRange(fromMillis < from ? fromMillis : from, toMillis);

        return new BalanceRecordBundle(balanceRecords, dateRange, bundle.getBalance(), balanceCustomers, new ArrayList<>(operations));
    }

    private DBalanceRecord mapRecordWithInfo(InfoBundle bundle, TBalanceRecord record) {
        return toDomainRecord(record, bundle);
    }

    /**
     * Same steps as toPresentationBundle, but the date range is taken from the bundle unchanged.
     */
    @Override
    public BalanceRecordBundle convert(TBalanceRecordBundle bundle) {
        InfoBundle infoBundle = new InfoBundle(bundle);
        List<DBalanceRecord> balanceRecords = StreamSupport.stream(bundle.getRecords())
                .map(record -> mapRecordWithInfo(infoBundle, record))
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
        Set<Integer> balanceCustomerIds = StreamSupport.stream(balanceRecords)
                .map(record -> record.getSlaveCustomer() != null ? record.getSlaveCustomer() : record.getCustomer())
                .filter(Objects::nonNull)
                .map(TCustomer::getId)
                .collect(Collectors.toSet());
        Set<TBalanceOperation> operations = new HashSet<>();
        StreamSupport.stream(balanceRecords)
                .map(DBalanceRecord::getOperation)
                .forEach(operations::add);

        List<TCustomer> balanceCustomers = StreamSupport.stream(infoBundle.customers)
                .filter(customer -> balanceCustomerIds.contains(customer.getId()))
                .collect(Collectors.toList());

        Long fromMillis = ApiUtils.parseDateToMillis(bundle.getDateRange().getFrom()).get();
        Long toMillis = ApiUtils.parseDateToMillis(bundle.getDateRange().getTo()).get();
        DBalanceDateRange dateRange = new DBalanceDateRange(fromMillis, toMillis);

        return new BalanceRecordBundle(balanceRecords, dateRange, bundle.getBalance(), balanceCustomers, new ArrayList<>(operations));
    }

    /**
     * Only a missing operation discards the record; an unknown customer or slave customer id just
     * leaves that field null, and an unreadable date leaves date null while the record is kept.
     * All other fields are copied through unchanged.
     */
    private DBalanceRecord toDomainRecord(TBalanceRecord r, InfoBundle infoBundle) {
        TCustomer customer = infoBundle.customersById.get(r.getCustomerId());
        TBalanceOperation operation = infoBundle.operationsById.get(r.getOperationId());
        if (operation == null) {
            return null;
        }
        TCustomer slaveCustomer = infoBundle.customersById.get(r.getSlaveCustomerId());
        Optional<Date> dateOpt = ApiUtils.parseDate(r.getDate());
        Date date = null;
        if (dateOpt.isPresent()) {
            date = dateOpt.get();
        }
        return new DBalanceRecord(
                r.getId(),
                customer,
                slaveCustomer,
                r.getConfirmed(),
                operation,
                r.getInvoiceId(),
                r.getProcessedClaimId(),
                r.getFb(),
                r.getComment(),
                r.getSender(),
                date,
                r.getUsdDelta(),
                r.getToUsdConversion(),
                r.getUsdBalance()
        );
    }
}
