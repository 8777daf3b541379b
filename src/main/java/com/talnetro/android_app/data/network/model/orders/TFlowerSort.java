/*
 * Immutable flower-sort model used in orders. It can be sent between Android components as a
 * Parcelable, saved with Java serialization, and matched against typed search text. An instance is
 * built from explicit values, from a catalog details record, from a catalog sort, or as a
 * placeholder for an id that could not be resolved; the placeholder also fires an analytics event.
 * writeToParcel and the Parcel constructor must handle the fields in the same order. equals and
 * hashCode look only at identity and display fields, not at percentages, fulfillment, active state
 * or sizes.
 */
package com.talnetro.android_app.data.network.model.orders;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.talnetro.android_app.Searchable;
import com.talnetro.android_app.data.network.model.catalogs.TFlowerDetails;
import com.talnetro.android_app.presentation.analytics.FirebaseAnalyticsManager;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;

@SuppressWarnings({"unused", "WeakerAccess"})
public class TFlowerSort implements Parcelable, Serializable, Searchable {
    public final int id;
    public final int flowerTypeId;
    public final int flowerColorId;
    public final String name;
    public final String abr;
    public final String imgUrl;

    public final boolean mix;
    public final boolean specialMix;
    public final BigDecimal purchasePercent;
    public final BigDecimal purchasePercentPerFlowerType;
    public final BigDecimal fulfillment;
    public final Boolean active;
    // The size range is filled only by the catalog-sort constructor; every other constructor
    // leaves both bounds null.
    public final com.talnetro.android_app.data.network.model.catalogs.TFlowerSize sizeFrom;
    public final com.talnetro.android_app.data.network.model.catalogs.TFlowerSize sizeTo;

    // Takes every field except the size range, which stays null.
    public TFlowerSort(
            int id,
            int flowerTypeId,
            int flowerColorId,
            String name,
            String abr,
            String imgUrl,
            boolean mix,
            boolean specialMix,
            BigDecimal purchasePercent,
            BigDecimal purchasePercentPerFlowerType,
            BigDecimal fulfillment,
            Boolean active

    ) {
        this.id = id;
        this.flowerTypeId = flowerTypeId;
        this.flowerColorId = flowerColorId;
        this.name = name;
        this.abr = abr;
        this.imgUrl = imgUrl;
        this.mix = mix;
        this.specialMix = specialMix;
        this.purchasePercent = purchasePercent;
        this.purchasePercentPerFlowerType = purchasePercentPerFlowerType;
        this.fulfillment = fulfillment;
        this.active = active;
        sizeFrom = null;
        sizeTo = null;
    }

    // Reads fields in exactly the order writeToParcel writes them, so changing one method without
    // the other shifts every later read. Booleans come back from single bytes, where any non-zero
    // byte means true.
    protected TFlowerSort(Parcel in) {
        id = in.readInt();
        flowerTypeId = in.readInt();
        flowerColorId = in.readInt();
        name = in.readString();
        abr = in.readString();
        imgUrl = in.readString();
        mix = in.readByte() != 0;
        specialMix = in.readByte() != 0;
        purchasePercent = (BigDecimal) in.readSerializable();
        purchasePercentPerFlowerType = (BigDecimal) in.readSerializable();
        fulfillment = (BigDecimal) in.readSerializable();
        // readValue pairs with writeValue, so a null active survives the round trip instead of
        // becoming false.
        active = (Boolean)  in.readValue(Boolean.class.getClassLoader());
        sizeFrom = (com.talnetro.android_app.data.network.model.catalogs.TFlowerSize) in.readSerializable();
        sizeTo = (com.talnetro.android_app.data.network.model.catalogs.TFlowerSize) in.readSerializable();
    }

    public static final Creator<TFlowerSort> CREATOR = new Creator<TFlowerSort>() {
        @Override
        public TFlowerSort createFromParcel(Parcel in) {
            return new TFlowerSort(in);
        }

        @Override
        public TFlowerSort[] newArray(int size) {
            return new TFlowerSort[size];
        }
    };

    // Copies only the identity fields. flowerType and flowerColor are dereferenced, so either
    // being null throws a NullPointerException. active is set to false, not null.
    public TFlowerSort(TFlowerDetails.General tFlowerDetailsGeneral) {
        this.id = tFlowerDetailsGeneral.id;
        this.flowerTypeId = tFlowerDetailsGeneral.flowerType.id;
        this.flowerColorId = tFlowerDetailsGeneral.flowerColor.id;
        this.name = tFlowerDetailsGeneral.name;
        this.abr = tFlowerDetailsGeneral.abr;

        imgUrl = null;
        mix = false;
        specialMix = false;
        purchasePercent = null;
        purchasePercentPerFlowerType = null;
        fulfillment = null;
        active = false;
        sizeFrom = null;
        sizeTo = null;
    }

    // purchasePercent is built as a new BigDecimal from the catalog value. The per-type percent
    // and fulfillment stay null, and active and the size range are copied as they are.
    public TFlowerSort(com.talnetro.android_app.data.network.model.catalogs.TFlowerSort tFlowerSort) {
        this.id = tFlowerSort.id;
        this.flowerTypeId = tFlowerSort.flowerType.id;
        this.flowerColorId = tFlowerSort.color.id;
        this.name = tFlowerSort.name;
        this.abr = tFlowerSort.abr;
        this.imgUrl = tFlowerSort.imgUrl;

        mix = false;
        specialMix = false;
        purchasePercent = new BigDecimal(tFlowerSort.purchasePercent);
        purchasePercentPerFlowerType = null;
        fulfillment = null;
        active = tFlowerSort.active;
        sizeFrom = tFlowerSort.sizeFrom;
        sizeTo = tFlowerSort.sizeTo;
    }

    // Fallback for an id that was not found. For id 42 it tracks "error_parser_android_sort_42"
    // and returns a sort named "cannot find 42 sort" with type and color ids 0 and a null abr, so
    // isSearch can match it only by name.
    public static TFlowerSort getUnknownTFlowerSort(int id) {
        FirebaseAnalyticsManager.Companion.getInstance().trackEvent("error_parser_android_sort_" + id);
        return new TFlowerSort(id, 0, 0,
                "cannot find " + id + " sort",
                null, null, false, false, null, null, null, null);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the parcel layout that the Parcel constructor reads back.
        dest.writeInt(id);
        dest.writeInt(flowerTypeId);
        dest.writeInt(flowerColorId);
        dest.writeString(name);
        dest.writeString(abr);
        dest.writeString(imgUrl);
        dest.writeByte((byte) (mix ? 1 : 0));
        dest.writeByte((byte) (specialMix ? 1 : 0));
        dest.writeSerializable(purchasePercent);
        dest.writeSerializable(purchasePercentPerFlowerType);
        dest.writeSerializable(fulfillment);
        dest.writeValue(active);
        dest.writeSerializable(sizeFrom);
        dest.writeSerializable(sizeTo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        // Compares only id, type, color, the two mix flags, name, abr and imgUrl. Two sorts that
        // differ only in percentages, fulfillment, active or size range are equal. hashCode uses
        // the same fields and must stay in step.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TFlowerSort that = (TFlowerSort) o;
        if (id != that.id) return false;
        if (flowerTypeId != that.flowerTypeId) return false;
        if (flowerColorId != that.flowerColorId) return false;
        if (mix != that.mix) return false;
        if (specialMix != that.specialMix) return false;
        if (!Objects.equals(name, that.name)) return false;
        if (!Objects.equals(abr, that.abr)) return false;
        return Objects.equals(imgUrl, that.imgUrl);
    }

    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + flowerTypeId;
        result = 31 * result + flowerColorId;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (abr != null ? abr.hashCode() : 0);
        result = 31 * result + (imgUrl != null ? imgUrl.hashCode() : 0);
        result = 31 * result + (mix ? 1 : 0);
        result = 31 * result + (specialMix ? 1 : 0);
        return result;
    }

    @Override
    @SuppressWarnings("StringEquality")
    public boolean isSearch(String s) {
        // abr counts only when it is non-empty and not "n/a". Both sides are lowercased, so abr
        // "RD" matches s "r". s must be non-null.
        boolean containsAbr = !TextUtils.isEmpty(abr) && !abr.equals("n/a") && abr.toLowerCase().startsWith(s.toLowerCase());
        // name is dereferenced without a null check, so a sort with a null name throws here.
        boolean startsWithName = name.toLowerCase().startsWith(s.toLowerCase());
        return containsAbr || startsWithName;
    }

    @Override
    public String toString() {
        // Returns the bare name, so the placeholder shows as "cannot find 42 sort".
        return name;
    }
}
