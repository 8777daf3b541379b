/*
 * Extension helpers that give EditText fields a coloured required-field hint, a Done key on
 * multi-line input, a Done callback that hides the keyboard, and a clear button drawn at the end
 * of the field. The clear button has two cooperating parts. A TextWatcher shows or hides the icon
 * as the text changes, and a touch listener treats a release over the icon area as a request to
 * empty the field. Clearing goes through setText, so the watcher hides the icon again and notifies
 * the listener.
 */
package com.talnetro.android_app.presentation.view.utils

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.talnetro.android_app.R
import com.google.android.material.textfield.TextInputEditText

/**
 * Builds "* " plus the title. For title "Name" the hint is "* Name" (length 6): the span from 0 to
 * 2 colours the mark with requiredMark, and the span from 2 to 6 colours the title.
 */
fun EditText.setRequiredHint(title: String) {
    val hint = SpannableStringBuilder()
    hint.append("* ")
    hint.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.requiredMark)), 0, hint.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    hint.append(title)
    hint.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorId2131099953)), hint.length - title.length, hint.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.hint = hint
}

fun EditText.setupDoneInput() {
    // setRawInputType only changes what the keyboard is told, not how the field treats text. The
    // field still wraps across lines while the keyboard shows Done in place of a newline key.
    imeOptions = EditorInfo.IME_ACTION_DONE
    setRawInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or
            InputType.TYPE_TEXT_FLAG_MULTI_LINE)
}

fun EditText.setOnDoneAction(
    activity: FragmentActivity,
    imeAction: Int = EditorInfo.IME_ACTION_DONE,
    action: Runnable? = null
) {
    // Returning true consumes the matching action after hiding the keyboard. Any other action
    // returns false and keeps its default handling.
    setOnEditorActionListener { _: TextView, actionId, _ ->
        if (actionId == imeAction) {
            ViewUtils.hideKeyboard(activity)
            action?.run()
            true
        } else {
            false
        }
    }
}

/**
 * Icon 0 means no drawable, so the icon appears only while the field has text. The listener
 * receives every change after the icon has been updated.
 */
fun EditText.setupClearButton(
    listener: EditTextListener? = null,
    @DrawableRes icon: Int = R.drawable.baseline_cancel_black_24,
) {
    val editText = this
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            val cancelDrawable =
                if (editable.isNullOrEmpty()) 0 else icon
            setCompoundDrawablesWithIntrinsicBounds(0, 0, cancelDrawable, 0)

            listener?.afterTextChanged(editable)
        }

        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
    })

    // Every finger release focuses the field and asks for the soft keyboard. Only a release in the
    // end padding, where the icon sits, is consumed.
    setOnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_UP) {
            editText.requestFocus()
            val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            // if soft keyboard was closed by user, clicking on clear button should bring it back
            manager?.showSoftInput(
                editText,
                InputMethodManager.SHOW_IMPLICIT
            )
            // A hit is rawX at or beyond right minus compoundPaddingRight. For example, with right
            // 1000 and compoundPaddingRight 80, a release at 920 or more clears the text.
            if (event.rawX >= editText.right - editText.compoundPaddingRight) {
                setText("")
                return@setOnTouchListener true
            }
        }
        // Returning false lets the field handle the touch normally, for example to place the
        // cursor.
        return@setOnTouchListener false
    }
}

/**
 * Same logic for TextInputEditText. Because this receiver is more specific, Kotlin picks this
 * overload for any TextInputEditText.
 */
fun TextInputEditText.setupClearButton(
    listener: EditTextListener? = null,
    @DrawableRes icon: Int = R.drawable.baseline_cancel_black_24,
) {
    val editText = this
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            val cancelDrawable =
                if (editable.isNullOrEmpty()) 0 else icon
            setCompoundDrawablesWithIntrinsicBounds(0, 0, cancelDrawable, 0)

            listener?.afterTextChanged(editable)
        }

        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
    })

    setOnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_UP) {
            editText.requestFocus()
            val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            // if soft keyboard was closed by user, clicking on clear button should bring it back
            manager?.showSoftInput(
                editText,
                InputMethodManager.SHOW_IMPLICIT
            )
            if (event.rawX >= editText.right - editText.compoundPaddingRight) {
                setText("")
                return@setOnTouchListener true
            }
        }
        return@setOnTouchListener false
    }
}
