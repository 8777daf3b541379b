/*
 * Shows the countries that have plantations and, for the selected country, its plantations.
 * showLoading fetches the countries, filters and sorts them off the main thread, and stores them
 * as base content with the first country preselected. selectCountry updates the selected country
 * in that content and fills plantationsBundle either from an in-memory cache keyed by country id
 * or from the repository. selectedCountryId and the cache are shared between selectCountry and the
 * load callback, which is delivered on the main thread.
 */
package com.talnetro.android_app.presentation.presenter.plantations;

import android.annotation.SuppressLint;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.model.catalogs.TCountry;
import com.talnetro.android_app.data.network.model.catalogs.TPlantation;
import com.talnetro.android_app.data.network.repository.CatalogRemoteRepository;
import com.talnetro.android_app.presentation.common.ContentLoadingBundle;
import com.talnetro.android_app.presentation.common.MvpPresenterLUE;
import com.talnetro.android_app.presentation.model.catalogs.CatalogsModelsKt;
import com.talnetro.android_app.presentation.model.catalogs.CountryBundle;
import com.talnetro.android_app.presentation.view.plantations.PlantationsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

@SuppressLint("CheckResult")
public class PlantationsPresenter extends MvpPresenterLUE<CountryBundle, Boolean, PlantationsView> {
    private final CatalogRemoteRepository repository;

    /**
     * Entries are added only when a load succeeds. A failed load leaves no entry, so the next
     * selection of that country loads it again.
     */
    private Map<Integer, List<TPlantation>> plantationsCache = new HashMap<>();
    private final RxSchedulers schedulers;

    private final ContentLoadingBundle<List<TPlantation>, Boolean> plantationsBundle;

    /**
     * Id of the most recently selected country; only its plantations are shown.
     */
    private Integer selectedCountryId;

    @Override
    public void onViewAttached() {
        super.onViewAttached();

        // The error callback of plantationsBundle asks the view to show loading rather than an
        // error, and its loading callback hides the loading indicator.
        plantationsBundle.setActionsAndDispatch(
                view::showPlantations,
                this::onPlantationsRetry,
                view::hideLoading
        );
    }

    @Override
    public void onViewDetached() {
        super.onViewDetached();

        plantationsBundle.clearActions();
    }

    private static boolean hasPlantations(TCountry country) {
        // Countries whose count is zero or below are dropped.
        return country.plantationsCount > 0;
    }
    /**
     * Integer.compare returns only -1, 0 or 1, so negating it reverses the order without overflow
     * and sorts by descending count.
     */
    private static int comparePlantationsCount(TCountry country1, TCountry country2) {
        return Integer.compare(country1.plantationsCount, country2.plantationsCount) * -1;
    }
    /**
     * A null list is treated as empty. Example: counts 3, 0 and 10 become 10 then 3.
     */
    private static List<TCountry> filterAndSortCountries(final List<TCountry> countries) {
        return StreamSupport.stream(countries != null ? countries : new ArrayList<TCountry>())
                .filter(PlantationsPresenter::hasPlantations)
                .sorted(PlantationsPresenter::comparePlantationsCount)
                .collect(Collectors.toList());
    }

    @Override
    public void showLoading() {
        super.showLoading();

        // Filtering and sorting run on the computation scheduler, between the IO fetch and the
        // main-thread delivery.
        repository.getCountries()
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.computationThread())
                .map(PlantationsPresenter::filterAndSortCountries)
                .observeOn(schedulers.mainThread())
                .subscribe(
                        this::onCountriesLoaded,
                        this::onError
                );
    }

    public PlantationsPresenter(final CatalogRemoteRepository repository, final RxSchedulers schedulers) {
        super();
        this.repository = repository;
        this.schedulers = schedulers;

        plantationsBundle = new ContentLoadingBundle<>();
    }

    private void onCountriesLoaded(List<TCountry> countries) {
        // The first country is preselected, which after sorting is the one with the most
        // plantations. An empty list gives a null selection.
        setContent(new CountryBundle(countries, countries.isEmpty()
                ? null
                : countries.get(0)
        ));
    }

    private void onError(Throwable e) {
        setError(true);
    }

    public void selectCountry(final TCountry country) {
        // A null country only puts the view into its loading state. Content and plantations are
        // left as they were.
        if (country == null) {
            view.showLoading();
        } else {
            contentBundle.replaceContent(CatalogsModelsKt.withCountry(
                    contentBundle.getContent(),
                    country
            ));

            // This is set before the load starts, so onPlantationsLoaded can tell whether this
            // country is still selected when its reply arrives.
            selectedCountryId = country.id;
            final List<TPlantation> plantationsFromCache = plantationsCache.get(country.id);
            // A cached empty list counts as a hit. Only a missing entry starts a network load and
            // puts the bundle into loading.
            if (plantationsFromCache == null) {
                plantationsBundle.setLoading();
                repository.getPlantations(country.id)
                        .subscribeOn(schedulers.ioThread())
                        .observeOn(schedulers.mainThread())
                        .subscribe(
                                plantations -> onPlantationsLoaded(country, plantations),
                                this::onPlantationsError
                        );
            } else {
                plantationsBundle.setContent(plantationsFromCache);
            }
        }
    }

    private void onPlantationsLoaded(final TCountry country, final List<TPlantation> plantations) {
        plantationsCache.put(country.id, plantations);
        // Example: select country 5, then country 7 before 5 replies. The list for 5 is still
        // cached, but the bundle keeps showing the state for 7.
        if (selectedCountryId != null && selectedCountryId.equals(country.id)) {
            plantationsBundle.setContent(plantations);
        }
    }

    private void onPlantationsError(final Throwable e) {
        plantationsBundle.setError(true);
    }

    /**
     * The Boolean argument is not read.
     */
    private void onPlantationsRetry(Boolean o) {
        view.showLoading();
    }
}
