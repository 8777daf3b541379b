/*
 * Dialog fragment that lets the user choose how many stems of an invoice to claim and at what
 * price. It works on a single invoice row or on a whole invoice head, depending on which factory
 * method built it. onCreateDialog reads the arguments, works out the stem count, price per stem
 * and maximum total, binds the views and wires an RxJava stream. Whichever of the four radio
 * options is checked yields a price per stem. That price is combined with the stems field into
 * selectedStems and the total selectedPrice. Text watchers only recolor fields to show validity.
 * Confirm checks the values and reports them to the parent fragment's Listener, and reset reports
 * nulls.
 */
package com.talnetro.android_app.presentation.view.claims;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Pair;
import androidx.fragment.app.DialogFragment;

import com.talnetro.android_app.R;
import com.talnetro.android_app.domain.model.documents.DClaimChanges;
import com.talnetro.android_app.domain.model.documents.DInvoiceDetails;
import com.talnetro.android_app.domain.utils.BigDecimalUtils;
import com.talnetro.android_app.presentation.view.utils.DecimalInputFilter;
import com.talnetro.android_app.presentation.view.utils.SimpleTextWatcher;
import com.talnetro.android_app.presentation.view.utils.Utils;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

import java8.util.Optional;
import java8.util.function.Function;

import timber.log.Timber;

public class SelectClaimValuesDialog extends DialogFragment {
    private final DecimalFormat numberFormat = BigDecimalUtils.threeDigitFormat;
    private final DecimalFormat priceFormat = BigDecimalUtils.createFormat(2);

    /**
     * The view fields are assigned in bindViews and set back to null in clearViews. They can only
     * be used between onCreateDialog and onDestroyView.
     */
    View headOnlyContainer;
    TextView invoiceNumberView;
    TextView productNameView;
    TextView claimedTotalView;
    TextView unitView;

    View rowOnlyContainer;
    TextView customerView;
    TextView rowNameView;
    TextView rowFieldView;

    View optionFourArea;
    View optionThreeArea;

    TextView stemsView;
    TextView priceView;
    TextView maxView;

    EditText stemsInput;
    TextView totalPriceView;

    RadioButton allRadio;
    RadioButton noneRadio;
    RadioButton percentRadio;
    EditText percentInput;
    RadioButton amountRadio;
    EditText amountInput;

    /**
     * Holds the four options so that uncheckOthers can clear all but one by walking this list.
     */
    List<CompoundButton> radioButtons;

    // state
    boolean isRowMode;
    /**
     * Each factory method puts only one of the two keys, so only one of rowData and headData is
     * set. isRowMode follows from whether rowData is non-null.
     */
    private DInvoiceDetails.Row rowData;
    private DInvoiceDetails.Head headData;

    private Disposable subscription;

    // computed once
    private BigDecimal totalStems;
    /**
     * Set in onCreateDialog before any stream subscribes. Read by the validators, by
     * percentToPrice and by the head-mode percentage in onConfirmClicked.
     */
    private BigDecimal pricePerStem;
    private BigDecimal maxTotal;

    // values selected by user
    private BigDecimal selectedStems;
    /**
     * Holds the total price (per-stem price times stems), not a per-stem value. It is null
     * whenever the stems or the price is missing.
     */
    private BigDecimal selectedPrice;

    /**
     * These checks are used as stream filters. A branch emits only while its option is checked, so
     * unchecking an option never produces a price.
     */
    private static boolean isAllChecked(Boolean all) {
        return all;
    }

    private static boolean isNoneChecked(Boolean none) {
        return none;
    }

    private static boolean isPercentChecked(Pair<Boolean, CharSequence> state) {
        return state.first;
    }

    private static boolean isAmountChecked(Pair<Boolean, CharSequence> state) {
        return state.first;
    }

    /**
     * Parses the amount text as the per-stem price. Text that cannot be parsed gives an empty
     * Optional, and the total then shows "?".
     */
    private static Optional<BigDecimal> parseAmount(Pair<Boolean, CharSequence> prepared) {
        return Utils.parseDecimal(prepared.second);
    }

    /**
     * An error ends the Rx subscription, so no later input would update the total. The dialog logs
     * the error, shows a toast and closes.
     */
    private void onCalcError(Throwable thr) {
        Timber.e(thr, "Unexpected error occurs while calculating claim values.");
        Toast.makeText(getContext(), R.string.APC_claims_dialog_toast_unexpected_error, Toast.LENGTH_SHORT).show();
        dismiss();
    }

    private void onAllChecked(Boolean allChecked) {
        uncheckOthers(allRadio);
    }

    /**
     * Choosing "all" claims at the full per-stem price, so the total is pricePerStem times the
     * stems entered.
     */
    private Optional<BigDecimal> allPrice(Boolean allChecked) {
        return Optional.of(pricePerStem);
    }

    /**
     * Both bounds are exclusive: 0 and 100 fail and 50 passes, which matches the "< 100" hint.
     */
    private static Boolean isPercentValid(BigDecimal percent) {
        return percent.compareTo(new BigDecimal(100)) < 0 && percent.compareTo(BigDecimal.ZERO) > 0;
    }

    private Boolean isPriceValid(BigDecimal price) {
        return DClaimChanges.isInRange(price, pricePerStem);
    }

    private Boolean isStemsValid(BigDecimal stems) {
        return DClaimChanges.isPositiveUpTo(stems, totalStems);
    }

    /**
     * The range is inclusive, from 0 to maxTotal. In head mode maxTotal is the invoice's total
     * price, in row mode the row's amount.
     */
    private Boolean isTotalValid(BigDecimal total) {
        return total.compareTo(maxTotal) <= 0 && total.compareTo(BigDecimal.ZERO) >= 0;
    }

    /**
     * An empty Optional, which comes from text that cannot be parsed, counts as invalid. The same
     * holds for the three helpers below.
     */
    private boolean isPriceOptionValid(Optional<BigDecimal> price) {
        return price.map(this::isPriceValid).orElse(Boolean.FALSE);
    }

    private boolean isPercentOptionValid(Optional<BigDecimal> percent) {
        return percent.map(SelectClaimValuesDialog::isPercentValid).orElse(Boolean.FALSE);
    }

    private boolean isStemsOptionValid(Optional<BigDecimal> stems) {
        return stems.map(this::isStemsValid).orElse(Boolean.FALSE);
    }

    private boolean isTotalOptionValid(Optional<BigDecimal> total) {
        return total.map(this::isTotalValid).orElse(Boolean.FALSE);
    }

    /**
     * Example: percent 50 with pricePerStem 3 becomes 0.5 and then 1.5 per stem.
     */
    private BigDecimal percentToPrice(BigDecimal percent) {
        return percent.divide(new BigDecimal(100), BigDecimalUtils.mathContext).multiply(pricePerStem);
    }

    /**
     * Only the text half of the pair matters here, because the filter has already made sure the
     * percent option is checked.
     */
    private Optional<BigDecimal> percentToAmount(Pair<Boolean, CharSequence> p) {
        return Utils.parseDecimal(p.second).map(this::percentToPrice);
    }

    private void onNoneChecked(Boolean noneChecked) {
        uncheckOthers(noneRadio);
    }

    private void onAmountTextChanged(String newText) {
        updateFieldBackground(amountInput, newText, this::isPriceOptionValid);
    }

    private void onPercentTextChanged(String newText) {
        updateFieldBackground(percentInput, newText, this::isPercentOptionValid);
    }

    private void onStemsTextChanged(String newText) {
        updateFieldBackground(stemsInput, newText, this::isStemsOptionValid);
    }

    private void onTotalTextChanged(String newText) {
        updateFieldBackground(totalPriceView, newText, this::isTotalOptionValid);
    }

    /**
     * priceFormat is used only here. Values that are filled in from the arguments use numberFormat
     * instead.
     */
    private void showTotal(BigDecimal total) {
        totalPriceView.setText(priceFormat.format(total));
    }

    private void showUnknownTotal() {
        totalPriceView.setText("?");
    }

    /**
     * Clears every other option in radioButtons so that only the activated one stays checked. It
     * then enables only the text input that belongs to that option: "all" and "none" disable both
     * inputs.
     */
    private void uncheckOthers(CompoundButton activated) {
        int checked = activated.getId();

        // Clearing another option fires its checkedChanges with false. The filters in bindInputs
        // drop that event, so it does not feed a new price back.
        for (CompoundButton widget : radioButtons) {
            if (widget.getId() != checked) {
                widget.setChecked(false);
            }
        }

        if (checked == R.id.ApcClaimDialog_r_all || checked == R.id.ApcClaimDialog_r_none) {
            percentInput.setEnabled(false);
            amountInput.setEnabled(false);
        } else if (checked == R.id.ApcClaimDialog_r_percent) {
            percentInput.setEnabled(true);
            amountInput.setEnabled(false);
        } else if (checked == R.id.ApcClaimDialog_r_amount) {
            percentInput.setEnabled(false);
            amountInput.setEnabled(true);
        }
    }

    private void onPercentChecked(Pair<Boolean, CharSequence> percent) {
        uncheckOthers(percentRadio);
    }

    private void onAmountChecked(Pair<Boolean, CharSequence> amount) {
        uncheckOthers(amountRadio);
    }

    /**
     * Pair.first is the parsed stems and Pair.second is the per-stem price from the active option.
     * Example: stems 10 and a per-stem price of 1.5 give selectedPrice 15. If either value is
     * empty, both totals become null and "?" is shown.
     */
    private void onValuesChanged(Pair<Optional<BigDecimal>, Optional<BigDecimal>> values) {
        BigDecimal amount = values.second.orElse(null);
        BigDecimal stems = values.first.orElse(null);

        selectedStems = stems;

        BigDecimal totalPrice = null;
        if (amount != null && stems != null) {
            totalPrice = amount.multiply(stems, BigDecimalUtils.mathContext);
        }
        selectedPrice = totalPrice;
        showTotalOrUnknown(Optional.ofNullable(totalPrice));
    }

    /**
     * Only "invoice_head" is put, so rowData reads back as null and the dialog runs in head mode.
     */
    public static SelectClaimValuesDialog newHeadInstance(DInvoiceDetails.Head head, BigDecimal selectedStems) {
        SelectClaimValuesDialog f = new SelectClaimValuesDialog();
        Bundle args = new Bundle();
        args.putSerializable("invoice_head", head);
        args.putSerializable("selected_cl_stems", selectedStems);
        f.setArguments(args);
        return f;
    }

    public static SelectClaimValuesDialog newRowInstance(DInvoiceDetails.Row row, BigDecimal selectedStems) {
        SelectClaimValuesDialog f = new SelectClaimValuesDialog();
        Bundle args = new Bundle();
        args.putSerializable("invoice_row", row);
        args.putSerializable("selected_cl_stems", selectedStems);
        f.setArguments(args);
        return f;
    }

    private void selectAll(View v) {
        allRadio.setChecked(true);
    }

    private void selectNone(View v) {
        noneRadio.setChecked(true);
    }

    private void selectPercent(View v) {
        percentRadio.setChecked(true);
    }

    private void selectAmount(View v) {
        amountRadio.setChecked(true);
    }

    /**
     * "None" claims nothing per stem, so the total becomes zero for any stems count.
     */
    private static Optional<BigDecimal> zeroPrice(Boolean none) {
        return Optional.of(BigDecimal.ZERO);
    }

    /**
     * Runs on show because the AlertDialog's buttons exist only then. Replacing the positive
     * button's click listener bypasses the builder's own handler, so the dialog stays open when
     * validation fails.
     */
    private void attachConfirmListener(DialogInterface dialog) {
        AlertDialog a = (AlertDialog) dialog;
        a.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(this::onConfirmClicked);
    }

    private void onConfirmClicked(View v) {
        // The stream is the only thing that refreshes these two fields, so they hold the last pair
        // it computed. A null in either one fails validation.
        boolean valuesAreValid = isStemsOptionValid(Optional.ofNullable(selectedStems)) && isTotalOptionValid(Optional.ofNullable(selectedPrice));
        if (valuesAreValid) {
            Timber.d("Selected claim values for invoice row: stems=%s totalPrice=%s", numberFormat.format(selectedStems), numberFormat.format(selectedPrice));
            // The parent fragment must implement Listener, or this cast fails.
            Listener l = (Listener) getParentFragment();
            if (isRowMode) {
                l.onRowValuesSelected(rowData.id, selectedStems, selectedPrice);
            } else {
                // Head mode turns the total back into a percentage of the original per-stem price.
                // Example: a total of 60 over 40 stems is 1.5 per stem, and 1.5 / 3 × 100 gives
                // 50.
                BigDecimal claimedStems = new BigDecimal(headData.total.stems);
                BigDecimal realPrice = selectedPrice.divide(claimedStems, BigDecimalUtils.mathContext);
                BigDecimal percent = realPrice.divide(pricePerStem, BigDecimalUtils.mathContext).multiply(new BigDecimal(100));
                l.onHeadValuesSelected(claimedStems, percent);
            }
            dismiss();
        } else {
            Toast.makeText(getContext(),
                    R.string.APC_claims_dialog_claim_is_invalid, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reset passes nulls for both values. The neutral button keeps the builder's handler, so the
     * dialog is dismissed after this runs.
     */
    private void onResetClicked(DialogInterface dialog, int which) {
        Listener l = (Listener) getParentFragment();
        if (isRowMode) {
            l.onRowValuesSelected(rowData.id, null, null);
        } else {
            l.onHeadValuesSelected(null, null);
        }
    }

    private void bindViews(View contents) {
        headOnlyContainer = contents.findViewById(R.id.ApcClaimDialog_frame_head_only);
        invoiceNumberView = contents.findViewById(R.id.ApcClaimDialog_tv_invoice_number);
        productNameView = contents.findViewById(R.id.ApcClaimDialog_tv_product);
        claimedTotalView = contents.findViewById(R.id.ApcClaimDialog_tv_claimed);
        unitView = contents.findViewById(R.id.ApcClaimDialog_tv_unit);

        rowOnlyContainer = contents.findViewById(R.id.ApcClaimDialog_frame_row_only);
        customerView = contents.findViewById(R.id.ApcClaimDialog_tv_customer);
        rowNameView = contents.findViewById(R.id.ApcClaimDialog_tv_row);
        rowFieldView = contents.findViewById(R.id.ApcClaimDialog_tv_field);

        optionFourArea = contents.findViewById(R.id.ApcClaimDialog_area_option_four);
        optionThreeArea = contents.findViewById(R.id.ApcClaimDialog_area_option_three);

        stemsView = contents.findViewById(R.id.ApcClaimDialog_tv_stems);
        priceView = contents.findViewById(R.id.ApcClaimDialog_tv_price);
        maxView = contents.findViewById(R.id.ApcClaimDialog_tv_max);

        stemsInput = contents.findViewById(R.id.ApcClaimDialog_et_stems);
        totalPriceView = contents.findViewById(R.id.ApcClaimDialog_tv_total_price);

        allRadio = contents.findViewById(R.id.ApcClaimDialog_r_all);
        noneRadio = contents.findViewById(R.id.ApcClaimDialog_r_none);
        percentRadio = contents.findViewById(R.id.ApcClaimDialog_r_percent);
        percentInput = contents.findViewById(R.id.ApcClaimDialog_et_percent);
        amountRadio = contents.findViewById(R.id.ApcClaimDialog_r_amount);
        amountInput = contents.findViewById(R.id.ApcClaimDialog_et_amount);

        radioButtons = Arrays.asList(allRadio, noneRadio, percentRadio, amountRadio);
    }

    private void bindOptionClicks(View contents) {
        contents.findViewById(R.id.ApcClaimDialog_area_option_all).setOnClickListener(this::selectAll);
        contents.findViewById(R.id.ApcClaimDialog_area_option_none).setOnClickListener(this::selectNone);
        contents.findViewById(R.id.ApcClaimDialog_area_option_three).setOnClickListener(this::selectPercent);
        contents.findViewById(R.id.ApcClaimDialog_area_option_four).setOnClickListener(this::selectAmount);
    }

    /**
     * Must run after bindViews, because the streams subscribe to those widgets. It must also run
     * before the first setChecked, because that check is what first emits a price.
     */
    private void bindInputs() {
        // Price per stem from whichever option is checked, combined with the entered stems count
        Observable<Optional<BigDecimal>> calculatePrice = Observable.merge(
                RxCompoundButton.checkedChanges(allRadio).filter(SelectClaimValuesDialog::isAllChecked)
                        .doOnNext(this::onAllChecked)
                        .map(this::allPrice),
                RxCompoundButton.checkedChanges(noneRadio).filter(SelectClaimValuesDialog::isNoneChecked)
                        .doOnNext(this::onNoneChecked)
                        .map(SelectClaimValuesDialog::zeroPrice),
                Observable.combineLatest(RxCompoundButton.checkedChanges(percentRadio), RxTextView.textChanges(percentInput), Pair::new)
                        .filter(SelectClaimValuesDialog::isPercentChecked)
                        .doOnNext(this::onPercentChecked)
                        .map(this::percentToAmount),
                Observable.combineLatest(RxCompoundButton.checkedChanges(amountRadio), RxTextView.textChanges(amountInput), Pair::new)
                        .filter(SelectClaimValuesDialog::isAmountChecked)
                        .doOnNext(this::onAmountChecked)
                        .map(SelectClaimValuesDialog::parseAmount));

        // combineLatest emits only after both the stems text and a price branch have produced a
        // value. RxBinding emits the current text when the subscription starts, so any later edit
        // to the stems or change of option recalculates the total. The percent and amount branches
        // also re-emit on every keystroke while their option is checked.
        subscription = Observable.combineLatest(RxTextView.textChanges(stemsInput).map(Utils::parseDecimal), calculatePrice, Pair::new)
                .subscribe(this::onValuesChanged, this::onCalcError);
    }

    /**
     * Registered before onCreateDialog fills the fields, so the values written there are colored
     * at once.
     */
    private void addTextWatchers() {
        // only updates field backgrounds according to whether the values are valid
        amountInput.addTextChangedListener(new SimpleTextWatcher(this::onAmountTextChanged));
        percentInput.addTextChangedListener(new SimpleTextWatcher(this::onPercentTextChanged));
        stemsInput.addTextChangedListener(new SimpleTextWatcher(this::onStemsTextChanged));
        totalPriceView.addTextChangedListener(new SimpleTextWatcher(this::onTotalTextChanged));
    }

    private void showTotalOrUnknown(Optional<BigDecimal> totalPrice) {
        totalPrice.ifPresentOrElse(this::showTotal, this::showUnknownTotal);
    }

    /**
     * Empty text gets the default background. Otherwise the parsed value is validated; for
     * example, percent "150" gets the error background and "50" gets the ok one.
     */
    private void updateFieldBackground(TextView view, String textValue, Function<Optional<BigDecimal>, Boolean> validator) {
        view.setBackgroundResource(
                TextUtils.isEmpty(textValue)
                        ? R.drawable.claim_dialog_default_bg
                        : validator.apply(Utils.parseDecimal(textValue)) ? R.drawable.claim_dialog_ok_bg : R.drawable.claim_dialog_error_bg
        );
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Only one of the two keys is present, depending on the factory used. getSerializable
        // returns null for the other.
        headData = (DInvoiceDetails.Head) getArguments().getSerializable("invoice_head");
        rowData = (DInvoiceDetails.Row) getArguments().getSerializable("invoice_row");
        selectedStems = (BigDecimal) getArguments().getSerializable("selected_cl_stems");

        isRowMode = rowData != null;

        if (isRowMode) {
            totalStems = new BigDecimal(rowData.stems);
            pricePerStem = rowData.price;
            maxTotal = rowData.amount;
        } else {
            totalStems = new BigDecimal(headData.total.stems);
            // The head total is spread evenly over its stems: a price of 120 over 40 stems gives 3
            // per stem. A head with zero stems makes this division throw ArithmeticException.
            pricePerStem = headData.total.price.divide(totalStems, BigDecimalUtils.mathContext);
            maxTotal = headData.total.price;
        }

        // This changes the hosting activity's window, not the dialog's. Nothing here resets it
        // when the dialog closes.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View contents = inflater.inflate(R.layout.apc_dialog_claim, null);

        // The order matters. Views are bound first, then the streams and watchers attach to them.
        // Only after that are the fields filled and the first option checked, so those writes pass
        // through the calculation and the recoloring.
        bindViews(contents);
        bindOptionClicks(contents);
        bindInputs();
        addTextWatchers();

        if (isRowMode) {
            headOnlyContainer.setVisibility(View.GONE);

            // Upper-cases the first character of each name. An empty name makes substring throw.
            String rowName = rowData.sort.name.substring(0, 1).toUpperCase() + rowData.sort.name.substring(1);
            String customerName = rowData.size.name.substring(0, 1).toUpperCase() + rowData.size.name.substring(1);
            String fieldName = rowData.type.name.substring(0, 1).toUpperCase() + rowData.type.name.substring(1);

            customerView.setText(customerName);
            rowNameView.setText(rowName);
            rowFieldView.setText(fieldName);

            if (selectedStems != null) {
                stemsInput.setText(numberFormat.format(selectedStems));
            }
            if (selectedPrice != null) {
                totalPriceView.setText(numberFormat.format(selectedPrice));
            }
        } else {
            rowOnlyContainer.setVisibility(View.GONE);
            // In head mode the stems are fixed at the invoice's full count, so only the price
            // options vary.
            stemsInput.setEnabled(false);
            invoiceNumberView.setText(headData.awb);
            productNameView.setText(headData.plantation.name);
            claimedTotalView.setText("[" + headData.plantation.brand + "]");
            unitView.setText(headData.country.abr);

            // Setting this text emits through the stems stream, but no total appears until an
            // option has emitted a price.
            stemsInput.setText(Integer.toString(headData.total.stems));
            if (selectedPrice != null) {
                totalPriceView.setText(numberFormat.format(selectedPrice));
            }
        }

        priceView.setText(numberFormat.format(pricePerStem));
        stemsView.setText(numberFormat.format(totalStems));
        maxView.setText(numberFormat.format(maxTotal));
        // Checking "all" on first creation emits pricePerStem, which gives an initial total. This
        // is skipped when savedInstanceState exists.
        if (savedInstanceState == null) {
            allRadio.setChecked(true);
        }

        percentInput.setHint("< 100");
        amountInput.setHint("< " + numberFormat.format(pricePerStem));

        amountInput.setFilters(new InputFilter[]{new DecimalInputFilter(10, 3)});

        // The positive button gets a null listener here and its real one in attachConfirmListener.
        // Cancel closes the dialog without reporting anything.
        Dialog dialog = new AlertDialog.Builder(getContext(), R.style.themeDefault)
                .setCancelable(false)
                .setView(contents)
                .setPositiveButton(R.string.dialog_button_ok, null)
                .setNegativeButton(R.string.dialog_button_cancel, null)
                .setNeutralButton(R.string.net_fe_SelectClaimValuesDialog_main_button_reset, this::onResetClicked)
                .create();

        dialog.setOnShowListener(this::attachConfirmListener);

        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing before clearViews detaches the RxBinding listeners, so no late emission
        // reaches the view fields after they are set to null.
        subscription.dispose();
        clearViews();
    }

    private void clearViews() {
        headOnlyContainer = null;
        invoiceNumberView = null;
        productNameView = null;
        claimedTotalView = null;
        unitView = null;

        rowOnlyContainer = null;
        customerView = null;
        rowNameView = null;
        rowFieldView = null;

        optionFourArea = null;
        optionThreeArea = null;

        stemsView = null;
        priceView = null;
        maxView = null;

        stemsInput = null;
        totalPriceView = null;

        allRadio = null;
        noneRadio = null;
        percentRadio = null;
        percentInput = null;
        amountRadio = null;
        amountInput = null;

        radioButtons = null;
    }

    public interface Listener {
        void onRowValuesSelected(long rowId, BigDecimal claimedStems, BigDecimal claimedPrice);

        void onHeadValuesSelected(BigDecimal claimedStems, BigDecimal newPricePercent);
    }

    @Override
    public void onStart() {
        super.onStart();

        Configuration conf = getResources().getConfiguration();
        Dialog dialog = getDialog();
        // Screens whose smallest width is 600dp or more keep the default dialog width.
        if (dialog != null && conf.smallestScreenWidthDp < 600) {
            // On small screens the dialog takes the full width
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
