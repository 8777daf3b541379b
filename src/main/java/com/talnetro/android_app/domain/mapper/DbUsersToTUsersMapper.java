/*
 * Turns a stored DbUsers record into a list of TUser by parsing the JSON text it holds with the
 * injected Gson.
 */
package com.talnetro.android_app.domain.mapper;

import com.talnetro.android_app.BaseMapper;
import com.talnetro.android_app.data.database.model.profile.DbUsers;
import com.talnetro.android_app.data.network.model.profile.TUser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class DbUsersToTUsersMapper extends BaseMapper<DbUsers, List<TUser>> {

  private final Gson gson;

  public DbUsersToTUsersMapper(Gson gson) {
    this.gson = gson;
  }

  @Override
  public List<TUser> convert(DbUsers requestFrom) {
    // The TypeToken keeps the element type so Gson creates TUser objects; a null JSON string
    // yields null.
    return gson.fromJson(requestFrom.getJsonData(), new TypeToken<List<TUser>>() {
    }.getType());
  }
}
