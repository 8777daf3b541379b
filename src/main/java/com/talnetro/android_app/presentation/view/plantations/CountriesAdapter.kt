/*
 * Lists countries as cards in a RecyclerView, sorted once at construction, with the selected
 * country highlighted. Each bind looks up the row's views, loads the country image, fills in the
 * name and plantation count, and colours the text and card stroke by selection. A click informs
 * the listener, stores the country as selected and rebinds every row, so both the old and the new
 * selection repaint.
 */
package com.talnetro.android_app.presentation.view.plantations

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.catalogs.TCountry
import com.talnetro.android_app.presentation.model.catalogs.CountryBundle
import com.google.android.material.card.MaterialCardView
import com.squareup.picasso.Picasso

class CountriesAdapter(bundle: CountryBundle, private val listener: Listener?) :
    RecyclerView.Adapter<CountriesAdapter.ViewHolder>() {

    interface Listener {
        fun onCountrySelected(country: TCountry)
    }

    // Countries with the most plantations first, then by name
    private val countries: List<TCountry> = bundle.countries
        .sortedWith(compareByDescending<TCountry> { it.plantationsCount }.thenBy { it.name })

    /**
     * Starts from bundle.country and may be null, in which case no row is highlighted until a
     * click.
     */
    private var selectedCountry = bundle.country

    @SuppressLint("DefaultLocale")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val country = countries[position]
        // Matching is by id, so a different object with the same id still counts as selected.
        val isSelected = country.id == selectedCountry?.id

        holder.itemView.run {
            // The ViewHolder keeps no references, so the four views are looked up on every bind.
            val imageView = findViewById<ImageView>(R.id.iv_country)
            val textName = findViewById<TextView>(R.id.tv_country_name)
            val textPlantationCount = findViewById<TextView>(R.id.tv_plantations_count)
            val cardLayout = findViewById<MaterialCardView>(R.id.card_country)

            // SVG images go through Picasso, everything else through Glide. A recycled row's
            // request of either library is dropped first; Picasso is asked only for a view it
            // loaded before (its tag holds that URL).
            if (imageView.tag != null) Picasso.get().cancelRequest(imageView)
            Glide.with(imageView.context).clear(imageView)
            if (country.imgUrl != null) {
                if (country.imgUrl.endsWith(".svg")) {
                    // The tag records that Picasso loaded this view, which lets a later bind of
                    // the recycled row cancel that request.
                    imageView.tag = country.imgUrl
                    Picasso.get()
                        .load(country.imgUrl)
                        .into(imageView)
                } else {
                    Glide.with(imageView.context)
                        .load(country.imgUrl)
                        .into(imageView)
                }
            } else {
                Glide.with(imageView.context)
                    .load(country.imgUrl as String?)
                    .into(imageView)
            }

            // The trim affects only the displayed name; sorting used the raw name.
            textName.text = country.name.trim()
            textName.setTextColor(ContextCompat.getColor(context, if (isSelected) R.color.colorId2131099900 else R.color.colorId2131099953))
            textPlantationCount.text = resources.getString(R.string.plantations_count, country.plantationsCount)
            cardLayout.strokeColor =
                ContextCompat.getColor(context, if (isSelected) R.color.colorId2131099900 else R.color.colorId2131099960)

            // The listener, if any, sees the country before the selection changes.
            // notifyDataSetChanged then rebinds every row because the position of the previously
            // selected row is not kept.
            setOnClickListener {
                listener?.onCountrySelected(country)
                selectedCountry = country
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount() = countries.size

    /**
     * attachToRoot is false because the RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.layoutId2131493166, parent, false)
    )

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
