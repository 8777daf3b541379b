/*
 * Turns one order row and its likes into display rows, marking each like whose plantation appears
 * in that row's plantation list.
 */
package com.talnetro.android_app.presentation.mapper;

import com.talnetro.android_app.BaseMapper;
import com.talnetro.android_app.domain.model.orders.DOrderDetails;
import com.talnetro.android_app.presentation.model.preferences.BaseLike;
import com.talnetro.android_app.presentation.model.preferences.LikeBundleWithRow;
import com.talnetro.android_app.presentation.model.preferences.LikeOrderRow;

import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class LikeOrderRowMapper extends BaseMapper<LikeBundleWithRow, List<LikeOrderRow>> {
	public final BaseLikeMapper likeMapper;

	public LikeOrderRowMapper(BaseLikeMapper likeMapper) {
		this.likeMapper = likeMapper;
	}

	@Override
	public List<LikeOrderRow> convert(LikeBundleWithRow bundle) {
		// likeMapper first converts the bundle into likes, and the output holds one row per like
		// in the same order.
		return StreamSupport.stream(likeMapper.map(bundle))
				.map(like -> buildRow(bundle, like))
				.collect(Collectors.toList());
	}

	private LikeOrderRow buildRow(LikeBundleWithRow bundle, BaseLike like) {
		return buildLikeRow(like, bundle.row);
	}

	private LikeOrderRow buildLikeRow(BaseLike like, DOrderDetails.Row row) {
		// contains compares plantations with equals; a null plantations list counts as no match,
		// so every like is then flagged false.
		return new LikeOrderRow(like, row.plantations != null && row.plantations.contains(like.plantation));
	}
}
