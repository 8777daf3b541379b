/*
 * Turns a domain DOrderChanges into the TOrderChanges request body. The action name comes from the
 * orderId field and must match one of seven known names. If rowChanges is set, its catalog objects
 * (plantations, countries, sort and size replacements) are reduced to ids, boxIds are wrapped, and
 * the result carries row changes. Otherwise a non-null note becomes comment changes, and with
 * neither present only the action is sent. Row changes win over the note when both are present.
 */
package com.talnetro.android_app.domain.mapper;

import com.talnetro.android_app.BaseMapper;
import com.talnetro.android_app.data.network.model.orders.TCountry;
import com.talnetro.android_app.data.network.model.orders.TFlowerSort;
import com.talnetro.android_app.data.network.model.orders.TOrderChanges;
import com.talnetro.android_app.data.network.model.orders.TOrderDetails;
import com.talnetro.android_app.data.network.model.orders.TPlantation;
import com.talnetro.android_app.domain.model.orders.DOrderChanges;
import com.talnetro.android_app.domain.model.orders.DOrderDetails;

import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class OrderChangesMapper extends BaseMapper<DOrderChanges, TOrderChanges> {
    @Override
    public TOrderChanges convert(DOrderChanges dorder) {
        String action;

        // Each case keeps the string as it is, so the switch acts as a whitelist: any other value
        // throws IllegalArgumentException, and a null orderId throws NullPointerException because
        // a Java switch on a null String does.
        switch (dorder.orderId) {
            case "CreateRow":
                action = "CreateRow";
                break;
            case "Minimize":
                action = "Minimize";
                break;
            case "StopBuy":
                action = "StopBuy";
                break;
            case "CancelMinimize":
                action = "CancelMinimize";
                break;
            case "UpdateRow":
                action = "UpdateRow";
                break;
            case "CancelStopBuy":
                action = "CancelStopBuy";
                break;
            case "ChangeComment":
                action = "ChangeComment";
                break;
            default:
                throw new IllegalArgumentException("Unknown action.");
        }

        // This action-only value is what gets returned when rowChanges and note are both null.
        TOrderChanges tChanges = new TOrderChanges(action);
        if (dorder.rowChanges != null) {
            // Each optional list stays null when its source list is null, so absent fields stay
            // absent instead of becoming empty lists; an empty source list gives an empty list.
            List<Integer> plantationIds = null;
            if (dorder.rowChanges.plantations != null) {
                plantationIds = StreamSupport.stream(dorder.rowChanges.plantations)
                        .map(OrderChangesMapper::getPlantationId)
                        .collect(Collectors.toList());
            }
            List<Integer> countryIds = null;
            if (dorder.rowChanges.countries != null) {
                countryIds = StreamSupport.stream(dorder.rowChanges.countries)
                        .map(OrderChangesMapper::getCountryId)
                        .collect(Collectors.toList());
            }
            List<TOrderDetails.Row.SortReplacement> replacements = null;
            if (dorder.rowChanges.sortReplacements != null) {
                replacements = StreamSupport.stream(dorder.rowChanges.sortReplacements)
                        .map(OrderChangesMapper::toSortReplacement)
                        .collect(Collectors.toList());
            }
            List<TOrderDetails.Row.SizeReplacement> sizeRepls = null;
            if (dorder.rowChanges.sizeReplacements != null) {
                sizeRepls = StreamSupport.stream(dorder.rowChanges.sizeReplacements)
                        .map(OrderChangesMapper::toSizeReplacement)
                        .collect(Collectors.toList());
            }
            // Each box id is wrapped in a TSpecialMixSort through its one-argument constructor,
            // keeping the source order.
            List<TOrderChanges.TSpecialMixSort> boxIds = null;
            if (dorder.rowChanges.boxIds != null) {
                boxIds = StreamSupport.stream(dorder.rowChanges.boxIds)
                        .map(TOrderChanges.TSpecialMixSort::new)
                        .collect(Collectors.toList());
            }
            // The scalar fields pass through unchanged; only the five lists are converted above.
            TOrderChanges.TOrderRowChanges rowChanges = new TOrderChanges.TOrderRowChanges(
                    dorder.rowChanges.quantity,
                    dorder.rowChanges.bunches,
                    dorder.rowChanges.price,
                    countryIds,
                    dorder.rowChanges.available,
                    plantationIds,
                    dorder.rowChanges.urgent,
                    dorder.rowChanges.priority,
                    dorder.rowChanges.comment,
                    dorder.rowChanges.weight,
                    replacements,
                    sizeRepls,
                    dorder.rowChanges.confirmed,
                    dorder.rowChanges.label,
                    boxIds
            );
            tChanges = new TOrderChanges(action, rowChanges);
        } else if (dorder.note != null) {
            // An empty note is sent as a cleared comment: "" gives (false, null), while "Call
            // first" gives (true, "Call first").
            boolean noteIsSet = !dorder.note.isEmpty();
            String note = noteIsSet ? dorder.note : null;
            TOrderChanges.TOrderCommentChanges commentChanges = new TOrderChanges.TOrderCommentChanges(noteIsSet, note);

            tChanges = new TOrderChanges(action, commentChanges);

        }
        return tChanges;
    }

    private static Integer getPlantationId(TPlantation p) {
        return p.id;
    }

    private static Integer getCountryId(TCountry c) {
        return c.id;
    }

    /**
     * Unlike the optional lists in map, repl.sorts must be non-null here.
     */
    private static TOrderDetails.Row.SortReplacement toSortReplacement(DOrderDetails.Row.SortReplacement repl) {
        // Each sort object is reduced to its id in order and fb is copied as is, giving the
        // transport form that OrderDetailsBundleMapper.mapSortReplacement turns back into sort
        // objects.
        final List<Integer> sortIds = StreamSupport.stream(repl.sorts)
                .map(OrderChangesMapper::getSortId)
                .collect(Collectors.toList());
        return new TOrderDetails.Row.SortReplacement(repl.fb, sortIds);
    }

    private static Integer getSortId(TFlowerSort s) {
        return s.id;
    }

    private static TOrderDetails.Row.SizeReplacement toSizeReplacement(DOrderDetails.Row.SizeReplacement repl) {
        // Only the id of repl.size is sent, so repl.size must be non-null for every size
        // replacement.
        return new TOrderDetails.Row.SizeReplacement(repl.size.id);
    }
}
