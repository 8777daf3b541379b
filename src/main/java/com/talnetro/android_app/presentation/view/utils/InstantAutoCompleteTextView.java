/*
 * Auto-complete field that can open its suggestion list with no typed text. While showAlways is
 * set, enoughToFilter is always true, and the list opens on attach or focus change if the view is
 * focused and its window visible. The back key, seen before the keyboard consumes it, is also
 * reported to an optional callback.
 */
package com.talnetro.android_app.presentation.view.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class InstantAutoCompleteTextView extends AppCompatAutoCompleteTextView {

  private boolean showAlways = true;

  private Callback callback = null;

  public InstantAutoCompleteTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  private void showDropDownIfReady() {
    if (enoughToFilter()) {
      if (isFocused() && getWindowVisibility() == View.VISIBLE) {
        showDropDown();
      }
    }
  }

  @Override
  public boolean enoughToFilter() {
    // With showAlways false this falls back to the platform's typed-length threshold.
    return showAlways || super.enoughToFilter();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    showDropDownIfReady();
  }

  @Override
  protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
    super.onFocusChanged(focused, direction, previouslyFocusedRect);
    showDropDownIfReady();
  }

  @Override
  public boolean onKeyPreIme(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // The key action is not checked, so a press and a release each call the callback; the event
      // still goes to super afterwards.
      if (callback != null) callback.call();
    }
    return super.onKeyPreIme(keyCode, event);
  }

  public void setCallback(Callback callback) {
    this.callback = callback;
  }

  /**
   * Read lazily: the new value matters from the next attach, focus change or filter check.
   */
  public void setShowAlways(boolean showAlways) {
    this.showAlways = showAlways;
  }

  public interface Callback {
    void call();
  }
}
