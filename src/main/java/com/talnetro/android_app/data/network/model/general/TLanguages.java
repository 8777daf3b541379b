/*
 * Maps in both directions between numeric language ids 1 to 4 and two-letter locale codes.
 */
package com.talnetro.android_app.data.network.model.general;

public abstract class TLanguages {
  public static final int RUSSIAN = 1;
  public static final int ENGLISH = 2;
  public static final int SPANISH = 3;
  public static final int UKRAINIAN = 4;

  /**
   * Any id other than 1, 3 or 4 falls through to "en"; for example, both 0 and 7 give "en".
   */
  public static String getLocaleForLangId(int langId) {
      switch (langId) {
          case RUSSIAN:
              return "ru";
          case SPANISH:
              return "es";
          case UKRAINIAN:
              return "uk";
          case ENGLISH:
          default:
              return "en";
      }
  }

  /**
   * Unrecognised codes such as "de" give ENGLISH (2). A null argument throws NullPointerException,
   * because a switch on a String dereferences it.
   */
  public static int getLangIdForCurLocale(String curLocale) {
    switch (curLocale) {
      case "ru":
        return RUSSIAN;
      case "es":
        return SPANISH;
      case "uk":
        return UKRAINIAN;
      case "en":
      default:
        return ENGLISH;
    }
  }
}
