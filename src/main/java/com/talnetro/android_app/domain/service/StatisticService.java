/*
 * Supplies the order statistic bundle from three tiers: a copy held in memory with the time it was
 * cached, a JSON copy in the local repository with a local and a server timestamp, and the remote
 * repository. getStatistic serves the memory copy while it is under an hour old; after that it
 * asks for the server's orders timestamp to decide whether the copy is still current.
 * fetchStatistic runs the same age-then-timestamp check against the stored copy, downloads and
 * saves only when the server reports newer data, and refreshes the memory copy with whatever it
 * emits.
 */
package com.talnetro.android_app.domain.service;

import androidx.core.util.Pair;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.database.model.statistic.DbStatistic;
import com.talnetro.android_app.data.database.repository.StatisticLocalRepository;
import com.talnetro.android_app.data.network.ApiUtils;
import com.talnetro.android_app.data.network.model.statistic.TStatisticBundle;
import com.talnetro.android_app.data.network.repository.StatisticRemoteRepository;
import com.google.gson.Gson;

import io.reactivex.Flowable;

import java.util.concurrent.TimeUnit;

import java8.util.Optional;

import org.reactivestreams.Publisher;

import timber.log.Timber;

public class StatisticService {

    private final StatisticLocalRepository localRepository;
    private final StatisticRemoteRepository remoteRepository;
    private final RxSchedulers schedulers;
    private final Gson gson;
    /**
     * Holds the bundle paired with the wall-clock time it was cached. It is null until
     * fetchStatistic first emits, and it is replaced on each emission.
     */
    private Pair<TStatisticBundle, Long> cachedBundle;

    public StatisticService(
            StatisticLocalRepository localRepository,
            StatisticRemoteRepository remoteRepository,
            RxSchedulers schedulers,
            Gson gson) {
        this.localRepository = localRepository;
        this.remoteRepository = remoteRepository;
        this.schedulers = schedulers;
        this.gson = gson;
    }

    public Flowable<TStatisticBundle> getStatistic() {
        // A null pair, or a null half, sends the call down the full fetchStatistic path.
        if (cachedBundle != null && cachedBundle.first != null && cachedBundle.second != null) {
            long now = System.currentTimeMillis();
            long hour = TimeUnit.HOURS.toMillis(1L);
            long diffMs = now - cachedBundle.second;
            // Example: a bundle cached 40 minutes ago gives diffMs of 2,400,000, which is below
            // 3,600,000, so it is returned without any request.
            if (diffMs < hour) {
                return Flowable.just(cachedBundle.first);
            } else {
                // Older in-memory copy: reuse it only if the server has nothing newer.
                return remoteRepository.getOrdersTimestamp()
                        .flatMap(this::getCachedStatistic);
            }
        } else {
            return fetchStatistic();
        }
    }

    public Flowable<TStatisticBundle> fetchStatistic() {
        Timber.d("Getting statistic.");
        final long oneHour = TimeUnit.HOURS.toMillis(1L);
        return localRepository.getStatistic()
                .flatMap(statisticOp -> checkStatisticFreshness(oneHour, statisticOp))
                .observeOn(schedulers.ioThread())
                .doOnNext(this::cacheStatistic);
    }

    private void cacheStatistic(TStatisticBundle bundle) {
        this.cachedBundle = Pair.create(bundle, System.currentTimeMillis());
    }

    private Publisher<TStatisticBundle> getCachedStatistic(String lastModifiedServer) {
        // An unparseable server date counts as 0, which any cache time is at least, so the memory
        // copy is then reused.
        Optional<Long> timestampServerOp = ApiUtils.parseDateToMillis(lastModifiedServer);
        final long timestampServer =
                timestampServerOp.isPresent() ? timestampServerOp.get() : 0;
        // The copy is reused when it was cached at or after the server's last change, e.g. cached
        // at 5,000 ms while the server changed at 4,000 ms.
        if (cachedBundle.second >= timestampServer) {
            return Flowable.just(cachedBundle.first);
        } else {
            return fetchStatistic();
        }
    }

    private Publisher<TStatisticBundle> checkStatisticFreshness(long oneHour, Optional<DbStatistic> statisticOp) {
        // The local timestamp records when the copy was saved on the device and decides whether
        // the server is asked at all. A missing record counts as 0, so it leads to the server
        // check.
        final long timestampLocal = statisticOp
                .map(DbStatistic::getTimestamp)
                .orElse(0L);

        if ((System.currentTimeMillis() - timestampLocal) > oneHour) {
            Timber.d("Checking server timestamp of catalog.");

            return remoteRepository.getOrdersTimestamp()
                    .flatMap(lastModified -> resolveStatistic(statisticOp, lastModified));

        } else {
            Timber.d("Getting statistic from localRepository.");

            return Flowable.fromCallable(() -> fromLocalStatistic(statisticOp));
        }
    }

    private TStatisticBundle fromLocalStatistic(Optional<DbStatistic> statisticOp) {
        return gson.fromJson(statisticOp.get().getJsonData(), TStatisticBundle.class);
    }

    private Publisher<TStatisticBundle> resolveStatistic(Optional<DbStatistic> statisticOp,
                                                         String lastModifiedServer) {
        // Here the stored server timestamp, not the save time, is compared with the server's
        // current one. A missing record gives 0, so any positive server time triggers a download.
        final long timestampLocal = statisticOp
                .map(DbStatistic::getServerTimestamp)
                .orElse(0L);

        Optional<Long> timestampServerOp = ApiUtils.parseDateToMillis(lastModifiedServer);
        final long timestampServer =
                timestampServerOp.isPresent() ? timestampServerOp.get() : 0;

        if (timestampLocal < timestampServer) {

            Timber.d("Getting statistic from network.");

            // Downloaded bundles are saved before they are emitted, so the next check compares
            // against their server timestamp.
            return remoteRepository.getOrders()
                    .doOnNext(this::saveStatistic);

        } else {

            Timber.d("Getting statistic from localRepository.");

            return Flowable.fromCallable(() -> fromCachedStatistic(statisticOp));
        }
    }

    private TStatisticBundle fromCachedStatistic(Optional<DbStatistic> statisticOp) {
        return gson.fromJson(statisticOp.get().getJsonData(), TStatisticBundle.class);
    }

    private void saveStatistic(TStatisticBundle statistic) {
        Timber.d("Saving statistic to localRepository.");
        // The save time drives the one-hour test. The server time falls back to the save time when
        // the bundle's own timestamp cannot be parsed.
        final long localTimestamp = System.currentTimeMillis();
        final Optional<Long> serverTimestamp = ApiUtils.parseDateToMillis(statistic.timestamp);
        final long timestamp =
                serverTimestamp.isPresent() ? serverTimestamp.get() : localTimestamp;
        // Subscribed on its own, outside the returned stream, so the bundle is emitted whatever
        // the result of the write.
        localRepository.saveStatistic(
                new DbStatistic(
                        localTimestamp, timestamp, gson.toJson(statistic)))
                .subscribe();
    }
}
