/*
 * Serializable box piece with an id, an identifier, two names, an fb coefficient, a position and
 * the country ids it is used in. Equality rests on identifier, name and coefficient only.
 */
package com.talnetro.android_app.data.network.model.orders;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class TBoxPiece implements Serializable {
  public static int HB_BOX_ID = 10;
  public static int JB_BOX_ID = 35;

  public final Integer id;
  public final String identifier;
  public final String name;
  public final String shortName;
  public final double fbCoefficient;
  public final Integer position;

  public final List<Integer> usedInCountryIds;

  public TBoxPiece(Integer id,
                   String identifier,
                   String name,
                   String shortName,
                   double fbCoefficient,
                   Integer position,
                   List<Integer> usedInCountryIds) {
    this.id = id;
    this.identifier = identifier;
    this.name = name;
    this.shortName = shortName;
    this.fbCoefficient = fbCoefficient;
    this.position = position;
    this.usedInCountryIds = usedInCountryIds;
  }

  /**
   * For pieces with no server id: id, position and usedInCountryIds are null.
   */
  public TBoxPiece(String identifier,
                   String name,
                   String shortName,
                   double fbCoefficient) {
    this.id = null;
    this.identifier = identifier;
    this.name = name;
    this.shortName = shortName;
    this.fbCoefficient = fbCoefficient;
    this.position = null;
    this.usedInCountryIds = null;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    TBoxPiece tBoxPiece = (TBoxPiece) o;
    // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0. id, shortName, position and
    // usedInCountryIds are ignored, so a piece from either constructor can equal one from the
    // other.
    return Double.compare(tBoxPiece.fbCoefficient, fbCoefficient) == 0 && Objects.equals(identifier, tBoxPiece.identifier) && Objects.equals(name, tBoxPiece.name);
  }

  @Override
  public int hashCode() {
    int result = identifier != null ? identifier.hashCode() : 0;
    result = 31 * result + (name != null ? name.hashCode() : 0);
    // Folds the 64-bit coefficient into an int by XORing its two halves: for 1.0 the bits are
    // 0x3FF0000000000000, and the result is 0x3FF00000.
    long temp = Double.doubleToLongBits(fbCoefficient);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    return result;
  }
}
