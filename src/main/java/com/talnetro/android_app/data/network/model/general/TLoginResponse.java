/*
 * Holds the outcome of a login call in two parts. A Result carries the user's role, ids, name,
 * token and flags; an Error carries a numeric code and a message.
 */
package com.talnetro.android_app.data.network.model.general;

public class TLoginResponse {

  public final TLoginResponse.Result result;
  public final TLoginResponse.Error error;

  public TLoginResponse(Result result, Error error) {
    this.result = result;
    this.error = error;
  }

  /**
   * The ids and withRefrigerator are boxed and may be null, while isMaster is a primitive and is
   * always true or false.
   */
  public static class Result {
    public final Integer roleId;
    public final Integer userId;
    public final Integer langId;
    public final String name;
    public final String token;
    public final boolean isMaster;
    public final Boolean withRefrigerator;

    public Result(Integer roleId,
                  Integer userId,
                  Integer langId,
                  String name,
                  String token,
                  boolean isMaster,
                  Boolean withRefrigerator) {
      this.roleId = roleId;
      this.userId = userId;
      this.langId = langId;
      this.name = name;
      this.token = token;
      this.isMaster = isMaster;
      this.withRefrigerator = withRefrigerator;
    }
  }

  /**
   * The constants name codes 1 to 5. code is a plain int, so the constructor accepts any value,
   * including ones outside that range.
   */
  public static class Error {
    public static final int NO_SUCH_LOGIN = 1;
    public static final int WRONG_PASSWORD = 2;
    public static final int UNKNOWN_ERROR = 3;
    public static final int ACCESS_ERROR = 4;
    public static final int DISABLED_ERROR = 5;
    public final int code;
    public final String msg;

    public Error(int code, String msg) {
      this.code = code;
      this.msg = msg;
    }
  }

}
