/*
 * Extension functions fill an Android Spinner from a list of items, turning each item into a label
 * through a caller-given function and reporting each pick back as the item itself. Three variants
 * put a leading row before the items (fixed dashes, a caller string or a title), so spinner
 * position p maps to items[p - 1] and position 0 means no item; the without-gap variant maps
 * positions one to one. Each fill sets a plain ArrayAdapter and selects, installs the selection
 * listener, then swaps in ArrayAdapterForSpinner and selects again. The Optional wrappers and bind
 * adapt Kotlin lambdas to the java8 Function and Consumer types, and getSelectedItem reads a
 * gapped spinner back.
 */
@file:JvmName("SpinnerWidgetKt")

package com.talnetro.android_app.presentation.view.utils.widgets

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import com.talnetro.android_app.presentation.view.utils.ArrayAdapterForSpinner
import java8.util.function.Consumer
import java8.util.function.Function

/**
 * Told of every selection in a spinner filled by the functions below, the "---------" row included.
 */
fun interface ItemSelectedListener {
    /**
     * Takes no arguments and runs after the item Consumer, so it only signals that the selection
     * changed; callers read the value elsewhere, for example with getSelectedItem.
     */
    fun onItemSelected()
}

/**
 * Shows "---------" in row 0, then one label per item in list order. viewResource and
 * dropDownResource reach only the second adapter; the first one always uses
 * simple_spinner_dropdown_item.
 */
fun <Item> Spinner.fillSpinnerWithDefaultGap(
    context: Context,
    listener: ItemSelectedListener? = null,
    viewResource: Int = android.R.layout.simple_spinner_dropdown_item,
    dropDownResource: Int = android.R.layout.simple_spinner_dropdown_item,
    items: List<Item>,
    stringFromItem: Function<Item, String>,
    selectedItem: Item?,
    onItemSelected: Consumer<Item>? = null
) {
    // Initialize
    val firstElementValueForListWithDefaultElements = "---------"
    // Labels are built once here, but the listener below still indexes items, so the items list
    // must keep the same order and size for as long as the spinner stays bound.
    val listWithDefaultFirstElement = arrayListOf<String>()
    listWithDefaultFirstElement.add(firstElementValueForListWithDefaultElements)
    items.forEach { listWithDefaultFirstElement.add(stringFromItem.apply(it)) }
    adapter = ArrayAdapter(
        context,
        android.R.layout.simple_spinner_dropdown_item,
        listWithDefaultFirstElement
    )
    selectedItem?.let {
        // Shifts by one for the leading row: with items [a, b, c] and selectedItem b, indexOf
        // gives 1 and row 2 is selected. An item not in the list gives -1 + 1 = 0, so the leading
        // row is selected; a null selectedItem skips selecting.
        setSelection(items.indexOf(it) + 1)
    }
    this.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            var item: Item? = null
            // Position 0 is the leading row and maps to no item; position 3 maps to items[2].
            if (position != 0) {
                item = items[position - 1]
            }
            // The item Consumer runs before the ItemSelectedListener, and both run for the leading
            // row as well.
            onItemSelected?.let { it.accept(item) }
            listener?.onItemSelected()
        }

        override fun onNothingSelected(adapterView: AdapterView<*>) {
            // skip
        }
    }
    // Setup ArrayAdapter with listWithDefaultFirstElement and custom Views
    adapter = ArrayAdapterForSpinner(
        context,
        android.R.id.text1,
        listWithDefaultFirstElement,
        dropDownResource,
        viewResource
    )
    // Selection is applied again because setting a new adapter on a Spinner moves its selection
    // back to the first row, which would drop the selection made above.
    selectedItem?.let {
        setSelection(items.indexOf(it) + 1)
    }
}

/**
 * Same flow and position mapping as fillSpinnerWithDefaultGap, with the caller's emptyString as
 * row 0 instead of the dashes.
 */
fun <Item> Spinner.fillSpinnerWithEmptyString(
    context: Context,
    emptyString: String,
    listener: ItemSelectedListener? = null,
    viewResource: Int = android.R.layout.simple_spinner_dropdown_item,
    dropDownResource: Int = android.R.layout.simple_spinner_dropdown_item,
    items: List<Item>,
    stringFromItem: Function<Item, String>,
    selectedItem: Item?,
    onItemSelected: Consumer<Item>? = null
) {
    // Initialize
    val firstElementValueForListWithDefaultElements = emptyString
    val listWithDefaultFirstElement = arrayListOf<String>()
    listWithDefaultFirstElement.add(firstElementValueForListWithDefaultElements)
    items.forEach { listWithDefaultFirstElement.add(stringFromItem.apply(it)) }
    adapter = ArrayAdapter(
        context,
        android.R.layout.simple_spinner_dropdown_item,
        listWithDefaultFirstElement
    )
    selectedItem?.let {
        setSelection(items.indexOf(it) + 1)
    }
    this.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            var item: Item? = null
            if (position != 0) {
                item = items[position - 1]
            }
            onItemSelected?.let { it.accept(item) }
            listener?.onItemSelected()
        }

        override fun onNothingSelected(adapterView: AdapterView<*>) {
            // skip
        }
    }
    // Setup ArrayAdapter with listWithDefaultFirstElement and custom Views
    adapter = ArrayAdapterForSpinner(
        context,
        android.R.id.text1,
        listWithDefaultFirstElement,
        dropDownResource,
        viewResource
    )
    selectedItem?.let {
        setSelection(items.indexOf(it) + 1)
    }
}

/**
 * Same position mapping as the other gapped fills, with titleForGap as row 0. It takes no
 * ItemSelectedListener and has no default layouts, so both layout ids must be passed.
 */
fun <Item> Spinner.fillSpinnerWithTitledGap(
    context: Context,
    titleForGap: String,
    viewResource: Int,
    dropDownResource: Int,
    items: List<Item>,
    stringFromItem: Function<Item, String>,
    selectedItem: Item?,
    onItemSelected: Consumer<Item>?
) {
    // Initialize
    val firstElementValueForListWithDefaultElements = titleForGap
    val listWithDefaultFirstElement = arrayListOf<String>()
    listWithDefaultFirstElement.add(firstElementValueForListWithDefaultElements)
    items.forEach { listWithDefaultFirstElement.add(stringFromItem.apply(it)) }
    adapter = ArrayAdapter(
        context,
        android.R.layout.simple_spinner_dropdown_item,
        listWithDefaultFirstElement
    )
    selectedItem?.let {
        setSelection(items.indexOf(it) + 1)
    }
    this.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            var item: Item? = null
            if (position != 0) {
                item = items[position - 1]
            }
            onItemSelected?.let { it.accept(item) }
        }

        override fun onNothingSelected(adapterView: AdapterView<*>) {
            // skip
        }
    }
    // Setup ArrayAdapter with listWithDefaultFirstElement and custom Views
    adapter = ArrayAdapterForSpinner(
        context,
        android.R.id.text1,
        listWithDefaultFirstElement,
        dropDownResource,
        viewResource
    )
    selectedItem?.let {
        setSelection(items.indexOf(it) + 1)
    }
}

/**
 * Rows match items one to one, so position p is items[p] and every pick yields an item; there is
 * no row that stands for no selection.
 */
fun <Item> Spinner.fillSpinnerWithoutGap(
    context: Context?,
    listener: ItemSelectedListener? = null,
    viewResource: Int = android.R.layout.simple_spinner_dropdown_item,
    dropDownResource: Int = android.R.layout.simple_spinner_dropdown_item,
    items: List<Item>,
    stringFromItem: Function<Item, String>,
    selectedItem: Item?,
    onItemSelected: Consumer<Item>? = null
) {
    // A null context returns before anything is set, leaving the spinner's adapter, selection and
    // listener as they were.
    context ?: return
    // Initialize
    val strings = items.asSequence().map { stringFromItem.apply(it) }
        .toList()
    adapter = ArrayAdapter(
        context,
        android.R.layout.simple_spinner_dropdown_item,
        strings
    )
    selectedItem?.let {
        // No offset here: with items [a, b, c] and selectedItem c, row 2 is selected.
        setSelection(items.indexOf(it))
    }
    this.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            // The position indexes items directly, since strings was built from items in the same
            // order.
            onItemSelected?.let { it.accept(items[position]) }
            listener?.onItemSelected()
        }

        override fun onNothingSelected(adapterView: AdapterView<*>) {
            // skip
        }
    }
    // Setup ArrayAdapter with strings and custom Views
    adapter = ArrayAdapterForSpinner(
        context,
        android.R.id.text1,
        ArrayList(strings),
        dropDownResource,
        viewResource
    )
    selectedItem?.let {
        setSelection(items.indexOf(it))
    }
}

/**
 * fillSpinnerWithoutGap for Kotlin callers, with function types.
 */
fun <Item> Spinner.fillSpinnerWithoutGapOptional(
    context: Context?,
    listener: ItemSelectedListener? = null,
    viewResource: Int = android.R.layout.simple_spinner_dropdown_item,
    dropDownResource: Int = android.R.layout.simple_spinner_dropdown_item,
    items: List<Item>,
    stringFromItem: (Item) -> String,
    selectedItem: Item?,
    onItemSelected: ((Item) -> Unit)? = null
) = fillSpinnerWithoutGap(context, listener, viewResource, dropDownResource, items, Function(stringFromItem), selectedItem,
    onItemSelected?.let { Consumer(it) })

/**
 * fillSpinnerWithDefaultGap for Kotlin callers; onItemSelected gets null for the "---------" row.
 */
fun <Item> Spinner.fillSpinnerWithDefaultGapOptional(
    context: Context,
    listener: ItemSelectedListener? = null,
    viewResource: Int = android.R.layout.simple_spinner_dropdown_item,
    dropDownResource: Int = android.R.layout.simple_spinner_dropdown_item,
    items: List<Item>,
    stringFromItem: (Item) -> String,
    selectedItem: Item?,
    onItemSelected: ((Item?) -> Unit)? = null
) = fillSpinnerWithDefaultGap(context, listener, viewResource, dropDownResource, items, Function(stringFromItem), selectedItem,
    onItemSelected?.let { f -> Consumer<Item> { f(it) } })

/**
 * fillSpinnerWithEmptyString for Kotlin callers; onItemSelected gets null for the emptyString row.
 */
fun <Item> Spinner.fillSpinnerWithEmptyStringOptional(
    context: Context,
    emptyString: String,
    listener: ItemSelectedListener? = null,
    viewResource: Int = android.R.layout.simple_spinner_dropdown_item,
    dropDownResource: Int = android.R.layout.simple_spinner_dropdown_item,
    items: List<Item>,
    stringFromItem: (Item) -> String,
    selectedItem: Item?,
    onItemSelected: ((Item?) -> Unit)? = null
) = fillSpinnerWithEmptyString(context, emptyString, listener, viewResource, dropDownResource, items, Function(stringFromItem),
    selectedItem, onItemSelected?.let { f -> Consumer<Item> { f(it) } })

/**
 * Binds items without a leading row; actualValue is selected when it is among them.
 */
fun <Item> Spinner.bind(
    context: Context?,
    dropDownLayout: Int,
    itemLayout: Int,
    items: List<Item>,
    labelFun: (Item) -> String,
    actualValue: Item?,
    onItemSelected: (Item) -> Unit
) = fillSpinnerWithoutGapOptional(context, null, itemLayout, dropDownLayout, items, labelFun, actualValue, onItemSelected)

/**
 * Takes the same items list the spinner was filled with, since the spinner itself holds only
 * labels and a position.
 */
fun <Item> Spinner.getSelectedItem(items: List<Item>): Item? {
    // Если список привязан с добавлением как первого элемента строки '---------'
    // то если выбрана эта строка возвращается 0, это также значит что ничего не выбрано
    // а если -1 то список пуст тоже ничго не вернётся
    val positionInSpinner = selectedItemPosition
    // Reads with the leading-row offset: position 2 returns items[1].
    return if (positionInSpinner == 0 || positionInSpinner == -1) null else items[positionInSpinner - 1]
}
