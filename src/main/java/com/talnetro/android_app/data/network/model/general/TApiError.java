/*
 * Immutable error value built from server or local failures. The constructors all fill the same
 * six fields; the narrower ones default id, description and additionalData to null, and use the
 * UnknownError type string when no type is given. The object can cross Android component
 * boundaries as a Parcelable, but only its five string fields travel: additionalData is dropped
 * and comes back as null. Equality and hashing consider only id, type and description.
 */
package com.talnetro.android_app.data.network.model.general;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnetro.android_app.data.network.model.web.GadgetError;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Objects;

public class TApiError implements Parcelable {

  public final String id;
  public final String type;
  public final String subtype;
  public final String additionalInfo;
  public final String description;

  public final JsonElement additionalData;

  /**
   * The JsonElement, JsonObject and JsonPrimitive overloads have identical bodies; Java picks one
   * by the argument's static type, and each stores the value as a JsonElement.
   */
  public TApiError(String id, String type, String subtype, String description,
                   JsonElement additionalData, String additionalInfo) {
    this.id = id;
    this.type = type;
    this.subtype = subtype;
    this.description = description;
    this.additionalData = additionalData;
    this.additionalInfo = additionalInfo;
  }
  public TApiError(String id, String type, String subtype, String description,
                   JsonObject additionalData, String additionalInfo) {
    this.id = id;
    this.type = type;
    this.subtype = subtype;
    this.description = description;
    this.additionalData = additionalData;
    this.additionalInfo = additionalInfo;
  }
  public TApiError(String id, String type, String subtype, String description,
                   JsonPrimitive additionalData, String additionalInfo) {
    this.id = id;
    this.type = type;
    this.subtype = subtype;
    this.description = description;
    this.additionalData = additionalData;
    this.additionalInfo = additionalInfo;
  }

  /**
   * Keeps only the gadget error's message, in additionalInfo; a null gadgetError yields an
   * UnknownError with every other field null.
   */
  public TApiError(GadgetError gadgetError) {
    this.id = null;
    this.type = TApiErrorType.UnknownError.getType();
    this.subtype = null;
    this.description = null;
    this.additionalData = null;
    this.additionalInfo = gadgetError != null ? gadgetError.getMsg() : null;
  }
  public TApiError(String additionalInfo) {
    this.id = null;
    this.type = TApiErrorType.UnknownError.getType();
    this.subtype = null;
    this.description = null;
    this.additionalData = null;
    this.additionalInfo = additionalInfo;
  }
  public TApiError(String type, String subtype) {
    this.id = null;
    this.type = type;
    this.subtype = subtype;
    this.description = null;
    this.additionalData = null;
    this.additionalInfo = null;
  }
  public TApiError(String type, String subtype, String additionalInfo) {
    this.id = null;
    this.type = type;
    this.subtype = subtype;
    this.description = null;
    this.additionalData = null;
    this.additionalInfo = additionalInfo;
  }

  /**
   * Reads in exactly the order writeToParcel writes: id, type, subtype, description,
   * additionalInfo. additionalData is not in the parcel, so it is always null on an error read
   * back this way.
   */
  protected TApiError(Parcel in) {
    this.id = in.readString();
    this.type = in.readString();
    this.subtype = in.readString();
    this.description = in.readString();
    this.additionalInfo = in.readString();
    this.additionalData = null;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Changing this order or adding a field requires the same change in the Parcel constructor, or
    // values land in the wrong fields when read back.
    dest.writeString(this.id);
    dest.writeString(this.type);
    dest.writeString(this.subtype);
    dest.writeString(this.description);
    dest.writeString(this.additionalInfo);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    TApiError tApiError = (TApiError) o;
    // subtype, additionalInfo and additionalData are ignored, so two errors differing only in
    // subtype are equal. type is dereferenced without a null check, so equals and hashCode require
    // a non-null type.
    return Objects.equals(id, tApiError.id) && type.equals(tApiError.type) && Objects.equals(description, tApiError.description);
  }

  @Override
  public int hashCode() {
    // Uses the same three fields as equals, so equal errors get equal hashes; a null id or
    // description contributes 0.
    int result = id != null ? id.hashCode() : 0;
    result = 31 * result + type.hashCode();
    result = 31 * result + (description != null ? description.hashCode() : 0);
    return result;
  }

  public static final Parcelable.Creator<TApiError> CREATOR = new Parcelable.Creator<TApiError>() {
    @Override
    public TApiError createFromParcel(Parcel source) {
      return new TApiError(source);
    }

    @Override
    public TApiError[] newArray(int size) {
      return new TApiError[size];
    }
  };

  @Override
  public String toString() {
    return "TApiError{" +
      "id='" + id + '\'' +
      ", type='" + type + '\'' +
      ", subtype='" + subtype + '\'' +
      ", description='" + description + '\'' +
      ", additionalInfo='" + additionalInfo + '\'' +
      ", additionalData=" + additionalData +
      '}';
  }
}
