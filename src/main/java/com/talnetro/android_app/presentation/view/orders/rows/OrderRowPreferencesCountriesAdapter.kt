/*
 * Shows one checkbox row for each country that the catalog lists under the row's flower sort,
 * sorted by abbreviation, or by name where there is no abbreviation. A box starts checked when the
 * row already lists that country or has a plantation in it. Rows with a plantation are locked, and
 * every row is locked in read-only mode. Each toggle is passed to the listener together with its
 * country. The adapter never updates its own selection, so the caller has to supply fresh row data
 * to show the changed state.
 */
package com.talnetro.android_app.presentation.view.orders.rows

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.orders.TCountry
import com.talnetro.android_app.data.network.model.orders.TPlantation
import com.talnetro.android_app.domain.model.orders.DOrderDetails
import com.talnetro.android_app.domain.model.orders.DSortsCatalog

class OrderRowPreferencesCountriesAdapter(
    row: DOrderDetails.Row,
    catalog: DSortsCatalog,
    private val readOnly: Boolean,
    private val listener: PreferencesCountriesListener
) : RecyclerView.Adapter<OrderRowPreferencesCountriesAdapter.ViewHolder>() {

    interface PreferencesCountriesListener {
        fun onCountryCheckedChanged(checked: Boolean, country: TCountry)
    }

    /**
     * Empty when the catalog has no entry for the sort id. Each country sorts by its abr when that
     * is set and by its name otherwise.
     */
    private val countries: List<TCountry> = (catalog.countriesByPlantation[row.flowerSort.id] ?: arrayListOf())
            .sortedBy { it.abr ?: it.name }

    /**
     * Only the presence of a key is ever checked, so if two plantations share a country,
     * associateBy keeping the last one changes nothing.
     */
    private val plantationsByCountryId: Map<Int, TPlantation> = (row.plantations ?: emptyList()).filterNotNull().associateBy { it.countryId }

    /**
     * Matched with contains, so the result depends on how TCountry defines equality.
     */
    private val selectedCountries = row.countries ?: emptyList()

    override fun getItemCount(): Int {
        return countries.size
    }

    inner class ViewHolder(private val rowView: View) : RecyclerView.ViewHolder(rowView) {

        fun bind(country: TCountry) {
            val cbCountry = rowView.findViewById<AppCompatCheckBox>(R.id.cb_item)
            val tvCountry = rowView.findViewById<TextView>(R.id.tv_item)

            tvCountry.text = country.abr ?: country.name

            // Clearing the listener first stops a recycled view's old lambda from firing for the
            // previous country while the stored state is restored.
            cbCountry.setOnCheckedChangeListener(null)
            cbCountry.isChecked = selectedCountries.contains(country) || plantationsByCountryId.containsKey(country.id)
            cbCountry.setOnCheckedChangeListener { button, isChecked ->
                onCountryChecked(country, button, isChecked)
            }
            // Countries that already have a plantation in the row cannot be unchecked
            cbCountry.isEnabled = !readOnly && !plantationsByCountryId.containsKey(country.id)

        }

        private fun onCountryChecked(country: TCountry, button: CompoundButton, isChecked: Boolean) {
            listener.onCountryCheckedChanged(isChecked, country)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val rowView = LayoutInflater.from(parent.context).inflate(R.layout.layout_view_simple_checkbox, parent, false)
        return ViewHolder(rowView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(countries[position])
    }
}
