/*
 * Turns a stored DbBalanceOperations record into a list of TBalanceOperation by parsing the JSON
 * text the record holds with the injected Gson.
 */
package com.talnetro.android_app.domain.mapper;

import com.talnetro.android_app.BaseMapper;
import com.talnetro.android_app.data.database.model.balance.DbBalanceOperations;
import com.talnetro.android_app.data.network.model.balance.TBalanceOperation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class DbBalanceOperationTypeMapper extends BaseMapper<DbBalanceOperations, List<TBalanceOperation>> {

  private final Gson gson;

  public DbBalanceOperationTypeMapper(Gson gson) {
    this.gson = gson;
  }

  @Override
  public List<TBalanceOperation> convert(DbBalanceOperations requestFrom) {
    // The anonymous TypeToken subclass keeps the generic element type at run time, so Gson builds
    // TBalanceOperation objects rather than untyped maps; a null JSON string yields null, not a
    // list.
    return gson.fromJson(requestFrom.getJsonData(), new TypeToken<List<TBalanceOperation>>() {
    }.getType());
  }
}
