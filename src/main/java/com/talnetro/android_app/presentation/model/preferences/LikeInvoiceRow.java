/*
 * Wraps a completed invoice row with a note, a selection flag and its embargoes, and presents it
 * to the preference view as a like entry. Each call to getLike builds a new BaseLike from the
 * row's flower type, sort, plantation and country. The position comes from the sort id and the
 * index from the plantation id. The two value getters pass this object to helper functions that
 * return a derived row. The object is written to and read from a Parcel field by field.
 */
package com.talnetro.android_app.presentation.model.preferences;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnetro.android_app.domain.model.orders.DCompletedInvoiceRow;
import com.talnetro.android_app.presentation.view.preferences.LikePreferenceInfo;

import java.util.ArrayList;
import java.util.List;

public class LikeInvoiceRow implements Parcelable, LikePreferenceInfo<LikeInvoiceRow> {
    public final DCompletedInvoiceRow invoiceRow;
    public final String note;
    public final boolean selected;
    public final List<Embargo> embargoes;

    @Override
    public BaseLike getLike() {
        return new BaseLike(
                invoiceRow.flowerType,
                invoiceRow.flowerSort,
                invoiceRow.plantation,
                invoiceRow.country,
                note,
                null,
                embargoes,
                selected,
                true, null, null, null, null
        );
    }

    @Override
    public Integer getPosition() {
        // Positions are keyed by flower sort id, so two rows with the same sort report the same
        // position.
        return invoiceRow.flowerSort.id;
    }

    @Override
    public Integer getIndex() {
        return invoiceRow.plantation.id;
    }

    @Override
    public LikeInvoiceRow getItem() {
        return this;
    }

    @Override
    public LikeInvoiceRow getValueByName(String name) {
        return UtilsKt.withPreference(this, name);
    }

    @Override
    public LikeInvoiceRow getValue() {
        return UtilsKt.withToggledEnabled(this);
    }

    public LikeInvoiceRow(DCompletedInvoiceRow invoiceRow, String note, boolean selected, List<Embargo> embargoes) {
        this.invoiceRow = invoiceRow;
        this.note = note;
        this.selected = selected;
        this.embargoes = embargoes;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them, so changing only one side
     * shifts every later field. The embargo list is always rebuilt as a new ArrayList.
     */
    protected LikeInvoiceRow(Parcel in) {
        invoiceRow = in.readParcelable(DCompletedInvoiceRow.class.getClassLoader());
        note = in.readString();
        selected = in.readByte() != 0;
        embargoes = new ArrayList<>();
        in.readList(embargoes, Embargo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(invoiceRow, flags);
        dest.writeString(note);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeList(embargoes);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LikeInvoiceRow row = (LikeInvoiceRow) o;

        // Equality and hashCode depend only on invoiceRow. Two rows that differ just in note,
        // selection or embargoes therefore count as equal.
        return invoiceRow != null ? invoiceRow.equals(row.invoiceRow) : row.invoiceRow == null;
    }

    @Override
    public int hashCode() {
        return invoiceRow != null ? invoiceRow.hashCode() : 0;
    }

    public static final Creator<LikeInvoiceRow> CREATOR = new Creator<LikeInvoiceRow>() {
        @Override
        public LikeInvoiceRow createFromParcel(Parcel in) {
            return new LikeInvoiceRow(in);
        }

        @Override
        public LikeInvoiceRow[] newArray(int size) {
            return new LikeInvoiceRow[size];
        }
    };
}
