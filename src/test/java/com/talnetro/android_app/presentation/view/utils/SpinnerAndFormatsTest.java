/*
 * Tests the spinner-binding helpers and the parsing and formatting of fields. With
 * Utils.bindSpinner, a placeholder row comes first and every item's row is its index plus one.
 * With fillSpinnerWithoutGap, rows equal item indexes. The last test checks decimal parsing and
 * the zero-padded day, month and year strings of the date fields.
 */
package com.talnetro.android_app.presentation.view.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.widget.Spinner;

import com.talnetro.android_app.presentation.view.utils.widgets.DateEditTextsWidgetKt;
import com.talnetro.android_app.presentation.view.utils.widgets.SpinnerWidgetKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpinnerAndFormatsTest {

    private final List<String> items = Arrays.asList("Rose", "Tulip");

    @Test
    public void defaultGapPutsThePlaceholderFirstAndMapsRowsBackToItems() {
        Spinner spinner = new Spinner(RuntimeEnvironment.getApplication());
        List<String> picked = new ArrayList<>();
        // A one-slot array, because a lambda cannot change a plain local int; it counts calls to
        // the first callback.
        int[] told = {0};
        Utils.bindSpinner(spinner.getContext(), spinner, () -> told[0]++, android.R.layout.simple_spinner_item,
                android.R.layout.simple_spinner_item, items, s -> s.toUpperCase(), "Tulip", picked::add);

        // 3 = the placeholder row plus the two items.
        assertEquals(3, spinner.getAdapter().getCount());
        assertEquals("---------", spinner.getAdapter().getItem(0));
        assertEquals("ROSE", spinner.getAdapter().getItem(1));
        // "Tulip" is item 1, so with the placeholder in front it is preselected at row 2.
        assertEquals(2, spinner.getSelectedItemPosition());
        assertEquals("Tulip", Utils.getSelectedItem(spinner, items));

        // The spinner reports its first selection itself, then each pick.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 0, 0);
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 1, 1);
        // Picks trace as follows: "Tulip" from the first selection the spinner reports itself,
        // null for row 0 (the placeholder), then "Rose" for row 1; the counter rose once for each
        // of these three selections.
        assertEquals(Arrays.asList("Tulip", null, "Rose"), picked);
        assertEquals(3, told[0]);
        spinner.setSelection(0);
        // Row 0 maps to no item, so reading the selection gives null.
        assertNull(Utils.getSelectedItem(spinner, items));
    }

    @Test
    public void withoutGapPositionsAreItemIndexes() {
        Spinner spinner = new Spinner(RuntimeEnvironment.getApplication());
        List<String> picked = new ArrayList<>();
        // Null takes the place of the counting callback that bindSpinner was given; with no gap,
        // row 1 is "Tulip" and row 0 is "Rose".
        SpinnerWidgetKt.fillSpinnerWithoutGap(spinner, spinner.getContext(), null, android.R.layout.simple_spinner_item,
                android.R.layout.simple_spinner_item, items, s -> s, "Tulip", picked::add);

        assertEquals(2, spinner.getAdapter().getCount());
        assertEquals(1, spinner.getSelectedItemPosition());
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 0, 0);
        assertEquals(Arrays.asList("Tulip", "Rose"), picked);
    }

    @Test
    public void numbersAndDatesAreReadAndWrittenAsTheFieldsShowThem() {
        // Spaces are trimmed and a comma is read as the decimal point: " 12,5 " becomes 12.5. Any
        // other character, as in "12a", gives an empty Optional.
        assertEquals(new BigDecimal("12.5"), Utils.parseDecimal(" 12,5 ").get());
        assertFalse(Utils.parseDecimal("12a").isPresent());

        Calendar date = Calendar.getInstance();
        // Calendar months count from zero (MARCH is 2), so formatMonth's "03" shows it adds one
        // and pads to two digits.
        date.set(2024, Calendar.MARCH, 5);
        assertEquals("05", DateEditTextsWidgetKt.formatDay(date));
        assertEquals("03", DateEditTextsWidgetKt.formatMonth(date));
        assertEquals("2024", DateEditTextsWidgetKt.formatYear(date));
    }
}
