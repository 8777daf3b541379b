/*
 * Builds one display row per completed invoice row, attaching the preference stored for that
 * plantation and flower sort and any embargoes on either. InfoBundle first indexes likes and
 * embargoes into maps, so each row costs a few lookups. Each embargo found is expanded through
 * EmbargoMapper and trimmed to the results naming the row's sort or plantation.
 */
package com.talnetro.android_app.presentation.mapper;

import androidx.core.util.Pair;

import com.talnetro.android_app.BaseMapper;
import com.talnetro.android_app.data.network.model.preferences.TEmbargo;
import com.talnetro.android_app.data.network.model.preferences.TLike;
import com.talnetro.android_app.domain.model.orders.DCompletedInvoiceRow;
import com.talnetro.android_app.domain.model.orders.DSortsCatalog;
import com.talnetro.android_app.domain.model.preferences.DEmbargoBundle;
import com.talnetro.android_app.domain.utils.Utils;
import com.talnetro.android_app.presentation.model.preferences.CompletedInvoiceBundle;
import com.talnetro.android_app.presentation.model.preferences.Embargo;
import com.talnetro.android_app.presentation.model.preferences.LikeInvoiceRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class LikeRowMapper extends BaseMapper<CompletedInvoiceBundle, List<LikeInvoiceRow>> {
	private final EmbargoMapper embargoMapper;

	public LikeRowMapper(EmbargoMapper embargoMapper) {
		this.embargoMapper = embargoMapper;
	}

	@Override
	public List<LikeInvoiceRow> convert(CompletedInvoiceBundle data) {
		// Built once per convert call before streaming, so all rows share the same maps.
		InfoBundle bundle = new InfoBundle(data);

		return StreamSupport.stream(data.rows)
				.map(r -> mapRow(bundle, r))
				.collect(Collectors.toList());
	}

	private LikeInvoiceRow mapRow(InfoBundle bundle, DCompletedInvoiceRow row) {
		return buildRow(row, bundle);
	}

	private LikeInvoiceRow buildRow(DCompletedInvoiceRow row, InfoBundle bundle) {
		// The key pairs plantation id with flower sort id, and Pair equality compares both
		// elements, so a like for plantation 7 and sort 12 matches only a row with those two ids.
		TLike like = InfoBundle.getLikes(bundle).get(Pair.create(row.plantation.id, row.flowerSort.id));

		// Rows with no matching like default to the neutral preference.
		String preference = like != null ? like.preference : "neutral";

		// Plantation id and sort id are both looked up in the same map, which is keyed by embargo
		// objectId.
		TEmbargo plantationEmbargo = InfoBundle.getEmbargoes(bundle).get(row.plantation.id);
		TEmbargo sortEmbargo = InfoBundle.getEmbargoes(bundle).get(row.flowerSort.id);

		List<Embargo> embargoes = new ArrayList<>();

		// The embargo is mapped on its own, with the catalog and its own type, and only results
		// whose flower sort id equals its objectId are kept.
		if (sortEmbargo != null) {
			embargoes.addAll(StreamSupport.stream(
					embargoMapper.map(new DEmbargoBundle(
							InfoBundle.getSortsCatalog(bundle),
							Collections.singletonList(sortEmbargo),
							null,
							sortEmbargo.type
					))
			).filter(e -> matchesSort(sortEmbargo, e))
					.collect(Collectors.toList())
			);
		}

		// Plantation embargoes are added after sort embargoes, so the list holds them in that
		// order.
		if (plantationEmbargo != null) {
			embargoes.addAll(StreamSupport.stream(
					embargoMapper.map(new DEmbargoBundle(
							InfoBundle.getSortsCatalog(bundle),
							Collections.singletonList(plantationEmbargo),
							null,
							plantationEmbargo.type
					))
			).filter(e -> matchesPlantation(plantationEmbargo, e))
					.collect(Collectors.toList())
			);
		}

		// The flag is true when either embargo was found, even if filtering left the embargo list
		// empty.
		return new LikeInvoiceRow(row, preference, plantationEmbargo != null || sortEmbargo != null, embargoes);
	}

	private static boolean matchesSort(TEmbargo embargo, Embargo e) {
		return e.flowerSort != null && e.flowerSort.id == embargo.objectId;
	}

	private static boolean matchesPlantation(TEmbargo embargo, Embargo e) {
		return e.plantation != null && e.plantation.id == embargo.objectId;
	}

	// Lookup maps built once for all rows of a bundle
	private static class InfoBundle {
		/**
		 * Keys are (plantationId, flowerSortId) pairs built by likeKey, matching the pairs
		 * buildRow looks up.
		 */
		private Map<Pair<Integer, Integer>, TLike> likesByKey;
		private Map<Integer, TEmbargo> embargoesByObjectId;
		private DSortsCatalog sortsCatalog;

		private InfoBundle(CompletedInvoiceBundle bundle) {
			likesByKey = Utils.toMap(bundle.likes, InfoBundle::likeKey);
			embargoesByObjectId = Utils.toMap(bundle.embargoes, InfoBundle::embargoKey);
			sortsCatalog = bundle.sortsCatalog;
		}

		private static Pair likeKey(TLike like) {
			return Pair.create(like.plantationId, like.flowerSortId);
		}

		private static Integer embargoKey(TEmbargo embargo) {
			return embargo.objectId;
		}

		static Map<Integer, TEmbargo> getEmbargoes(InfoBundle bundle) {
			return bundle.embargoesByObjectId;
		}

		static Map<Pair<Integer, Integer>, TLike> getLikes(InfoBundle bundle) {
			return bundle.likesByKey;
		}

		static DSortsCatalog getSortsCatalog(InfoBundle bundle) {
			return bundle.sortsCatalog;
		}
	}
}
