/*
 * Loads one invoice's completed rows together with the sort catalog and the company's embargoes
 * and likes, and turns them into like rows for the view. showLoading zips the catalog and the rows
 * into a Pair, flatMaps that pair into loadInvoiceBundle, which zips embargoes and likes into a
 * CompletedInvoiceBundle, then maps the bundle on the computation scheduler and hands the rows to
 * setContent on the main thread. The save methods pass a single row, with the company id or a
 * user, to the inherited like and embargo handling. replaceRow and setRows rewrite the row list
 * held in the inherited contentBundle.
 */
package com.talnetro.android_app.presentation.presenter.orders;

import android.annotation.SuppressLint;

import androidx.core.util.Pair;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.model.profile.TUser;
import com.talnetro.android_app.domain.model.orders.DCompletedInvoiceRow;
import com.talnetro.android_app.domain.model.orders.DSortsCatalog;
import com.talnetro.android_app.domain.service.OrdersService;
import com.talnetro.android_app.domain.service.PreferenceService;
import com.talnetro.android_app.presentation.mapper.LikeRowMapper;
import com.talnetro.android_app.presentation.model.preferences.CompletedInvoiceBundle;
import com.talnetro.android_app.presentation.model.preferences.EmbargoWithUser;
import com.talnetro.android_app.presentation.model.preferences.LikeInvoiceRow;
import com.talnetro.android_app.presentation.presenter.conflicts.ConflictLikePresenterLUE;
import com.talnetro.android_app.presentation.view.conflicts.ConflictLikeView;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.reactivestreams.Publisher;

import timber.log.Timber;

public class CompletedInvoicePresenter extends ConflictLikePresenterLUE<List<LikeInvoiceRow>, LikeInvoiceRow, Boolean, ConflictLikeView<List<LikeInvoiceRow>, LikeInvoiceRow, Boolean>> {
	private final int companyId;
	private final long invoiceId;
	private final OrdersService ordersService;
	private final PreferenceService preferenceService2;
	private final LikeRowMapper likeRowMapper;
	private final RxSchedulers rxSchedulers;

	/**
	 * Returns true when the row has no invoice row or lacks its sort, type, country or plantation;
	 * saveRow hands it to the inherited loadAffectedBundles as the check for a row.
	 */
	private static Boolean isRowIncomplete(LikeInvoiceRow row) {
		DCompletedInvoiceRow invoiceRow = row.invoiceRow;
		return (invoiceRow == null || invoiceRow.flowerSort == null ||
				invoiceRow.flowerType == null || invoiceRow.country == null ||
				invoiceRow.plantation == null);
	}

	/**
	 * Runs the same null checks on the invoice row's sort, type, country and plantation;
	 * saveRowForUser hands it to the inherited checkLikeForAffectedEmbargo.
	 */
	private static Boolean isRowIncompleteStrict(LikeInvoiceRow row) {
		DCompletedInvoiceRow invoiceRow = row.invoiceRow;
		return (invoiceRow == null || invoiceRow.flowerSort == null ||
				invoiceRow.flowerType == null || invoiceRow.country == null ||
				invoiceRow.plantation == null);
	}

	/**
	 * The Pair and List types are raw, so a wrong element order only shows up as a
	 * ClassCastException when the bundle is built.
	 */
	private static CompletedInvoiceBundle createInvoiceBundle(Pair pair, List embargoes, List likes) {
		// The constructor takes likes before embargoes, the reverse of this method's parameters.
		// pair.first must be the catalog and pair.second the row list, the order built in showLoading.
		return new CompletedInvoiceBundle((DSortsCatalog) pair.first, (List) pair.second, likes, embargoes);
	}

	private Publisher<CompletedInvoiceBundle> loadInvoiceBundle(Pair pair) {
		// zip emits once for each matching pair of embargo and like emissions, and the catalog and
		// rows from the outer pair are reused for each of them.
		return Flowable.zip(this.preferenceService2.loadEmbargoes(this.companyId, null),
				this.preferenceService2.loadLikes(this.companyId, null, null),
				(embargoes, likes) -> createInvoiceBundle(pair, embargoes, likes));
	}

	private void onInvoiceRowsLoaded(List<LikeInvoiceRow> rows) {
		Timber.d("LikeInvoiceRow successfully loaded.");
		setContent(rows);
	}

	private void onInvoiceRowsLoadError(Throwable throwable) {
		Timber.e(throwable, "Error while loading LikeInvoiceRow.");
		setError(true);
	}

	public void saveRow(LikeInvoiceRow row) {
		super.loadAffectedBundles(this.companyId, null, row, CompletedInvoicePresenter::isRowIncomplete);
	}

	public void saveRowForUser(TUser user, LikeInvoiceRow row) {
		super.checkLikeForAffectedEmbargo(user, null, row, CompletedInvoicePresenter::isRowIncompleteStrict);
	}

	public void saveRowWithEmbargoes(LikeInvoiceRow row, String comment, TUser user,
			List<EmbargoWithUser> embargoesToDelete) {
		super.deleteEmbargoAndSaveLike(user, null, comment, row, embargoesToDelete);
	}

	public void saveRowWithComment(String comment, LikeInvoiceRow row) {
		super.saveLike(this.companyId, null, comment, row);
	}

	@Override
	public void onViewAttached() {
		super.onViewAttached();
	}

	@Override
	public void onViewDetached() {
		super.onViewDetached();
	}

	@Override
	@SuppressLint("CheckResult")
	public void showLoading() {
		super.showLoading();
		CompletedInvoicePresenter presenter = this;
		// An error from any of the four loads or from the mapper ends the chain in
		// onInvoiceRowsLoadError. The mapper runs on the computation scheduler, and the view is
		// updated on the main thread.
		Flowable.zip(this.ordersService.getPrimarySortsCatalog(), this.ordersService.getCompletedInvoiceRows(this.invoiceId), Pair::create).subscribeOn(this.rxSchedulers.ioThread()).flatMap(pair -> presenter.loadInvoiceBundle(pair)).observeOn(this.rxSchedulers.computationThread()).map(this.likeRowMapper::map).observeOn(this.rxSchedulers.mainThread()).subscribe((rows) -> presenter.onInvoiceRowsLoaded(rows), (throwable) -> presenter.onInvoiceRowsLoadError(throwable));
	}

	public void replaceRow(LikeInvoiceRow row) {
		// Works on a copy of the current rows, or on an empty list when there is no content.
		// indexOf goes by equals, so an equal row is swapped in at the same place: rows [a, b, c]
		// with b2 equal to b become [a, b2, c]. A row with no match leaves the copy unchanged, yet
		// the copy is still written back.
		List<LikeInvoiceRow> currentRows = new ArrayList<>(super.contentBundle.getContent() != null ? super.contentBundle.getContent() : Collections.emptyList());
		int index = currentRows.indexOf(row);
		if (index != -1) {
			currentRows.remove(index);
			currentRows.add(index, row);
		}
		super.contentBundle.replaceContent(currentRows);
	}

	public void setRows(List<LikeInvoiceRow> rows) {
		super.contentBundle.replaceContent(rows);
	}

	public CompletedInvoicePresenter(int companyId, long invoiceId, OrdersService ordersService,
			PreferenceService preferenceService, LikeRowMapper likeRowMapper, RxSchedulers rxSchedulers) {
		super(preferenceService, rxSchedulers);
		this.companyId = companyId;
		this.invoiceId = invoiceId;
		this.ordersService = ordersService;
		this.preferenceService2 = preferenceService;
		this.likeRowMapper = likeRowMapper;
		this.rxSchedulers = rxSchedulers;
	}
}
