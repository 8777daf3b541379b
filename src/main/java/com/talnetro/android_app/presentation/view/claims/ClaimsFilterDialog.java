/*
 * Shows a dialog for filtering claims by a from date, a to date, an optional user and a status,
 * and hands the choice to the parent fragment through Callback. newInstance packs the users and
 * any earlier SelectedValues into arguments. onCreateDialog restores Icepick state, computes the
 * default and limit dates, fills the views and wires the buttons. Each date view opens a picker
 * bounded by minDate or maxDate. Apply turns the view contents back into SelectedValues, where a
 * date still equal to its default becomes null, and onSaveInstanceState keeps the current dates in
 * the @State fields so a recreated dialog shows them again.
 */
package com.talnetro.android_app.presentation.view.claims;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.talnetro.android_app.R;
import com.talnetro.android_app.data.network.ApiUtils;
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

import java8.util.function.Function;

public class ClaimsFilterDialog extends DialogFragment {
  /**
   * Argument keys shared by newInstance, which writes only the values that are set, and
   * onCreateDialog, which reads them back with 0 or null for anything absent.
   */
  private static String usersArgKey = "users";
  private static String dateFromArgKey = "d_from";
  private static String dateToArgKey = "d_to";
  private static String statusArgKey = "stat";
  private static String userArgKey = "user";

  /**
   * Milliseconds of the date shown in the from view. Icepick restores it, and null means there was
   * no saved value, so onCreateDialog falls back to the arguments.
   */
  @State
  Long selectedDateFrom;
  @State
  Long selectedDateTo;
  /**
   * Pattern dd-MM-yyyy. It formats the date views and parses them back, so a parsed date always
   * carries no time of day.
   */
  private SimpleDateFormat dateFormat;
  /**
   * Computed in onCreateDialog from the current time, so the parse helpers and the pickers depend
   * on it having run first.
   */
  private Long defaultDateFrom;
  private Long defaultDateTo;
  private Long minDate;
  private Long maxDate;

  /**
   * Filter choice passed from newInstance into the dialog and from the dialog to Callback; a null
   * field means that filter is not set.
   */
  public static class SelectedValues implements Parcelable {

    public static final Creator<SelectedValues> CREATOR = new Creator<SelectedValues>() {
      @Override
      public SelectedValues createFromParcel(Parcel in) {
        return new SelectedValues(in);
      }

      @Override
      public SelectedValues[] newArray(int size) {
        return new SelectedValues[size];
      }
    };
    public final Long dateFrom;
    public final Long dateTo;
    public final TUser user;
    public final Integer status;
    /**
     * True only when all four filters are null, as after Clear; the parcel constructor reads it
     * back instead of recomputing it.
     */
    public final boolean isEmpty;

    /**
     * Reads the fields in the same order writeToParcel writes them; changing one side without the
     * other shifts every later value.
     */
    protected SelectedValues(Parcel in) {
      dateFrom = (Long) in.readValue(Long.class.getClassLoader());
      dateTo = (Long) in.readValue(Long.class.getClassLoader());
      user = in.readParcelable(TUser.class.getClassLoader());
      status = (Integer) in.readValue(Integer.class.getClassLoader());
      isEmpty = in.readByte() != 0;
    }

    public SelectedValues(Long dateFrom, Long dateTo, TUser user, Integer status) {
      this.dateFrom = dateFrom;
      this.dateTo = dateTo;
      this.user = user;
      this.status = status;
      this.isEmpty = dateFrom == null && dateTo == null && user == null && status == null;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeValue(dateFrom);
      dest.writeValue(dateTo);
      dest.writeParcelable(user, flags);
      dest.writeValue(status);
      dest.writeByte((byte) (isEmpty ? 1 : 0));
    }
  }

  /**
   * users must be non-null, since it is copied into a new ArrayList for the bundle. Null fields of
   * selectedValues are left out, and a date stored as 0 is read back the same as an absent one.
   */
  public static ClaimsFilterDialog newInstance(List<TUser> users, SelectedValues selectedValues) {
    Bundle args = new Bundle();
    args.putParcelableArrayList(usersArgKey, new ArrayList<>(users));
    if (selectedValues != null) {
      Long dateFrom = selectedValues.dateFrom;
      if (dateFrom != null) {
        args.putLong(dateFromArgKey, dateFrom);
      }
      Long dateTo = selectedValues.dateTo;
      if (dateTo != null) {
        args.putLong(dateToArgKey, dateTo);
      }
      TUser user = selectedValues.user;
      if (user != null) {
        args.putParcelable(userArgKey, user);
      }
      Integer status = selectedValues.status;
      if (status != null) {
        args.putInt(statusArgKey, status);
      }
    }
    ClaimsFilterDialog dialog = new ClaimsFilterDialog();
    dialog.setArguments(args);
    return dialog;
  }

  /**
   * The picker opens on the date in dateView, or on today when the text does not parse, and
   * limitCompliance decides in onDatePicked whether the pick is kept.
   */
  private void showDatePicker(TextView dateView, Function<Long, Boolean> limitCompliance) {
    Calendar now = Calendar.getInstance();
    Date currentDate = parseDate(dateView);
    if (currentDate != null) {
      now.setTime(currentDate);
    }
    DatePickerDialog dpd = new DatePickerDialog(requireActivity(),
        (view, year, month, dayOfMonth) -> onDatePicked(now, limitCompliance, dateView, view, year, month, dayOfMonth),
        now.get(Calendar.YEAR),
        now.get(Calendar.MONTH),
        now.get(Calendar.DAY_OF_MONTH)
    );

    dpd.show();
  }

  /**
   * Returns null instead of throwing when the text does not match the pattern.
   */
  private Date parseDate(TextView dateView) {
    try {
      return dateFormat.parse(dateView.getText().toString());
    } catch (ParseException pe) {
      return null;
    }
  }

  /**
   * Gives null both for unparseable text and for a date equal to the default, so an untouched date
   * view does not count as a filter. Equality holds only when the parsed millisecond value matches
   * the one ApiUtils.truncateToDay produced for the default.
   */
  private Long parseDateIfChanged(TextView dateView, long defaultDate) {
    Date parsed = parseDate(dateView);
    return parsed != null && defaultDate != parsed.getTime() ? parsed.getTime() : null;
  }

  private Long parseFromDate(TextView dateView) {
    return parseDateIfChanged(dateView, defaultDateFrom);
  }

  private Long parseToDate(TextView dateView) {
    return parseDateIfChanged(dateView, defaultDateTo);
  }

  // Maps a status label shown in the spinner to its status code
  private Integer codeFromLabel(String label) {
    if (label == null) {
      return null;
    }
    int result;
    // Codes are 3 for i0, 5 for N and 4 for U; any other label, or no selection, gives null so the
    // status filter stays unset.
    if (label.equals(getString(R.string.i0))) {
      result = 3;
    } else if (label.equals(getString(R.string.N))) {
      result = 5;
    } else if (label.equals(getString(R.string.U))) {
      result = 4;
    } else {
      return null;
    }
    return result;
  }

  // Maps a status code to the label shown in the spinner
  private String labelFromCode(int code) {
    int res;
    // Reverse of codeFromLabel; 0, which is read when no status was passed in, and any other
    // unknown code give null as the label to preselect.
    switch (code) {
      case 4:
        res = R.string.U;
        break;
      case 5:
        res = R.string.N;
        break;
      case 3:
        res = R.string.i0;
        break;
      default:
        return null;
    }
    return getString(res);
  }

  /////////////////
  // Listeners
  /////////////////

  private void onDatePicked(
      Calendar now,
      Function<Long, Boolean> limitCompliance,
      TextView dateView,
      DatePicker ignored,
      int year,
      int month,
      int dayOfMonth
  ) {
    // Reuses the captured Calendar; clear drops its time fields, so the result is midnight of the
    // picked day in the default time zone, the same form that parsing the text gives. Month is
    // zero-based both in the picker callback and in Calendar, so it is passed on unchanged.
    Calendar calendar = now;
    calendar.clear();
    calendar.set(Calendar.YEAR, year);
    calendar.set(Calendar.MONTH, month);
    calendar.set(Calendar.DATE, dayOfMonth);
    final long time = calendar.getTimeInMillis();
    // A rejected date leaves the text as it was and shows the H1 message.
    if (limitCompliance.apply(time)) {
      dateView.setText(dateFormat.format(time));
    } else {
      Toast.makeText(getContext(), R.string.H1, Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * From dates are checked only against minDate, which with the defaults below is about twelve
   * months before today.
   */
  private Boolean isAfterMinDate(Long time) {
    return time >= minDate;
  }

  private void onFromClick(@SuppressWarnings("unused") TextView dateFrom, @SuppressWarnings("unused") View view) {
    showDatePicker(dateFrom, this::isAfterMinDate);
  }

  /**
   * To dates are checked only against maxDate, the value computed from today in onCreateDialog.
   */
  private Boolean isBeforeMaxDate(Long time) {
    return time <= maxDate;
  }

  private void onToClick(@SuppressWarnings("unused") TextView dateTo, @SuppressWarnings("unused") View view) {
    showDatePicker(dateTo, this::isBeforeMaxDate);
  }

  private static String getUserName(TUser user) {
    return user.name;
  }

  private static String identityLabel(String l) {
    return l;
  }

  private void onClearClick(@SuppressWarnings("unused") DialogInterface dialog, @SuppressWarnings("unused") int which) {
    // The parent fragment, which shows this dialog, must implement Callback, or this cast fails.
    // Clear sends all-null values.
    ClaimsFilterDialog.Callback targetFragment = (ClaimsFilterDialog.Callback) getParentFragment();
    targetFragment.onValuesSelected(new SelectedValues(null, null, null, null));
  }

  private void onApplyClick(
      TextView dateFrom,
      TextView dateTo,
      Spinner userSpinner,
      ArrayList<TUser> users,
      Spinner statusSpinner,
      List<String> statuses,
      @SuppressWarnings("unused") DialogInterface dialog,
      @SuppressWarnings("unused") int which
  ) {

    SelectedValues values = new SelectedValues(
        parseFromDate(dateFrom),
        parseToDate(dateTo),
        Utils.getSelectedItem(userSpinner, users),
        codeFromLabel(Utils.getSelectedItem(statusSpinner, statuses))
    );

    // Same contract as onClearClick: the parent fragment must implement Callback.
    ClaimsFilterDialog.Callback targetFragment = (ClaimsFilterDialog.Callback) getParentFragment();
    targetFragment.onValuesSelected(values);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {

    // Everything shown is filled from the arguments that newInstance sets, so the dialog refuses
    // to build without them.
    if (getArguments() == null) {
      throw new NullPointerException("Arguments can not be null!");
    }

    // Must run before the null checks below, since a restored non-null date takes precedence over
    // the arguments.
    Icepick.restoreInstanceState(this, savedInstanceState);
    View view = requireActivity().getLayoutInflater().inflate(R.layout.j, null);
    // Created here because parseDate, the pickers and the save step all use it, and they only run
    // after this point.
    dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    {
      Calendar defaultDateCalendar = Calendar.getInstance();
      // defaultDateTo and maxDate are both taken from today, so a to date is bounded by today.
      defaultDateTo = ApiUtils.truncateToDay(defaultDateCalendar.getTime()).getTime();
      maxDate = ApiUtils.truncateToDay(defaultDateCalendar.getTime()).getTime();
      // Moves the calendar back three months for the default from date; the lenient Calendar
      // carries a negative month into the previous year, so in February MONTH minus 3 becomes
      // November of the year before, and a day the target month lacks spills over, as 31 May minus
      // three months lands in early March.
      defaultDateCalendar.set(defaultDateCalendar.get(Calendar.YEAR), defaultDateCalendar.get(Calendar.MONTH) - 3, defaultDateCalendar.get(Calendar.DATE));
      defaultDateFrom = ApiUtils.truncateToDay(defaultDateCalendar.getTime()).getTime();
      // Moves back nine more months from there, so minDate ends up about twelve months before
      // today.
      defaultDateCalendar.set(defaultDateCalendar.get(Calendar.YEAR), defaultDateCalendar.get(Calendar.MONTH) - 9, defaultDateCalendar.get(Calendar.DATE));
      minDate = ApiUtils.truncateToDay(defaultDateCalendar.getTime()).getTime();
    }

    // getLong gives 0 when the key is absent, and 0 is then replaced by the default date below.
    if (selectedDateFrom == null) {
      selectedDateFrom = getArguments().getLong(dateFromArgKey, 0);
    }
    if (selectedDateTo == null) {
      selectedDateTo = getArguments().getLong(dateToArgKey, 0);
    }
    TextView dateFrom = view.findViewById(R.id.aj);
    if (selectedDateFrom == 0) {
      selectedDateFrom = defaultDateFrom;
    }
    dateFrom.setText(dateFormat.format(selectedDateFrom));
    dateFrom.setOnClickListener(v -> onFromClick(dateFrom, v));
    TextView dateTo = view.findViewById(R.id.bj);
    if (selectedDateTo == 0) {
      selectedDateTo = defaultDateTo;
    }
    dateTo.setText(dateFormat.format(selectedDateTo));
    dateTo.setOnClickListener(v -> onToClick(dateTo, v));
    Spinner userSpinner = view.findViewById(R.id.R9);

    // With no users or only one, the user row is hidden and the spinner is not set up.
    ArrayList<TUser> users = getArguments().getParcelableArrayList(usersArgKey);
    if (users == null || users.size() <= 1) {
      view.findViewById(R.id.D6).setVisibility(View.GONE);
    } else {
      TUser selectedUser = getArguments().getParcelable(userArgKey);
      Utils.setupSpinner(requireContext(), userSpinner, R.layout.f0, R.layout.f0, users, ClaimsFilterDialog::getUserName, selectedUser);
    }

    Spinner statusSpinner = view.findViewById(R.id.T9);
    // Spinner order is U, N, i0, which codeFromLabel maps to 4, 5 and 3.
    List<String> statusLabels = new ArrayList<>();
    statusLabels.add(getString(R.string.U));
    statusLabels.add(getString(R.string.N));
    statusLabels.add(getString(R.string.i0));
    // 0 when no status was passed in; labelFromCode turns that into null.
    int selectedStatus = getArguments().getInt(statusArgKey, 0);
    Utils.setupSpinner(
        requireContext(),
        statusSpinner,
        R.layout.f0,
        R.layout.f0,
        statusLabels,
        ClaimsFilterDialog::identityLabel,
        labelFromCode(selectedStatus)
    );

    // The negative button has no listener, so it only dismisses; Clear and Apply report through
    // Callback. Apply's lambda captures the views and lists, so it reads their state at click
    // time.
    return new AlertDialog.Builder(requireActivity(), R.style.a)
        .setView(view)
        .setNegativeButton(R.string.B, null)
        .setNeutralButton(R.string.C, this::onClearClick)
        .setPositiveButton(R.string.R4, (d, w) -> onApplyClick(dateFrom, dateTo, userSpinner, users, statusSpinner, statusLabels, d, w))
        .create();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Current text goes back into state only when a dialog exists. Default dates parse to null, so
    // they are not saved as selections.
    if (getDialog() != null) {
      selectedDateFrom = parseFromDate(getDialog().findViewById(R.id.aj));
      selectedDateTo = parseToDate(getDialog().findViewById(R.id.bj));
    }
    // Saves the @State fields just refreshed above; a null date makes the next onCreateDialog fall
    // back to the arguments.
    Icepick.saveInstanceState(this, outState);
  }

  ////////////
  // Inner Types
  ////////////

  public interface Callback {
    DialogFragment getFragment();

    /**
     * Receives the filter from Apply, or all-null values with isEmpty true from Clear.
     */
    void onValuesSelected(SelectedValues values);
  }
}
