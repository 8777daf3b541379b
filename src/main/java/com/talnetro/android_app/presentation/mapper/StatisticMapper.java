/*
 * Turns a sorts catalog into statistics, one per flower sort whose type and color can be resolved
 * in the same catalog. InfoBundle first indexes sorts, types and colors by id. Each sort is then
 * resolved through those maps, sorts that fail are dropped, and the result keeps the original
 * catalog next to the list.
 */
package com.talnetro.android_app.presentation.mapper;

import com.talnetro.android_app.BaseMapper;
import com.talnetro.android_app.data.network.model.orders.TFlowerColor;
import com.talnetro.android_app.data.network.model.orders.TFlowerSort;
import com.talnetro.android_app.data.network.model.orders.TFlowerType;
import com.talnetro.android_app.domain.model.orders.DSortsCatalog;
import com.talnetro.android_app.domain.utils.Utils;
import com.talnetro.android_app.presentation.model.statistic.Statistic;
import com.talnetro.android_app.presentation.model.statistic.StatisticBundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class StatisticMapper extends BaseMapper<DSortsCatalog, StatisticBundle> {

	@Override
	public StatisticBundle convert(DSortsCatalog unmapped) {
		InfoBundle bundle = new InfoBundle(unmapped);

		// A null sort list is streamed as an empty list.
		List<TFlowerSort> flowerSorts = unmapped.sorts != null ? unmapped.sorts : new ArrayList<>();
		// Output keeps catalog order, and the nulls returned by buildStatistic are removed by
		// isPresent.
		List<Statistic> statistics = StreamSupport.stream(flowerSorts)
				.map(s -> statisticFor(bundle, s))
				.filter(StatisticMapper::isPresent)
				.collect(Collectors.toList());

		return new StatisticBundle(unmapped, statistics);
	}

	private Statistic statisticFor(InfoBundle bundle, TFlowerSort sort) {
		return buildStatistic(bundle, sort);
	}

	private static boolean isPresent(Statistic statistic) {
		return statistic != null;
	}

	// Sorts whose type or color is missing from the catalog are skipped
	private Statistic buildStatistic(InfoBundle bundle, TFlowerSort sort) {

		// The sort is looked up again by its own id, so the Statistic carries the entry the map
		// holds for that id.
		TFlowerSort like = InfoBundle.getSorts(bundle).get(sort.id);

		TFlowerType flowerType = InfoBundle.getTypes(bundle).get(sort.flowerTypeId);
		TFlowerColor flowerColor = InfoBundle.getColors(bundle).get(sort.flowerColorId);

		// Example: a sort with id 5, type 2 and color 9 is skipped when no color has id 9, even if
		// type 2 exists.
		if (like == null || flowerType == null || flowerColor == null) {
			return null;
		}

		return new Statistic(flowerType, like, flowerColor);
	}

	/**
	 * Per-call id indexes, so each sort costs three map lookups instead of list scans.
	 */
	private class InfoBundle {
		private final Map<Integer, TFlowerSort> sortsById;
		private final Map<Integer, TFlowerType> typesById;
		private final Map<Integer, TFlowerColor> colorsById;

		private static Integer sortKey(TFlowerSort sort) {
			return sort.id;
		}

		private static Integer typeKey(TFlowerType type) {
			return type.id;
		}

		private static Integer colorKey(TFlowerColor color) {
			return color.id;
		}

		public InfoBundle(DSortsCatalog catalog) {
			sortsById = Utils.toMap(catalog.sorts, InfoBundle::sortKey);
			typesById = Utils.toMap(catalog.flowerTypes, InfoBundle::typeKey);
			colorsById = Utils.toMap(catalog.colors, InfoBundle::colorKey);
		}

		static Map<Integer, TFlowerSort> getSorts(InfoBundle bundle) {
			return bundle.sortsById;
		}

		static Map<Integer, TFlowerType> getTypes(InfoBundle bundle) {
			return bundle.typesById;
		}

		static Map<Integer, TFlowerColor> getColors(InfoBundle bundle) {
			return bundle.colorsById;
		}
	}
}
