/*
 * Builds a non-cancelable dialog that explains a conflict between an embargo or a like and
 * existing order rows, all read from the fragment arguments written by the two factory methods.
 * onCreateDialog binds the views, writes a bold HTML message, lists the rows sorted by user id
 * then date, and on confirm hands only the editable rows to the parent fragment's Listener. The
 * list's scroll position lives in lastListState, saved in onStop and onSaveInstanceState through
 * Icepick and restored in onStart. The view fields are set in onCreateDialog and nulled in
 * onDestroy.
 */
package com.talnetro.android_app.presentation.view.conflicts;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.talnetro.android_app.R;
import com.talnetro.android_app.data.network.model.preferences.TEmbargo;
import com.talnetro.android_app.data.network.model.profile.TUser;
import com.talnetro.android_app.domain.model.preferences.DAffectedOrderRow;
import com.talnetro.android_app.presentation.model.preferences.BaseLike;
import com.talnetro.android_app.presentation.model.preferences.Embargo;

import icepick.Icepick;
import icepick.State;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import java8.util.Comparators;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ConflictEmbargoOrLikeWithOrderDialog extends DialogFragment {
    /**
     * Argument keys: the embargo goes in as a Serializable, the like and the rows as Parcelables,
     * and the capture flag as a boolean.
     */
    private static final String EXTRA_EMBARGO = "ext_emb";
    private static final String EXTRA_ROWS = "ext_rws";
    private static final String EXTRA_CAPTURE_PHOTO = "ext_cp";
    private static final String EXTRA_LIKE = "ext_lk";

    /**
     * Despite its prefix this is only an argument key, written by newEmbargoInstance and read in
     * onCreateDialog.
     */
    private static final String STATE_FROM_SORT_EMBARGO = "s_fr_srt_emb";

    /**
     * Shown in place of a sort or plantation name that is missing.
     */
    private static final String UNKNOWN_STRING = "???";

    /**
     * Bound in bindViews during onCreateDialog and set to null in onDestroy, so they are null
     * outside that window.
     */
    StickyListHeadersListView listView;
    TextView messageView;
    TextView subtitleView;
    ScrollView scrollView;

    /**
     * Scroll position of the list; Icepick writes it into the saved bundle and restores it in
     * onCreate, so it survives recreation.
     */
    @State
    Parcelable lastListState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set here because the style only takes effect if applied before onCreateDialog builds the
        // dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.themeDefault);

        Icepick.restoreInstanceState(this, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        clearViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Captured before Icepick saves the fields, so the bundle holds the current position
        // rather than the one from the last onStop.
        lastListState = listView.onSaveInstanceState();

        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Null on the first start, when there is nothing to restore.
        if (lastListState != null) {
            listView.onRestoreInstanceState(lastListState);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Keeps the position in memory so that onStart can restore it when the list is shown again.
        lastListState = listView.onSaveInstanceState();
    }

    /**
     * Pads both sides with spaces so bold parts don't run into the surrounding text, e.g. "Rose"
     * becomes " <b>Rose</b> ".
     */
    private String wrapBold(String text) {
        return " <b>" + text + "</b> ";
    }

    private void clearViews() {
        listView = null;
        messageView = null;
        subtitleView = null;
        scrollView = null;
    }

    /**
     * The flag comes from onCreateDialog: more than one owner, or a sort embargo, selects the
     * variant that appends the owners' names.
     */
    private void showLikeConflict(BaseLike like, String userName, boolean isMoreThanOneUser) {
        if (isMoreThanOneUser) {
            setLikeMessageWithNote(like, userName);
        } else {
            setLikeMessage(like);
        }
    }

    private void showEmbargoConflict(Embargo embargo, String userName, boolean isMoreThanOneUser) {
        if (isMoreThanOneUser) {
            setEmbargoMessageWithNote(embargo, userName);
        } else {
            setEmbargoMessage(embargo);
        }
    }

    /**
     * Builds the single-user like message from prefix, flower type abbreviation, sort, plantation
     * text, plantation and suffix, parsed as HTML for the bold parts.
     */
    private void setLikeMessage(BaseLike like) {

        // A missing abbreviation is left out entirely, while missing sort or plantation names fall
        // back to UNKNOWN_STRING.
        String flowerTypeAbr = like.flowerType.abr != null ? like.flowerType.abr + ". " : "";
        String flowerSortName = like.flowerSort.name != null ? like.flowerSort.name: UNKNOWN_STRING;
        String plantationName = like.plantation.name != null ? like.plantation.name: UNKNOWN_STRING;

        String message = getString(R.string.conflict_like_prefix)
                + wrapBold(flowerTypeAbr)
                + wrapBold(flowerSortName)
                + getString(R.string.conflict_like_plantation)
                + wrapBold(plantationName)
                + getString(R.string.conflict_like_suffix);
        messageView.setText(Html.fromHtml(message));
    }

    private void setEmbargoMessage(Embargo embargo) {
        // Here each nested object is checked for null as well as its name.
        String flowerTypeAbr = embargo.flowerType != null && embargo.flowerType.abr != null ? embargo.flowerType.abr + ". " : "";
        String flowerSortName = embargo.flowerSort != null && embargo.flowerSort.name != null ? embargo.flowerSort.name: UNKNOWN_STRING;
        String plantationName = embargo.plantation != null && embargo.plantation.name != null ? embargo.plantation.name: UNKNOWN_STRING;


        String message;
        // A sort embargo names the flower type and sort; any other embargo type names only the
        // plantation.
        if(embargo.embargoType.equals(TEmbargo.EMBARGO_TYPE_SORT)){
            message = getString(R.string.conflict_embargo_sort_prefix) +
                    wrapBold(flowerTypeAbr) +
                    wrapBold(flowerSortName) +
                    getString(R.string.conflict_embargo_suffix);
        }else {
            message = getString(R.string.conflict_embargo_plantation_prefix) +
                    wrapBold(plantationName) +
                    getString(R.string.conflict_embargo_suffix);
        }
        messageView.setText(Html.fromHtml(message));
    }

    /**
     * Same text as setLikeMessage but with the users suffix, followed by the joined owner names.
     */
    private void setLikeMessageWithNote(BaseLike like, String note) {
        String flowerTypeAbr = like.flowerType.abr != null ? like.flowerType.abr + ". " : "";
        String flowerSortName = like.flowerSort.name != null ? like.flowerSort.name: UNKNOWN_STRING;
        String plantationName = like.plantation.name != null ? like.plantation.name: UNKNOWN_STRING;
        // Puts the owner names in bold on a new line after the suffix.
        String everyNote = "<br><b>" + " " + note + "</b></br>";

        String message = getString(R.string.conflict_like_prefix)
                + wrapBold(flowerTypeAbr)
                + wrapBold(flowerSortName)
                + getString(R.string.conflict_like_plantation)
                + wrapBold(plantationName)
                + getString(R.string.conflict_like_suffix_users)
                + everyNote;
        messageView.setText(Html.fromHtml(message));
    }

    /**
     * Embargo counterpart of setLikeMessageWithNote, choosing the text by embargo type as
     * setEmbargoMessage does.
     */
    private void setEmbargoMessageWithNote(Embargo embargo, String note) {
        String flowerTypeAbr = embargo.flowerType != null && embargo.flowerType.abr != null ? embargo.flowerType.abr + ". " : "";
        String flowerSortName = embargo.flowerSort != null && embargo.flowerSort.name != null ? embargo.flowerSort.name: UNKNOWN_STRING;
        String plantationName = embargo.plantation != null && embargo.plantation.name != null ? embargo.plantation.name: UNKNOWN_STRING;
        String everyNote = "<br><b>" + " " + note + "</b></br>";


        String message;
        if(embargo.embargoType.equals(TEmbargo.EMBARGO_TYPE_SORT)){
            message = getString(R.string.conflict_embargo_sort_prefix) +
                    wrapBold(flowerTypeAbr) +
                    wrapBold(flowerSortName) +
                    getString(R.string.conflict_embargo_suffix_users) +
                    everyNote;
        }else {
            message = getString(R.string.conflict_embargo_plantation_prefix) +
                    wrapBold(plantationName) +
                    getString(R.string.conflict_embargo_suffix_users) +
                    everyNote;
        }
        messageView.setText(Html.fromHtml(message));
    }

    /**
     * A row is editable only when its order status blocks neither modification nor decrement; only
     * such rows reach the listener.
     */
    private static boolean isRowEditable(DAffectedOrderRow row) {
        return !row.getOrder().getStatus().getBlockModify() && !row.getOrder().getStatus().getBlockDecrement();
    }

    /**
     * Used to count distinct owners; getRowOwnerUser returns the same customer and feeds the name
     * list.
     */
    private static TUser getRowOwner(DAffectedOrderRow row) {
        return row.getOrder().getCustomer();
    }

    private static TUser getRowOwnerUser(DAffectedOrderRow row) {
        return row.getOrder().getCustomer();
    }

    /**
     * Drops owners that are null or have no name, so they never appear in the joined names.
     */
    private static boolean hasUserName(TUser user) {
        return user != null && user.name != null;
    }

    private static String getUserName(TUser user) {
        return user.name;
    }

    /**
     * Primary sort key for the list.
     */
    private static Integer getRowUserId(DAffectedOrderRow row) {
        return row.getOrder().getCustomer().id;
    }

    /**
     * Secondary sort key: the order's head date in epoch milliseconds.
     */
    private static Long getRowDate(DAffectedOrderRow row) {
        return row.getOrder().getHeadDate().getTime();
    }

    /**
     * While a finger is on the list, the enclosing ScrollView is told not to intercept touches so
     * the list scrolls itself; on ACTION_UP interception is allowed again. Returning false lets
     * the list still handle the event.
     */
    private boolean onListTouch(View v, MotionEvent event) {
        if (scrollView != null) {
            scrollView.requestDisallowInterceptTouchEvent(true);
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                scrollView.requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }

    /**
     * Passes the editable rows from onCreateDialog along with whichever of embargo and like was
     * given; the dialog and which arguments are ignored.
     */
    private void onConfirmClicked(final Embargo embargo, final BaseLike like, List<DAffectedOrderRow> rows, DialogInterface dialog, int which) {
        Listener listener = (Listener) getParentFragment();
        listener.onConflictConfirmed(embargo, like, rows);
    }

    /**
     * Runs from the show listener because the dialog's buttons exist only once it is shown; gives
     * the neutral button wrap-content size, centered in its layout.
     */
    private static void centerNeutralButton(AlertDialog dialog, DialogInterface dialogInterface) {
        View neutralButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        buttonLayoutParams.gravity = Gravity.CENTER;
        neutralButton.setLayoutParams(buttonLayoutParams);
    }

    /**
     * Rows are copied into an ArrayList because a Bundle stores Parcelable lists only in that
     * form; no embargo is stored, so onCreateDialog takes the like branch and the sort flag reads
     * false.
     */
    public static ConflictEmbargoOrLikeWithOrderDialog newLikeInstance(Set<DAffectedOrderRow> rows, BaseLike like, boolean captureRequired) {
        Bundle args = new Bundle();
        args.putBoolean(EXTRA_CAPTURE_PHOTO, captureRequired);
        args.putParcelable(EXTRA_LIKE, like);
        args.putParcelableArrayList(EXTRA_ROWS, new ArrayList<>(rows));

        ConflictEmbargoOrLikeWithOrderDialog fragment = new ConflictEmbargoOrLikeWithOrderDialog();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * When fromSortEmbargo is true, the message lists user names even if all rows belong to one
     * owner.
     */
    public static ConflictEmbargoOrLikeWithOrderDialog newEmbargoInstance(Set<DAffectedOrderRow> rows, Embargo embargo, boolean fromSortEmbargo, boolean captureRequired) {
        Bundle args = new Bundle();
        args.putBoolean(STATE_FROM_SORT_EMBARGO, fromSortEmbargo);
        args.putBoolean(EXTRA_CAPTURE_PHOTO, captureRequired);
        args.putSerializable(EXTRA_EMBARGO, embargo);
        args.putParcelableArrayList(EXTRA_ROWS, new ArrayList<>(rows));

        ConflictEmbargoOrLikeWithOrderDialog fragment = new ConflictEmbargoOrLikeWithOrderDialog();
        fragment.setArguments(args);

        return fragment;
    }

    private void bindViews(View root) {
        listView = root.findViewById(R.id.list_rows);
        messageView = root.findViewById(R.id.text_message);
        subtitleView = root.findViewById(R.id.text_subtitle);
        // If the layout has no scroll view, findViewById returns null and onListTouch then does
        // nothing.
        try {
            scrollView = root.findViewById(R.id.scroll_view);
        } catch (Exception ignored) {
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Fails fast, since everything the dialog shows comes from the arguments.
        if (getArguments() == null) {
            throw new NullPointerException("arguments cannot be null!");
        }

        final Embargo embargo = (Embargo) getArguments().getSerializable(EXTRA_EMBARGO);
        final BaseLike like = getArguments().getParcelable(EXTRA_LIKE);
        final ArrayList<DAffectedOrderRow> rows = getArguments().getParcelableArrayList(EXTRA_ROWS);

        // Rows are required; embargo and like may each be null, which decides the message below.
        if (rows == null) {
            throw new NullPointerException("rows cannot be null!");
        }

        // Back press and outside touches can't dismiss the dialog, leaving the confirm button as
        // the way to close it.
        setCancelable(false);

        // Inflated without a parent because the AlertDialog supplies one through setView.
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_conflict_with_order, null);

        bindViews(view);

        subtitleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_subtitle, 0, 0, 0);

        // Filtered from the rows in argument order, with duplicates removed by equals; e.g. three
        // rows where one order blocks modification leave two rows for the listener, while the list
        // still shows all three.
        final List<DAffectedOrderRow> editableRows = StreamSupport.stream(rows)
                .filter(ConflictEmbargoOrLikeWithOrderDialog::isRowEditable)
                .distinct()
                .collect(Collectors.toList());

        // Number of distinct customers across all rows, editable or not; above one it selects the
        // message that names the users.
        long distinctUsers = StreamSupport.stream(rows)
                .map(ConflictEmbargoOrLikeWithOrderDialog::getRowOwner)
                .distinct()
                .count();

        // Names of distinct customers joined with ", ", skipping those without a name; this
        // becomes the note in the multi-user messages.
        String orderUsers = StreamSupport.stream(rows)
                .map(ConflictEmbargoOrLikeWithOrderDialog::getRowOwnerUser)
                .distinct()
                .filter(ConflictEmbargoOrLikeWithOrderDialog::hasUserName)
                .map(ConflictEmbargoOrLikeWithOrderDialog::getUserName)
                .collect(Collectors.joining(", ")); // ignore intellij warnings, this is j8stream collector

        // False for like instances, which never set this key.
        boolean isFromSortEmbargo = getArguments().getBoolean(STATE_FROM_SORT_EMBARGO, false);

        subtitleView.setVisibility(View.GONE);

        // Sort rows by user id and then - by date
        Collections.sort(rows, Comparators.thenComparing(
                Comparators.comparing(ConflictEmbargoOrLikeWithOrderDialog::getRowUserId),
                Comparators.comparing(ConflictEmbargoOrLikeWithOrderDialog::getRowDate))
        );

        // The adapter gets the full sorted list, including rows the confirm step leaves out.
        listView.setAdapter(new ConflictOrderRowsAdapter(rows));
        listView.setOnTouchListener(this::onListTouch);

        // An embargo wins when both are present; with neither, the message view keeps its layout
        // text.
        if (embargo != null) {
            // E.g. rows from two customers give distinctUsers 2, so the variant with their names
            // is chosen even when the sort flag is false.
            showEmbargoConflict(embargo, orderUsers, distinctUsers > 1 || isFromSortEmbargo);
        } else if (like != null) {
            showLikeConflict(like, orderUsers, distinctUsers > 1 || isFromSortEmbargo);
        }

        // The neutral button is the only button, and it is the one centerNeutralButton lays out.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.themeDefault)
                .setView(view)
                .setNeutralButton(R.string.conflict_confirm, (dialog, which) -> onConfirmClicked(embargo, like, editableRows, dialog, which));

        AlertDialog dialog = builder.create();
        // Set on the created dialog so the centering runs once its buttons exist.
        dialog.setOnShowListener(dialogInterface -> centerNeutralButton(dialog, dialogInterface));

        return dialog;
    }

    /**
     * Whatever getParentFragment() returns must implement this, or confirming throws ClassCastException.
     */
    public interface Listener {
        /**
         * With the factory methods above, one of embargo and like is null; affectedRows holds only
         * the editable rows.
         */
        void onConflictConfirmed(Embargo embargo, BaseLike like, List<DAffectedOrderRow> affectedRows);
    }
}
