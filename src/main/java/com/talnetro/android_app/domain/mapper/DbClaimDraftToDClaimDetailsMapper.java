/*
 * Parses the JSON text held by a DbClaimDraft straight into a DClaimDetails, with no further
 * computation.
 */
package com.talnetro.android_app.domain.mapper;

import com.talnetro.android_app.BaseMapper;
import com.talnetro.android_app.data.database.model.documents.DbClaimDraft;
import com.talnetro.android_app.domain.model.documents.DClaimDetails;
import com.google.gson.Gson;

public class DbClaimDraftToDClaimDetailsMapper extends BaseMapper<DbClaimDraft, DClaimDetails> {

  private final Gson gson;

  public DbClaimDraftToDClaimDetailsMapper(Gson gson) {
    this.gson = gson;
  }

  @Override
  public DClaimDetails convert(DbClaimDraft requestFrom) {
    // Gson fills the DClaimDetails fields from the stored JSON; a null JSON string gives null.
    return gson.fromJson(requestFrom.getJsonData(), DClaimDetails.class);
  }
}
