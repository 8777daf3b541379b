/*
 * Shows a dialog for choosing a date range and optionally a client, reading its limits and any
 * earlier choice from the arguments bundle built by newInstance. onCreateDialog fills two
 * dd-MM-yyyy date fields and, when more than one user is passed, a client spinner. Tapping a field
 * opens a date picker whose choice is kept only inside the default range. Apply sends the fields
 * through Callback, with any date equal to its default sent as null; Reset sends all nulls.
 * Icepick keeps the shown dates across recreation.
 */
package com.talnetro.android_app.presentation.view.documents;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.talnetro.android_app.R;
import com.talnetro.android_app.data.network.model.profile.TUser;
import com.talnetro.android_app.presentation.view.utils.DatePickerDialog;
import com.talnetro.android_app.presentation.view.utils.Utils;

import icepick.Icepick;
import icepick.State;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import java8.util.function.Function;

/**
 * Dialog for picking a date range and optionally a client. Results are delivered by casting getParentFragment()
 * to Callback.
 */
public class InvoicesFilterDialog extends DialogFragment {

    /**
     * Null means no stored choice, so onCreateDialog falls back to the arguments and then to the
     * defaults.
     */
    @State
    Long selectedDateFrom;

    @State
    Long selectedDateTo;

    /**
     * Outer limits for the date pickers, and the values that count as unchanged when the dialog
     * reports back.
     */
    private long defaultDateFrom;
    private long defaultDateTo;

    private SimpleDateFormat dateFormat;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Every value below is read from the getArguments() bundle, so it must be set, as newInstance does.
        if (getArguments() == null) {
            throw new NullPointerException("Arguments can not be null!");
        }

        // Restored before the null checks below so saved values win over the arguments.
        Icepick.restoreInstanceState(this, savedInstanceState);

        final View dialogView = requireActivity().getLayoutInflater().inflate(R.layout.dialog_invoices_filter, null);
        dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        // UTC is used both for formatting and parsing, so the text parses back to the same
        // UTC-midnight millis the picker produces.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        if (selectedDateFrom == null) {
            // getLong gives 0 when the key is absent, which newInstance does for a null date; the
            // 0 is replaced by the default below, so missing d_from with d_from_def of D shows D.
            selectedDateFrom = getArguments().getLong("d_from", 0);
        }
        if (selectedDateTo == null) {
            selectedDateTo = getArguments().getLong("d_to", 0);
        }
        defaultDateFrom = getArguments().getLong("d_from_def");
        defaultDateTo = getArguments().getLong("d_to_def");

        final TextView dateFromView = dialogView.findViewById(R.id.text_date_from);
        if (selectedDateFrom == 0) {
            selectedDateFrom = defaultDateFrom;
        }
        dateFromView.setText(dateFormat.format(selectedDateFrom));
        dateFromView.setOnClickListener(v -> onFromClick(dateFromView, v));

        final TextView dateToView = dialogView.findViewById(R.id.text_date_to);
        if (selectedDateTo == 0) {
            selectedDateTo = defaultDateTo;
        }
        dateToView.setText(dateFormat.format(selectedDateTo));
        dateToView.setOnClickListener(v -> onToClick(dateToView, v));

        final Spinner userSpinner = dialogView.findViewById(R.id.spinner_user);

        final ArrayList<TUser> users = getArguments().getParcelableArrayList("users");
        // With zero or one user, the whole client row is hidden.
        if (users != null && users.size() > 1) {
            final TUser selected = getArguments().getParcelable("user");
            Utils.setupSpinner(requireContext(), userSpinner, R.layout.view_spinner_item, R.layout.view_spinner_item,
                    users, InvoicesFilterDialog::userName, selected
            );
        } else {
            dialogView.findViewById(R.id.layout_user).setVisibility(View.GONE);
        }

        // Cancel only dismisses; Reset sends empty values; Apply reads the fields and spinner at
        // click time.
        return new AlertDialog.Builder(requireActivity(), R.style.themeDefault)
                .setView(dialogView)
                .setNegativeButton(R.string.cancel, null)
                .setNeutralButton(R.string.reset, this::onNegativeClick)
                .setPositiveButton(R.string.apply, (dialogInterface, i) -> onPositiveClick(
                        dateFromView, dateToView, userSpinner, users, dialogInterface, i)
                ).create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both dialog and window are checked before sizing the window to wrap its content.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void onFromClick(TextView dateFromView, View v) {
        showDatePicker(dateFromView, this::isAfterFromLimit);
    }

    private void onToClick(TextView dateToView, View v) {
        showDatePicker(dateToView, this::isBeforeToLimit);
    }

    private void showDatePicker(TextView dateView, Function<Long, Boolean> filter) {
        final Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // sets pointer at last shown date or today's date if none
        final Date date = parseDate(dateView);
        if (date != null) {
            c.setTime(date);
        }
        // The same Calendar c is handed to the callback, which clears and reuses it.
        final DatePickerDialog datePickerDialog = new DatePickerDialog(
                getContext(),
                (datePicker, year, month, day) -> onDatePicked(c, filter, dateView, datePicker, year, month, day),
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH)
        );
        datePickerDialog.show();
    }

    private Boolean isBeforeToLimit(Long millis) {
        // Inclusive: a pick exactly on defaultDateTo is accepted.
        return millis <= defaultDateTo;
    }

    private Boolean isAfterFromLimit(Long millis) {
        return millis >= defaultDateFrom;
    }

    private void onNegativeClick(DialogInterface dialogInterface, int i) {
        ((Callback) getParentFragment()).onValuesSelected(new SelectedValues(null, null, null));
    }

    private void onPositiveClick(TextView dateFromView, TextView dateToView,
                                 Spinner userSpinner, ArrayList<TUser> users,
                                 DialogInterface dialogInterface, int i) {
        // Dates equal to their default come back as null, so applying untouched fields with no
        // client gives empty values.
        final SelectedValues values = new SelectedValues(parseFromDate(dateFromView), parseToDate(dateToView),
                (TUser) Utils.getSelectedItem(userSpinner, users)
        );
        ((Callback) getParentFragment()).onValuesSelected(values);
    }

    private void onDatePicked(Calendar c, Function<Long, Boolean> filter, TextView dateView,
                              DatePicker datePicker, int year, int month, int day) {
        // clear() drops time of day and other fields, so millis is midnight UTC of the picked day.
        c.clear();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, day);
        final long millis = c.getTimeInMillis();
        // Out-of-range picks leave the field text unchanged and only show a toast.
        if (filter.apply(millis)) {
            dateView.setText(dateFormat.format(millis));
        } else {
            Toast.makeText(getContext(), R.string.msg_date_out_of_range, Toast.LENGTH_SHORT).show();
        }
    }

    private Date parseDate(TextView dateView) {
        Date date = null;
        try {
            date = dateFormat.parse(dateView.getText().toString());
        } catch (ParseException e) {
            // unparsable text means no date
        }
        return date;
    }

    /**
     * Parse date from dialog only if it is changed from default for {@link SelectedValues} to work
     */
    private Long parseDateIfChanged(TextView dateView, long defaultDate) {
        Long dateMillis = null;
        final Date date = parseDate(dateView);
        // The parsed value is UTC midnight of the shown day, so it matches the default only when
        // the default is that exact instant; otherwise the date is returned even when the shown
        // day is unchanged.
        if (date != null && defaultDate != date.getTime()) {
            dateMillis = date.getTime();
        }
        return dateMillis;
    }

    private Long parseFromDate(TextView dateView) {
        return parseDateIfChanged(dateView, defaultDateFrom);
    }

    private Long parseToDate(TextView dateView) {
        return parseDateIfChanged(dateView, defaultDateTo);
    }

    private static String userName(TUser unit) {
        return unit.name;
    }

    public static InvoicesFilterDialog newInstance(long defaultDateFrom, long defaultDateTo,
                                                   List<TUser> users,
                                                   SelectedValues selectedValues) {
        Bundle args = new Bundle();
        // These keys must match the ones read in onCreateDialog.
        args.putLong("d_from_def", defaultDateFrom);
        args.putLong("d_to_def", defaultDateTo);
        // putParcelableArrayList takes an ArrayList, so the list is copied into one.
        args.putParcelableArrayList("users", new ArrayList<>(users));
        // Null dates are left out so the dialog reads 0 and shows the defaults; the user is stored
        // even when null.
        if (selectedValues != null) {
            if (selectedValues.dateFrom != null) {
                args.putLong("d_from", selectedValues.dateFrom);
            }
            if (selectedValues.dateTo != null) {
                args.putLong("d_to", selectedValues.dateTo);
            }
            args.putParcelable("user", selectedValues.user);
        }

        InvoicesFilterDialog fragment = new InvoicesFilterDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        final Dialog dialog = getDialog();
        final TextView fromView = dialog != null ? dialog.findViewById(R.id.text_date_from) : null;
        final TextView toView = dialog != null ? dialog.findViewById(R.id.text_date_to) : null;
        // Before the dialog's views exist, the current state fields are saved as they are.
        if (fromView != null && toView != null) {
            // Saves the same null-if-default values Apply would send; on restore a null falls back
            // to the d_from or d_to argument, then to the default.
            selectedDateFrom = parseFromDate(fromView);
            selectedDateTo = parseToDate(toView);
        }
        Icepick.saveInstanceState(this, outState);
    }

    public interface Callback {
        void onValuesSelected(SelectedValues values);
    }

    /**
     * A null field means no limit for that date or any client.
     */
    public static class SelectedValues implements Parcelable {
        public static final Creator<SelectedValues> CREATOR = new Creator<SelectedValues>() {
            @Override
            public SelectedValues createFromParcel(Parcel source) {
                return new SelectedValues(source);
            }

            @Override
            public SelectedValues[] newArray(int size) {
                return new SelectedValues[size];
            }
        };
        public final Long dateFrom;
        public final Long dateTo;
        public final TUser user;
        /**
         * Computed only at construction, true just when all three are null; it is written to and
         * read from the parcel rather than recomputed.
         */
        public final boolean empty;

        public SelectedValues(Long dateFrom, Long dateTo, TUser user) {
            this.dateFrom = dateFrom;
            this.dateTo = dateTo;
            this.user = user;
            empty = dateFrom == null && dateTo == null && user == null;
        }

        protected SelectedValues(Parcel in) {
            // Fields are read in the order writeToParcel writes them: dateFrom, dateTo, user, then
            // the empty flag; readValue keeps null Longs as null.
            this.dateFrom = (Long) in.readValue(Long.class.getClassLoader());
            this.dateTo = (Long) in.readValue(Long.class.getClassLoader());
            this.user = in.readParcelable(TUser.class.getClassLoader());
            this.empty = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue is used rather than writeLong so that null dates survive.
            dest.writeValue(this.dateFrom);
            dest.writeValue(this.dateTo);
            dest.writeParcelable(this.user, flags);
            dest.writeByte(this.empty ? (byte) 1 : (byte) 0);
        }
    }
}
