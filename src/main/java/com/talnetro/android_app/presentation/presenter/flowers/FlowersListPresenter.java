/*
 * Shows the flower sorts for a category, or for a category and subcategory, and caches each loaded
 * list in memory. showLoading derives a cache key from the current ids. It either shows the cached
 * list at once or picks the repository call based on whether a subcategory is set. setSelectedId
 * swaps one of the two ids and reloads. Loaded lists are stored under the key computed when their
 * request started.
 */
package com.talnetro.android_app.presentation.presenter.flowers;

import android.annotation.SuppressLint;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.model.catalogs.TFlowerSort;
import com.talnetro.android_app.data.network.repository.CatalogRemoteRepository;
import com.talnetro.android_app.presentation.common.MvpPresenterLUE;
import com.talnetro.android_app.presentation.common.MvpViewLUE;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlowersListPresenter extends MvpPresenterLUE<List<TFlowerSort>, Boolean, MvpViewLUE<List<TFlowerSort>, Boolean>> {

    private final CatalogRemoteRepository catalogRepository;
    private final RxSchedulers schedulers;

    /**
     * Not final: setSelectedId replaces it when no subcategory is set.
     */
    private Integer categoryId;
    private Integer subcategoryId;

    /**
     * Keys come from subcategoryId, or categoryId, or -1. A category id and a subcategory id with
     * the same number therefore map to one entry. Entries are never removed.
     */
    private Map<Integer, List<TFlowerSort>> sortsByKey = new HashMap<>();

    public FlowersListPresenter(Integer categoryId, Integer subcategoryId, CatalogRemoteRepository catalogRepository, RxSchedulers schedulers) {
        this.categoryId = categoryId;
        this.subcategoryId = subcategoryId;
        this.catalogRepository = catalogRepository;
        this.schedulers = schedulers;
    }

    @Override
    @SuppressLint("CheckResult")
    public void showLoading() {
        super.showLoading();

        // Example: category 3 with subcategory 7 gives key 7, category 3 alone gives 3, and both
        // null gives -1.
        int key = subcategoryId != null
                ? subcategoryId
                : categoryId != null
                ? categoryId
                : -1;

        List<TFlowerSort> sorts = sortsByKey.get(key);
        if (sorts != null) {
            // A cache hit sets content directly and makes no request.
            contentBundle.setContent(sorts);
        } else {
            // With no subcategory, only the category is sent. Otherwise both ids go to the
            // type-and-color call.
            Flowable<List<TFlowerSort>> loader = subcategoryId == null
                    ? catalogRepository.getFlowersByType(categoryId)
                    : catalogRepository.getFlowersByTypeAndColor(categoryId, subcategoryId);
            loader.subscribeOn(schedulers.ioThread())
                    .observeOn(schedulers.mainThread())
                    .subscribe(
                            s -> onSortsLoaded(key, s),
                            this::onSortsError
                    );
        }
    }

    private void onSortsError(Throwable throwable) {
        // Failures are not cached; the next showLoading for the same key requests again.
        contentBundle.setError(true);
    }

    private void onSortsLoaded(int key, List<TFlowerSort> sorts) {
        sortsByKey.put(key, sorts);
        contentBundle.setContent(sorts);
    }

    public void setSelectedId(Integer id) {
        // Which id is replaced depends on whether subcategoryId is null at call time. A presenter
        // built with a subcategory keeps replacing that subcategory, while one built without it
        // replaces the category.
        if (subcategoryId == null) {
            this.categoryId = id;
        } else {
            this.subcategoryId = id;
        }
        showLoading();
    }
}
