/*
 * Copies a catalog flower's general fields into a FlowerDetailsGeneral for display. When the
 * advanced block is present, it also copies the advanced fields and joins the country
 * abbreviations into one string.
 */
package com.talnetro.android_app.presentation.mapper;

import com.talnetro.android_app.BaseMapper;
import com.talnetro.android_app.data.network.model.catalogs.TFlowerDetails;
import com.talnetro.android_app.data.network.model.orders.TCountry;
import com.talnetro.android_app.presentation.model.flowers.FlowerDetailsGeneral;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class FlowerDetailsMapper extends BaseMapper<TFlowerDetails, FlowerDetailsGeneral> {

	@Override
	public FlowerDetailsGeneral convert(TFlowerDetails unmapped) {
		final FlowerDetailsGeneral details = new FlowerDetailsGeneral();

		// Null images become an empty list, so details.images is never null after mapping.
		details.images = unmapped.images != null ? unmapped.images : new ArrayList<>();

		// general, its flowerType and its flowerColor are read without null checks, so the input
		// must carry all three.
		final TFlowerDetails.General pottedFlower = unmapped.general;
		details.name = pottedFlower.name;
		details.latinName = pottedFlower.abr;
		details.color = pottedFlower.flowerType.name;
		details.minOrder = pottedFlower.flowerType.id;

		details.type = pottedFlower.flowerColor.name;
		details.price = pottedFlower.productiveFrom;
		details.oldPrice = pottedFlower.productiveTo;

		// Both sizes are optional; when one is absent, packaging or category keeps whatever value
		// FlowerDetailsGeneral starts with.
		if (pottedFlower.sizeFrom != null) {
			details.packaging = pottedFlower.sizeFrom.name;
		}
		if (pottedFlower.sizeTo != null) {
			details.category = pottedFlower.sizeTo.name;
		}
		details.bunchSize = pottedFlower.liveDaysFrom;
		details.stemsPerBunch = pottedFlower.liveDaysTo;
		details.breeder = pottedFlower.breeder;

		// Advanced details are only present for some users
		details.available = unmapped.advanced != null;
		// The reads of unmapped.advanced below run only when available is true, that is when
		// advanced is non-null.
		if (details.available) {
			List<TCountry> countries = unmapped.advanced.countries != null ? unmapped.advanced.countries : new ArrayList<>();
			// Abbreviations keep list order and are joined with a comma and a space, so countries
			// with abbreviations A and B give "A, B".
			String country = StreamSupport.stream(countries)
					.map(FlowerDetailsMapper::countryAbbreviation)
					.collect(Collectors.joining(", "));

			details.breederName = unmapped.advanced.lastPurchaseDate;
			details.boxQuantity = unmapped.advanced.plantationsCount;
			details.volume = unmapped.advanced.purchasePercent;
			details.weight = unmapped.advanced.fulfillment;
			details.discount = unmapped.advanced.invoicesDone;
			details.description = country;
		}

		return details;
	}

	private static String countryAbbreviation(TCountry country) {
		return country.abr;
	}
}
