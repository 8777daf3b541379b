/*
 * Restricts typed text to a decimal number: the constructor builds a regex from the digit limits,
 * and filter applies each edit to a copy of the current text and refuses it if the result stops
 * matching.
 */
package com.talnetro.android_app.presentation.view.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class DecimalInputFilter implements InputFilter {
  private final String pattern;

  public DecimalInputFilter(int length, int fracLength) {
    StringBuilder sb = new StringBuilder();
    // For length 3 and fracLength 2 the pattern accepts "", "123", ".5" and "12.34" but rejects
    // "1234" and "1.234".
    sb.append("(([0-9]{1})([0-9]{0,");
    sb.append(length - 1);
    sb.append("})?)?(\\.[0-9]{0,");
    sb.append(fracLength);
    sb.append("})?");
    pattern = sb.toString();
  }

  @Override
  public CharSequence filter(
      CharSequence source, int sourcePosition, int sourceEnd, Spanned destination,
      int destPos, int destEnd) {
    StringBuilder builder = new StringBuilder(destination);
    builder.replace(
        destPos, destEnd, source.subSequence(sourcePosition, sourceEnd).toString()
    );
    if (!builder.toString().matches(pattern)) {
      // An empty source is a deletion, so returning the removed span puts it back; with length 1,
      // deleting the dot in "1.5" is undone.
      return source.length() == 0 ? destination.subSequence(destPos, destEnd) : "";
    } else return null;

  }
}
