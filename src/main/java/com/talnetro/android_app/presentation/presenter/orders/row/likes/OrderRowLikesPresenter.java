/*
 * Loads and edits the likes and the plantation choice of one order row. showLoading zips the sort
 * catalog, the statistics, and the user's plantation embargoes and likes into a LikeBundleWithRow,
 * adding a neutral like for each plantation listed under the row's sort, and stores the mapped
 * (catalog, like rows) pair as content. Each user action starts one service call plus an interval
 * timer that reports progress until the call ends. Each action reports its outcome through one of
 * five bundles, whose callbacks forward to the view between onViewAttached and onViewDetached.
 * Successful row changes replace the orderRow field, so later calls start from the updated row,
 * and row lists are copied before editing and written back only on success.
 */
package com.talnetro.android_app.presentation.presenter.orders.row.likes;

import android.annotation.SuppressLint;

import androidx.core.util.Pair;

import com.talnetro.android_app.BaseMapper;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.model.orders.TPlantation;
import com.talnetro.android_app.data.network.model.preferences.TEmbargo;
import com.talnetro.android_app.data.network.model.preferences.TLike;
import com.talnetro.android_app.data.network.model.profile.TUser;
import com.talnetro.android_app.data.network.model.statistic.TStatisticBundle;
import com.talnetro.android_app.domain.model.orders.DOrderChanges;
import com.talnetro.android_app.domain.model.orders.DOrderDetails;
import com.talnetro.android_app.domain.model.orders.DSortsCatalog;
import com.talnetro.android_app.domain.model.preferences.DAffectedOrderRowsBundle;
import com.talnetro.android_app.domain.service.OrdersService;
import com.talnetro.android_app.domain.service.PreferenceService;
import com.talnetro.android_app.domain.service.StatisticService;
import com.talnetro.android_app.domain.utils.Utils;
import com.talnetro.android_app.presentation.common.ActionPerformingBundle;
import com.talnetro.android_app.presentation.common.ActionWithResultPerformingBundle;
import com.talnetro.android_app.presentation.common.MvpPresenterLUE;
import com.talnetro.android_app.presentation.model.preferences.BaseLike;
import com.talnetro.android_app.presentation.model.preferences.Embargo;
import com.talnetro.android_app.presentation.model.preferences.EmbargoWithUser;
import com.talnetro.android_app.presentation.model.preferences.LikeBundleWithRow;
import com.talnetro.android_app.presentation.model.preferences.LikeOrderRow;
import com.talnetro.android_app.presentation.model.preferences.UtilsKt;
import com.talnetro.android_app.presentation.view.orders.rows.likes.OrderRowLikesView;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import timber.log.Timber;

/**
 * Content is the catalog paired with the like rows, and load errors are reported as true.
 */
public class OrderRowLikesPresenter extends MvpPresenterLUE<Pair<DSortsCatalog, List<LikeOrderRow>>, Boolean, OrderRowLikesView> {
	private final OrdersService ordersService;
	private final PreferenceService preferenceService;
	private final StatisticService statisticService;
	private final RxSchedulers rxSchedulers;
	private final TUser user;

	/**
	 * Replaced by onRowChanged and onRowStatusChanged; showLoading, createRowLikes and both
	 * row-change calls read it.
	 */
	private DOrderDetails.Row orderRow;
	private final long orderId;
	private final BaseMapper<LikeBundleWithRow, List<LikeOrderRow>> likesMapper;
	/**
	 * Sent with every applyOrderChanges call, and set only by the constructor.
	 */
	private String comment;

	/**
	 * Carries the results of setRowStatus: progress, the changed row on success, or an error.
	 */
	private final ActionWithResultPerformingBundle<DOrderDetails.Row, Boolean> rowStatusBundle;
	/**
	 * Carries the results of setRowSelected, with the changed row on success.
	 */
	private final ActionWithResultPerformingBundle<DOrderDetails.Row, Boolean> rowChangeBundle;
	/**
	 * Shared by saveLike, saveEmbargoes and updateEmbargoes, so the view gets the same progress,
	 * success and failure callbacks for all three.
	 */
	private final ActionPerformingBundle<LikeOrderRow> likeBundle;
	/**
	 * Carries the results of loadAffectedRows: the like row paired with the loaded affected-rows
	 * bundle.
	 */
	private final ActionWithResultPerformingBundle<Pair<LikeOrderRow, DAffectedOrderRowsBundle>,
			BaseLike> affectedRowsBundle;
	/**
	 * Carries the results of loadEmbargoes: the like row paired with the embargo list.
	 */
	private final ActionWithResultPerformingBundle<Pair<LikeOrderRow, List<EmbargoWithUser>>,
			BaseLike> embargoesBundle;

    /**
     * Builds a neutral like for one plantation from the plantation's id and country id, the row's
     * flower type id (or -1 when it has none) and the given id, which createRowLikes fills with
     * the sort id.
     */
    private static TLike createPlantationLike(int id, DOrderDetails.Row row, TPlantation plantation) {
        return new TLike(
                id,
                row.flowerType == null ? -1 : row.flowerType.id,
                plantation.id,
                plantation.countryId,
                "neutral",
                null
        );
    }

    /**
     * Serves as the zip combiner for showLoading. It reads orderRow at the moment all four sources
     * have emitted, so it uses the row as it stands then.
     */
    private LikeBundleWithRow buildLikeBundle(DSortsCatalog sortCatalog,
            TStatisticBundle statisticBundle,
            List<TEmbargo> embargoes,
            List<TLike> likes) {
        return new LikeBundleWithRow(
                this.orderRow,
                sortCatalog,
                statisticBundle,
                embargoes,
                mergeLikes(likes, createRowLikes(sortCatalog, this.orderRow))
        );
    }

    /**
     * Runs likesMapper before the results move to the main thread, and keeps the catalog beside
     * the mapped rows.
     */
    private Pair<DSortsCatalog, List<LikeOrderRow>> toLikesPair(LikeBundleWithRow bundle) {
        return Pair.create(bundle.sortsCatalog, likesMapper.map(bundle));
    }

    private void onLikesLoaded(Pair<DSortsCatalog, List<LikeOrderRow>> pair) {
        Timber.d("Likes with catalog successfully loaded.");
        setContent(pair);
    }

    private void onLikesLoadError(Throwable throwable) {
        Timber.e(throwable, "Error while loading Likes with catalog.");
        setError(true);
    }

    /**
     * Sets the delay before the first progress tick of saveLike, so a save that finishes sooner
     * never shows progress.
     */
    private static final int LIKES_DELAY_IN_MILLI = 500;

    private void onLikeTimer(Long ignored) {
        this.likeBundle.notifyInProgress();
    }

    @SuppressLint("CheckResult")
    public void saveLike(LikeOrderRow row) {
        // A row that cannot be turned into a TLike fails at once: no timer is started and no
        // request is sent.
        TLike tLike = UtilsKt.toTLike(row);
        if (tLike == null) {
            this.likeBundle.notifyError(row);
            return;
        }

        OrderRowLikesPresenter presenter = this;
        // Progress for likeBundle is reported only from onLikeTimer, and both outcomes call dispose() on
        // this disposable before notifying.
        Disposable onLikeTimerDisposable = Flowable.interval(LIKES_DELAY_IN_MILLI, TimeUnit.MILLISECONDS)
                .subscribeOn(this.rxSchedulers.ioThread())
                .observeOn(this.rxSchedulers.mainThread())
                .subscribe(presenter::onLikeTimer);
        // Copies the second half of the current content, or starts empty, so the stored list is
        // untouched until the save succeeds.
        ArrayList<LikeOrderRow> newContent = this.contentBundle.getContent() != null &&
                this.contentBundle.getContent().second != null ?
                new ArrayList<>(this.contentBundle.getContent().second) : new ArrayList<>();

        // indexOf goes by equals, so the edited row replaces its equal at the same place: rows [a,
        // b, c] with an edited b2 equal to b become [a, b2, c]. With no match, the copy is stored
        // unchanged.
        int likeIndex = newContent.indexOf(row);
        if (likeIndex != -1) {
            newContent.set(likeIndex, row);
        }

        // Sends only this like, as a one-element list, under the user's id.
        preferenceService.saveLikes(this.user.id, Collections.singletonList(tLike))
                .subscribeOn(this.rxSchedulers.ioThread())
                .observeOn(this.rxSchedulers.mainThread())
                .subscribe(
                        () -> presenter.onLikeChanged(onLikeTimerDisposable, newContent),
                        throwable -> presenter.onLikeChangeError(onLikeTimerDisposable, row, throwable)
                );
    }

    /**
     * Keeps the catalog from the current content and swaps in the row list that was copied when
     * saveLike ran.
     */
    private void onLikeChanged(Disposable onLikeTimerDisposable, final ArrayList<LikeOrderRow> rows) {
        Timber.d("Like successfully changed.");
        onLikeTimerDisposable.dispose();
        this.contentBundle.replaceContent(Pair.create(this.contentBundle.getContent().first, rows));
        this.likeBundle.notifySuccess();
    }

    private void onLikeChangeError(Disposable onLikeTimerDisposable, LikeOrderRow row, Throwable throwable) {
        Timber.e(throwable, "Error while changing like");
        onLikeTimerDisposable.dispose();
        this.likeBundle.notifyError(row);
    }

    /**
     * Adds or removes one plantation on the order row and sends the result as an "UpdateRow"
     * change. Progress reaches rowChangeBundle once a second until the call ends, so a call that
     * takes 2.5 s reports progress twice.
     */
    @SuppressLint("CheckResult")
    public void setRowSelected(boolean selected, LikeOrderRow invoiceRow) {
        OrderRowLikesPresenter presenter = this;
        Disposable onRowChangeTimerDisposable = Flowable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(this.rxSchedulers.ioThread())
                .observeOn(this.rxSchedulers.mainThread())
                .subscribe(presenter::onRowLikesTimer);
        // Starts from a copy of the row's plantations, so orderRow keeps its old list if the call
        // fails.
        List<TPlantation> changedPlantations = new ArrayList<>();

        List<TPlantation> orderRowPlantations = this.orderRow.plantations;
        if (orderRowPlantations != null) {
            changedPlantations.addAll(orderRowPlantations);
        }

        // add appends the plantation even if it is already listed, and remove drops only the first
        // equal entry.
        if (selected) {
            changedPlantations.add(invoiceRow.plantation);
        } else {
            changedPlantations.remove(invoiceRow.plantation);
        }

        // The row stays confirmed only while it keeps at least one plantation: deselecting the
        // last plantation of a confirmed row leaves an empty list, so confirmed is sent as false.
        boolean confirmed = !changedPlantations.isEmpty() && this.orderRow.confirmed;
        ArrayList<LikeOrderRow> newContent = new ArrayList<>();

        // Takes the current rows only when the content is not loading; otherwise the list written
        // back on success starts empty.
        if (this.contentBundle.isNotLoading() && this.contentBundle.getContent().second != null) {
            newContent.addAll(this.contentBundle.getContent().second);
        }


        int rowIndex = newContent.indexOf(invoiceRow);
        if (rowIndex != -1) {
            newContent.set(rowIndex, invoiceRow);
        }

        DOrderChanges.DOrderRowChanges rowChanges = new DOrderChanges.DOrderRowChanges(confirmed, changedPlantations);
        DOrderChanges orderChanges = new DOrderChanges("UpdateRow", rowChanges);
        // The copy with the new status and plantations becomes orderRow only after the server
        // accepts the change.
        DOrderDetails.Row changedOrderRow = this.orderRow.copyWithPlantations(confirmed, changedPlantations);

        ordersService.applyOrderChanges(this.orderId, this.orderRow.id, orderChanges, comment)
                .subscribeOn(this.rxSchedulers.ioThread())
                .observeOn(this.rxSchedulers.mainThread())
                .subscribe(
                        () -> presenter.onRowChanged(onRowChangeTimerDisposable, changedOrderRow, newContent),
                        throwable -> presenter.onRowChangeError(onRowChangeTimerDisposable, throwable)
                );
    }

    private void onRowLikesTimer(Long ignored) {
        this.rowChangeBundle.notifyInProgress();
    }

	/**
	 * On the success path of setRowSelected, later row changes start from changedOrderRow, and the
	 * view receives that row through onOrderRowUpdated.
	 */
	private void onRowChanged(Disposable disposable,
			DOrderDetails.Row changedOrderRow, ArrayList<LikeOrderRow> newContent) {
		Timber.d("Row successfully changed");
		disposable.dispose();

		this.orderRow = changedOrderRow;

		this.contentBundle.replaceContent(Pair.create(this.contentBundle.getContent().first, newContent));

		this.rowChangeBundle.notifySuccess(changedOrderRow);
	}

	/**
	 * A failure leaves orderRow and the content as they were, and the view shows its change error.
	 */
	private void onRowChangeError(Disposable disposable, Throwable throwable) {
		Timber.e(throwable, "Error while changing row status.");
		disposable.dispose();
		this.rowChangeBundle.notifyError(true);
	}

	/**
	 * Changes only the row's confirmed flag and resends its current plantations; progress goes to
	 * rowStatusBundle once a second.
	 */
	@SuppressLint("CheckResult")
	public void setRowStatus(boolean confirmed) {
		OrderRowLikesPresenter presenter = this;
		Disposable onRowChangeTimerDisposable = Flowable.interval(1, TimeUnit.SECONDS)
				.subscribeOn(this.rxSchedulers.ioThread())
				.observeOn(this.rxSchedulers.mainThread())
				.subscribe(presenter::onRowChangeTimer);

		List<TPlantation> orderPlantations = this.orderRow.plantations != null ?
				this.orderRow.plantations : new ArrayList<>();

		DOrderChanges.DOrderRowChanges rowChanges =
				new DOrderChanges.DOrderRowChanges(confirmed, orderPlantations);
		DOrderChanges orderChanges =
				new DOrderChanges("UpdateRow", rowChanges);
		// Built before the check below, but stored only once the server call succeeds.
		DOrderDetails.Row changedOrderRow = this.orderRow.copyWithStatus(confirmed);

		// A confirmed row needs at least one plantation
		if (orderPlantations.isEmpty() && confirmed) {
			// Disposing the timer here stops it from reporting progress for a call that is never
			// made. The null error reaches showRowStatusFailure, which resets the view's like
			// state.
			onRowChangeTimerDisposable.dispose();
			this.rowStatusBundle.notifyError(null);
			return;
		}

		ordersService.applyOrderChanges(this.orderId, this.orderRow.id, orderChanges, comment)
				.subscribeOn(this.rxSchedulers.ioThread())
				.observeOn(this.rxSchedulers.mainThread())
				.subscribe(
						() -> presenter.onRowStatusChanged(onRowChangeTimerDisposable, changedOrderRow),
						throwable -> presenter.onRowStatusError(onRowChangeTimerDisposable, throwable)
				);
	}

	private void onRowChangeTimer(Long ignored) {
		this.rowStatusBundle.notifyInProgress();
	}

	/**
	 * Unlike onRowChanged, this leaves the row list in the content unchanged and updates only
	 * orderRow and the view.
	 */
	private void onRowStatusChanged(Disposable disposable, DOrderDetails.Row changedOrderRow) {
		Timber.d("Row successfully changed");
		disposable.dispose();
		this.orderRow = changedOrderRow;
		this.rowStatusBundle.notifySuccess(changedOrderRow);
	}

	private void onRowStatusError(Disposable disposable, Throwable throwable) {
		Timber.e(throwable, "Error while changing row status.");
		disposable.dispose();
		this.rowStatusBundle.notifyError(true);
	}

	/**
	 * Asks for the embargoes that conflict with this like row. A row missing its sort, type,
	 * country or plantation fails at once with its getItem() value and sends no request.
	 */
	@SuppressLint("CheckResult")
	public void loadEmbargoes(LikeOrderRow likeRow) {
		if (likeRow.flowerSort == null || likeRow.flowerType == null || likeRow.country == null ||
				likeRow.plantation == null) {
			embargoesBundle.notifyError(likeRow.getItem());
			return;
		}

		OrderRowLikesPresenter presenter = this;
		Disposable onEmbargoTimerDisposable =
				Flowable.interval(1, TimeUnit.SECONDS)
						.subscribeOn(this.rxSchedulers.ioThread())
						.observeOn(this.rxSchedulers.mainThread())
						.subscribe(presenter::onEmbargoTimer);
		// Passes the whole user object, while loadAffectedRows passes only the user id.
		preferenceService.loadLikeEmbargoes(this.user, likeRow)
				.subscribeOn(this.rxSchedulers.ioThread())
				.observeOn(this.rxSchedulers.mainThread())
				.subscribe(
						pair -> presenter.onEmbargoLoaded(onEmbargoTimerDisposable, likeRow, pair),
						throwable -> presenter.onEmbargoLoadError(onEmbargoTimerDisposable, likeRow, throwable)
				);
	}

	/**
	 * Uses the same guard as loadEmbargoes, then loads the order rows affected by this like and
	 * reports them through affectedRowsBundle.
	 */
	@SuppressLint("CheckResult")
	public void loadAffectedRows(LikeOrderRow likeRow) {
		if (likeRow.flowerSort == null || likeRow.flowerType == null || likeRow.country == null ||
				likeRow.plantation == null) {
			affectedRowsBundle.notifyError(likeRow.getItem());
			return;
		}

		OrderRowLikesPresenter presenter = this;
		Disposable affectedRowsDisposable =
				Flowable.interval(1, TimeUnit.SECONDS)
						.subscribeOn(this.rxSchedulers.ioThread())
						.observeOn(this.rxSchedulers.mainThread())
						.subscribe(presenter::onAffectedRowsTimer);
		preferenceService.loadAffectedOrderRows(this.user.id, likeRow)
				.subscribeOn(this.rxSchedulers.ioThread())
				.observeOn(this.rxSchedulers.mainThread())
				.subscribe(
						pair -> presenter.onAffectedRowsLoaded(affectedRowsDisposable, likeRow, pair),
						throwable -> presenter.onAffectedRowsLoadError(affectedRowsDisposable, likeRow, throwable)
				);
	}

	private void onEmbargoTimer(Long ignored) {
		this.embargoesBundle.notifyInProgress();
	}

	private void onEmbargoLoaded(Disposable disposable, LikeOrderRow likeRow, Pair pair) {
		Timber.d("EmbargoWithUser successfully loaded");
		disposable.dispose();
		// Only pair.second is used. The like row passed to the call stands in for pair.first.
		this.embargoesBundle.notifySuccess(new Pair<>(likeRow, (List) pair.second));
	}

	private void onEmbargoLoadError(Disposable disposable, LikeOrderRow likeRow,
			Throwable throwable) {
		Timber.e(throwable, "Error while loading  EmbargoWithUser");
		disposable.dispose();
		this.embargoesBundle.notifyError(likeRow);
	}

	private void onAffectedRowsTimer(Long ignored) {
		this.affectedRowsBundle.notifyInProgress();
	}

	/**
	 * As with the embargoes, pair.first is dropped in favour of the like row passed in, and
	 * pair.second is cast to DAffectedOrderRowsBundle.
	 */
	private void onAffectedRowsLoaded(Disposable disposable, LikeOrderRow likeRow, Pair pair) {
		Timber.d("DAffectedOrderRowsBundle successfully loaded");
		disposable.dispose();
		this.affectedRowsBundle.notifySuccess(new Pair<>(likeRow, (DAffectedOrderRowsBundle) pair.second));
	}

	private void onAffectedRowsLoadError(Disposable disposable, LikeOrderRow likeRow,
			Throwable throwable) {
		Timber.e(throwable, "Error while loading DAffectedOrderRowsBundle");
		disposable.dispose();
		this.affectedRowsBundle.notifyError(likeRow);
	}

	/**
	 * Wraps a view-side embargo for the current user, copying its ids, type and date and filling
	 * the four remaining text fields with empty strings.
	 */
	private EmbargoWithUser createEmbargoWithUser(Embargo embargo) {
		return new EmbargoWithUser(this.user, embargo.embargoId, embargo.objectId,
				embargo.embargoType, embargo.date, "", "", "", "");
	}

	/**
	 * Converts the embargoes and then runs saveEmbargoes, so the results arrive through
	 * likeBundle.
	 */
	@SuppressLint("CheckResult")
	public void updateEmbargoes(LikeOrderRow row, List<? extends Embargo> embargoesToDelete) {
		OrderRowLikesPresenter presenter = this;
		List<EmbargoWithUser> embargoesWithUser =
				StreamSupport.stream(embargoesToDelete)
				.map(presenter::createEmbargoWithUser)
				.collect(Collectors.toList());

		saveEmbargoes(row, embargoesWithUser);
	}

    /**
     * Reports through likeBundle, the same bundle saveLike uses, so the two actions look alike to
     * the view.
     */
    private void onEmbargoSaveTimer(Long ignored) {
        this.likeBundle.notifyInProgress();
    }

    /**
     * Returns true when no embargo being deleted has this embargo's objectId, meaning this embargo
     * stays on the row.
     */
    private static boolean isNotEmbargoed(Map embargoesById, Embargo likeForCheck) {
        return embargoesById.get(likeForCheck.objectId) == null;
    }

    /**
     * Saves the like and deletes the given embargoes in one call. It first prunes the deleted
     * embargoes from the matching row's copy, so the list written back on success already lacks
     * them.
     */
    @SuppressLint("CheckResult")
    public void saveEmbargoes(LikeOrderRow row, List<EmbargoWithUser> embargoesToDelete) {
        TLike tLike = UtilsKt.toTLike(row);
        if (tLike == null) {
            this.likeBundle.notifyError(row);
            return;
        }

        OrderRowLikesPresenter presenter = this;
        Disposable onEmbargoTimerDisposable =
                Flowable.interval(1, TimeUnit.SECONDS)
                        .subscribeOn(this.rxSchedulers.ioThread())
                        .observeOn(this.rxSchedulers.mainThread())
                        .subscribe(presenter::onEmbargoSaveTimer);

        // Keys the embargoes being deleted by objectId for the filter below.
        Map embargoesById = Utils.associateBy(embargoesToDelete,
                EmbargoWithUser::getObjectId);
        List<LikeOrderRow> newContent = this.contentBundle.getContent() != null &&
                this.contentBundle.getContent().second != null ?
                new ArrayList<>(this.contentBundle.getContent().second) : new ArrayList<>();

        // If the row is shown, its embargoes whose objectId is among the deleted ones are dropped:
        // embargoes with objectIds [3, 7] and a deletion of 7 leave [3]. A row without embargoes
        // gets an empty list.
        int likeIndex = newContent.indexOf(row);
        if (likeIndex != -1) {
            LikeOrderRow likeForChange = newContent.get(likeIndex);
            List<Embargo> embargoesForChange = likeForChange.embargoes != null ?
                    likeForChange.embargoes : new ArrayList<>();
            LikeOrderRow changedLike = likeForChange.withEmbargoes(
                    StreamSupport.stream(embargoesForChange)
                            .filter(lEmbargo -> isNotEmbargoed(embargoesById, lEmbargo))
                            .collect(Collectors.toList()));
            newContent.set(likeIndex, changedLike);
        }

        // Sends one request for both the like and the embargo deletions under the user's id, and
        // disposes the timer on either outcome.
        preferenceService.assignLikeAndClearEmbargoes(embargoesToDelete, tLike, this.user.id)
                .subscribeOn(this.rxSchedulers.ioThread())
                .observeOn(this.rxSchedulers.mainThread())
                .subscribe(
                        () -> presenter.onLikesUpdated(onEmbargoTimerDisposable, newContent),
                        throwable -> presenter.onLikesUpdateError(onEmbargoTimerDisposable, row, throwable)
                );
    }

	/**
	 * Writes back the pruned rows with the current catalog and reports success, which the view
	 * receives as onOrderRowUpdated(null).
	 */
	private void onLikesUpdated(Disposable onEmbargoTimerDisposable, final List<LikeOrderRow> rows) {
		Timber.d("Like successfully changed.");

		onEmbargoTimerDisposable.dispose();

		this.contentBundle.replaceContent(Pair.create(this.contentBundle.getContent().first, rows));

		this.likeBundle.notifySuccess();
	}

	private void onLikesUpdateError(Disposable disposable, LikeOrderRow row, Throwable throwable) {
		Timber.e(throwable, "Error while changing like");
		disposable.dispose();
		this.likeBundle.notifyError(row);
	}

	/**
	 * Connects each bundle to success, failure and progress callbacks that forward to the view;
	 * every progress callback calls showSaving.
	 */
	@Override
	public void onViewAttached() {
		super.onViewAttached();
		OrderRowLikesPresenter presenter = this;
		this.rowStatusBundle.attach(presenter::showRowStatusChanged,
				presenter::showRowStatusFailure,
				presenter::showRowStatusProgress);
		this.rowChangeBundle.attach(presenter::showRowChange,
				presenter::showRowChangeFailure,
				presenter::showRowChangeProgress);
		this.affectedRowsBundle.attach(presenter::showAffectedRows,
				presenter::showAffectedRowsFailure,
				presenter::showAffectedRowsProgress);
		this.embargoesBundle.attach(presenter::showEmbargoes,
				presenter::showEmbargoesFailure,
				presenter::showEmbargoesProgress);
		this.likeBundle.attach(presenter::showLikeAccomplished,
				presenter::showLikeRowFailure,
				presenter::showLikeRowProgress);
	}

	private void showRowStatusChanged(DOrderDetails.Row row) {
		view.onOrderRowRefreshed(row);
	}

	/**
	 * A failed setRowStatus, including the empty-plantation case, resets the view's like state.
	 */
	private void showRowStatusFailure(Boolean error) {
		view.resetLikeState();
	}

	private void showRowStatusProgress() {
		view.showSaving();
	}

	private void showRowChange(DOrderDetails.Row row) {
		view.onOrderRowUpdated(row);
	}

	/**
	 * Failed plantation changes, embargo loads and affected-row loads all show the same change
	 * error.
	 */
	private void showRowChangeFailure(Boolean error) {
		view.showChangeError();
	}

	private void showRowChangeProgress() {
		view.showSaving();
	}

	private void showAffectedRows(Pair pair) {
		view.onAffectedRowsChecked(pair);
	}

	private void showAffectedRowsFailure(BaseLike like) {
		view.showChangeError();
	}

	private void showAffectedRowsProgress() {
		view.showSaving();
	}

	private void showEmbargoes(Pair pair) {
		view.onLikeConflicts(pair);
	}

	private void showEmbargoesFailure(BaseLike like) {
		view.showChangeError();
	}

	private void showEmbargoesProgress() {
		view.showSaving();
	}

	/**
	 * Success of saveLike and saveEmbargoes passes null here, while a plantation change passes the
	 * changed row to the same view method.
	 */
	private void showLikeAccomplished() {
		view.onOrderRowUpdated(null);
	}

	/**
	 * A failed like save reverts the change on screen; the content list was never replaced.
	 */
	private void showLikeRowFailure(LikeOrderRow row) {
		view.revertLikeChange();
	}

	private void showLikeRowProgress() {
		view.showSaving();
	}

	/**
	 * Detaches all five bundles that onViewAttached attached.
	 */
	@Override
	public void onViewDetached() {
		super.onViewDetached();
		this.rowStatusBundle.detach();
		this.rowChangeBundle.detach();
		this.affectedRowsBundle.detach();
		this.embargoesBundle.detach();
		this.likeBundle.detach();
	}

    @Override
    @SuppressLint("CheckResult")
    public void showLoading() {
        super.showLoading();
        Flowable<DSortsCatalog> sortCatalogFlowable = this.ordersService.getPrimarySortsCatalog();
        Flowable<TStatisticBundle> statisticFlowable = this.statisticService.getStatistic();
        Flowable<List<TEmbargo>> embargoesList = this.preferenceService.loadEmbargoes(this.user.id,
                TEmbargo.EMBARGO_TYPE_PLANTATION);
        // Filters the likes by the row's sort id, and passes null when the row has no sort.
        Flowable<List<TLike>> likesFlowable = this.preferenceService.loadLikes(this.user.id,
                this.orderRow.flowerSort != null ? this.orderRow.flowerSort.id : null, null);

        OrderRowLikesPresenter presenter = this;
        // zip combines the four sources' emissions in order, so a bundle is built only once all
        // four have emitted, and any error goes to onLikesLoadError. The subscribeOn nearest the
        // sources, the io scheduler, decides where they are subscribed, and results reach the view
        // on the main thread.
        Flowable.zip(sortCatalogFlowable, statisticFlowable, embargoesList, likesFlowable,
                presenter::buildLikeBundle)
                .subscribeOn(this.rxSchedulers.ioThread())
                .subscribeOn(this.rxSchedulers.computationThread())
                .map(presenter::toLikesPair)
                .observeOn(this.rxSchedulers.mainThread())
                .subscribe(
                        presenter::onLikesLoaded,
                        presenter::onLikesLoadError
                );
    }

    // region Private utils
    private static List<TLike> mergeLikes(List<TLike> likes,
            List<TLike> rowLikes) {
        // Получаем уникальные лайки
        LinkedHashSet<TLike> mergedLikes = new LinkedHashSet<>(likes);
        // Loaded likes come first, so a generated row like equal to one of them is dropped: likes
        // [L1, L2] with row likes [N1 equal to L2, N3] give [L1, L2, N3].
        mergedLikes.addAll(rowLikes);
        return new ArrayList<>(mergedLikes);
    }

    /**
     * Generates a neutral like for every plantation stored in the catalog under the row's sort id,
     * or under -1 when the row has no sort. A missing entry gives no generated likes.
     */
    private List<TLike> createRowLikes(DSortsCatalog catalog, final DOrderDetails.Row row) {
        int sortId = row.flowerSort != null ? row.flowerSort.id : -1;
        List<TPlantation> sortPlantations = catalog.plantationsByCountry.get(sortId);
        if (sortPlantations == null) {
            sortPlantations = new ArrayList<>();
        }
        return StreamSupport.stream(sortPlantations)
                .map(tPlantation -> createPlantationLike(sortId, row, tPlantation))
                .collect(Collectors.toList());
    }
    // endregion

    public OrderRowLikesPresenter(final OrdersService ordersService,
			final PreferenceService preferenceService,
			final StatisticService statisticService,
			final RxSchedulers rxSchedulers,
            final TUser user,
			final String comment,
			final DOrderDetails.Row orderRow,
			final long orderId,
			final BaseMapper<LikeBundleWithRow, List<LikeOrderRow>> likesMapper) {
		this.ordersService = ordersService;
        this.preferenceService = preferenceService;
        this.statisticService = statisticService;
        this.rxSchedulers = rxSchedulers;
        this.user = user;
        this.orderRow = orderRow;
        this.orderId = orderId;
        this.likesMapper = likesMapper;
        this.comment = comment;

		// The bundles are created once here and kept through every view attach and detach.
		this.rowStatusBundle = new ActionWithResultPerformingBundle<>();
		this.rowChangeBundle = new ActionWithResultPerformingBundle<>();
		this.likeBundle = new ActionPerformingBundle<>();
		this.affectedRowsBundle = new ActionWithResultPerformingBundle<>();
		this.embargoesBundle = new ActionWithResultPerformingBundle<>();

	}
}
