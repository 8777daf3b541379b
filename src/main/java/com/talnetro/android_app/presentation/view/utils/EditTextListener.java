/*
 * Callback that receives the Editable after its text has changed.
 */
package com.talnetro.android_app.presentation.view.utils;

import android.text.Editable;

public interface EditTextListener {
  void afterTextChanged(Editable editable);
}
