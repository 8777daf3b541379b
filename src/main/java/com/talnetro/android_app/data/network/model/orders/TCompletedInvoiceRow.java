/*
 * Immutable row of ids and three flags describing one completed invoice line.
 */
package com.talnetro.android_app.data.network.model.orders;

public class TCompletedInvoiceRow {
  /**
   * Every field is a primitive, so none can be null, and all are final, so a row cannot change
   * after construction.
   */
  public final int flowerSortId;
  public final int flowerTypeId;
  public final int plantationId;
  public final int countryId;
  public final boolean onlyInMix;
  public final boolean onlyThisPlantation;
  public final boolean qualityControl;

  public TCompletedInvoiceRow(int flowerSortId,
                       int flowerTypeId,
                       int plantationId,
                       int countryId,
                       boolean onlyInMix,
                       boolean onlyThisPlantation,
                       boolean qualityControl) {
    this.flowerSortId = flowerSortId;
    this.flowerTypeId = flowerTypeId;
    this.plantationId = plantationId;
    this.countryId = countryId;
    this.onlyInMix = onlyInMix;
    this.onlyThisPlantation = onlyThisPlantation;
    this.qualityControl = qualityControl;
  }
}
