/*
 * Shows an informational alert whose content is picked by a type code that the static factories
 * store in the fragment arguments. onCreateDialog reads that code and sets the title, a plain or
 * HTML-parsed message, or a layout, then adds an OK button that dismisses the fragment. For the
 * resource-HTML type, onStart later makes links in the message clickable. Keeping content in
 * arguments lets the framework rebuild the dialog with the same content after recreation.
 */
package com.talnetro.android_app.presentation.view.utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.talnetro.android_app.R;

public class InfoDialog extends DialogFragment {
  /**
   * Bundle keys shared by the factories, onCreateDialog and onStart; the spelling matters only in
   * that all of them must use the same constants.
   */
  private static final String KEY_TYPE = "type";
  private static final String KEY_TITTLE = "tittle";
  private static final String KEY_LAYOUT = "layout";
  private static final String KEY_MSG = "msg";
  /**
   * TYPE_NONE is only the fallback onStart reads when no type was stored.
   */
  public static final int TYPE_NONE = -1;
  public static final int TYPE_MESSAGE = 1;
  public static final int TYPE_TITLED_MESSAGE = 2;
  public static final int TYPE_CUSTOM = 3;
  public static final int TYPE_MESSAGE_ONLY = 4;
  public static final int TYPE_TITLED_TEXT = 5;
  public static final int TYPE_HTML_TEXT = 6;


  /**
   * Stores TYPE_MESSAGE: the message is a string resource that onCreateDialog parses as HTML, and
   * onStart makes its links clickable.
   */
  public static InfoDialog newHtmlMessageInstance(int tittle, int message) {
    InfoDialog instance = new InfoDialog();
    Bundle args = new Bundle();
    args.putInt(KEY_TYPE, TYPE_MESSAGE);
    args.putInt(KEY_TITTLE, tittle);
    args.putInt(KEY_MSG, message);
    instance.setArguments(args);
    return instance;
  }

  /**
   * The message is a raw string parsed as HTML; onStart handles only TYPE_MESSAGE, so links here
   * are not wired for clicks.
   */
  public static InfoDialog newHtmlTextInstance(int tittle, String message) {
    InfoDialog instance = new InfoDialog();
    Bundle args = new Bundle();
    args.putInt(KEY_TYPE, TYPE_HTML_TEXT);
    args.putInt(KEY_TITTLE, tittle);
    args.putString(KEY_MSG, message);
    instance.setArguments(args);
    return instance;
  }

  public static InfoDialog newTitledMessageInstance(int tittle, int message) {
    InfoDialog instance = new InfoDialog();
    Bundle args = new Bundle();
    args.putInt(KEY_TYPE, TYPE_TITLED_MESSAGE);
    args.putInt(KEY_TITTLE, tittle);
    args.putInt(KEY_MSG, message);
    instance.setArguments(args);
    return instance;
  }

  public static InfoDialog newTitledTextInstance(int tittle, String msg) {
    InfoDialog instance = new InfoDialog();
    Bundle args = new Bundle();
    args.putInt(KEY_TYPE, TYPE_TITLED_TEXT);
    args.putInt(KEY_TITTLE, tittle);
    args.putString(KEY_MSG, msg);
    instance.setArguments(args);
    return instance;
  }

  /**
   * No title is stored; onCreateDialog also drops the title area for this type.
   */
  public static InfoDialog newMessageOnlyInstance(int message) {
    InfoDialog instance = new InfoDialog();
    Bundle args = new Bundle();
    args.putInt(KEY_TYPE, TYPE_MESSAGE_ONLY);
    args.putInt(KEY_MSG, message);
    instance.setArguments(args);
    return instance;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    final AlertDialog.Builder builder;
    builder = new AlertDialog.Builder(getActivity(), R.style.a);
    Bundle arguments = getArguments();
    int type;
    if (arguments != null) {
      // getInt gives 0 when the key is absent, which matches no case, so such a dialog has only
      // the button.
      type = arguments.getInt(KEY_TYPE);
      switch (type) {
        case TYPE_TITLED_MESSAGE:
          builder.setTitle(arguments.getInt(KEY_TITTLE));
          builder.setMessage(arguments.getInt(KEY_MSG));
          break;
        case TYPE_TITLED_TEXT:
          builder.setTitle(arguments.getInt(KEY_TITTLE));
          builder.setMessage(arguments.getString(KEY_MSG));
          break;
        case TYPE_MESSAGE:
          builder.setTitle(arguments.getInt(KEY_TITTLE));
          // Resolving the resource to a String keeps the markup inside it as text for
          // Html.fromHtml to parse.
          String text = getString(arguments.getInt(KEY_MSG));
          Spanned html = Html.fromHtml(text);
          builder.setMessage(html);
          break;
        case TYPE_HTML_TEXT:
          builder.setTitle(arguments.getInt(KEY_TITTLE));
          String text2 = arguments.getString(KEY_MSG);
          Spanned html2 = Html.fromHtml(text2);
          builder.setMessage(html2);
          break;
        case TYPE_CUSTOM:
          builder.setTitle(arguments.getInt(KEY_TITTLE));
          builder.setView(arguments.getInt(KEY_LAYOUT));
          break;
        case TYPE_MESSAGE_ONLY:
          builder.setMessage(arguments.getInt(KEY_MSG));
          break;
      }
    } else {
      // Without arguments no content can be chosen, so creation stops here.
      throw new NullPointerException("Arguments can not be null!");
    }
    builder.setPositiveButton(getResources().getString(R.string.R4), this::onOkClicked);
    final AlertDialog dialog = builder.create();
    // Requested on the built dialog before it is shown, since window features must be set before
    // content is installed.
    if (type == TYPE_MESSAGE_ONLY) {
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
    return dialog;
  }

  /**
   * The dialog and button index are ignored; dismissing the fragment also removes it from its
   * fragment manager.
   */
  private void onOkClicked(DialogInterface dialog, int i) {
    dismiss();
  }

  @Override
  public void onStart() {
    // super.onStart shows the dialog, so the message TextView exists only after this call, which
    // is why links are wired here and not in onCreateDialog.
    super.onStart();
    Bundle arguments = getArguments();
    if (arguments != null) {
      int type = arguments.getInt(KEY_TYPE, TYPE_NONE);
      switch (type) {
        case TYPE_MESSAGE: {
          TextView textView = getDialog().findViewById(android.R.id.message);
          textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
      }
    }
  }
}
