/*
 * Loads the flower types of a category, sorts them, and shows them with the first sorted type
 * preselected. Selecting a type then loads its colors into a second bundle, colorsLoading, which
 * is bound to the view only between attach and detach. For a group type, the group's child types
 * are fetched and converted into TFlowerColor items, and these results are never cached. For other
 * types, colors come from getFlowerColors and are cached by type name. selectedType is compared by
 * reference in every colors callback so that responses for a type no longer selected are dropped.
 */
package com.talnetro.android_app.presentation.presenter.flowers;

import android.annotation.SuppressLint;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.network.model.catalogs.TFlowerColor;
import com.talnetro.android_app.data.network.model.catalogs.TFlowerType;
import com.talnetro.android_app.data.network.repository.CatalogRemoteRepository;
import com.talnetro.android_app.presentation.common.ContentLoadingBundle;
import com.talnetro.android_app.presentation.common.MvpPresenterLUE;
import com.talnetro.android_app.presentation.model.catalogs.CatalogsModelsKt;
import com.talnetro.android_app.presentation.model.catalogs.FlowerTypesBundle;
import com.talnetro.android_app.presentation.view.flowers.FlowerTypesView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

@SuppressLint("CheckResult")
public class FlowerTypesPresenter extends MvpPresenterLUE<FlowerTypesBundle, Boolean, FlowerTypesView> {

    private final CatalogRemoteRepository catalogRepository;
    private final RxSchedulers schedulers;

    /**
     * May be null; it is passed unchanged to getFlowerTypes.
     */
    private final Integer categoryId;

    /**
     * Filled only by non-group loads, in onColorsLoaded, and never evicted. Two types with the
     * same name share one entry.
     */
    private Map<String, List<TFlowerColor>> colorsByType = new HashMap<>();
    /**
     * Separate from the inherited contentBundle, so colors can load or fail without changing the
     * types list state.
     */
    private ContentLoadingBundle<List<TFlowerColor>, Boolean> colorsLoading = new ContentLoadingBundle<>();
    /**
     * Last argument to selectType, including null. It is stored before any request so that
     * callbacks can detect staleness.
     */
    private TFlowerType selectedType;

    public FlowerTypesPresenter(Integer categoryId, CatalogRemoteRepository catalogRepository, RxSchedulers schedulers) {
        this.catalogRepository = catalogRepository;
        this.schedulers = schedulers;
        this.categoryId = categoryId;
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();

        // onRetryRequested ignores its Boolean and shows the colors error.
        colorsLoading.setActionsAndDispatch(view::showColors, this::onRetryRequested, view::showColorsLoading);
    }

    @Override
    public void onViewDetached() {
        super.onViewDetached();

        // Removes the view callbacks so that responses arriving while detached do not call into
        // the old view.
        colorsLoading.clearActions();
    }

    @Override
    public void showLoading() {
        super.showLoading();

        // Sorting happens before observeOn, so the list is ordered before it reaches
        // onTypesLoaded.
        catalogRepository.getFlowerTypes(categoryId)
                .map(FlowerTypesPresenter::sortFlowerTypes)
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .subscribe(
                        this::onTypesLoaded,
                        this::onTypesError
                );
    }

    /**
     * A null type only shows the colors error; nothing is requested.
     */
    public void selectType(TFlowerType type) {
        // Assigned before the null check. A null selection therefore also makes any pending
        // response for the previous type fail the type == selectedType test.
        selectedType = type;
        if (type == null) {
            view.showColorsError();
            return;
        }

        // A null isGroup counts as not a group.
        boolean isGroup = type.isGroup != null && type.isGroup;
        // The main content is replaced through CatalogsModelsKt.withFlowerType, using the current
        // content and the chosen type, before any colors request starts.
        contentBundle.replaceContent(CatalogsModelsKt.withFlowerType(contentBundle.getContent(), type));

        // The cache is read here but used only on the non-group path.
        List<TFlowerColor> colors = colorsByType.get(type.name);
        // The group path sets no loading state and skips the cache, so every selection of a group
        // refetches its children.
        if (isGroup) {
            catalogRepository.getFlowerTypes(type.id)
                    .map(sortsList -> mapSortsToColors(type, sortsList))
                    .subscribeOn(schedulers.ioThread())
                    .observeOn(schedulers.mainThread())
                    .subscribe(
                            colorsList -> {
                                if (type == selectedType) {
                                    colorsLoading.setContent(colorsList);
                                }
                            },
                            throwable -> {
                                if (type == selectedType) {
                                    onColorsGroupError(throwable);
                                }
                            }
                    );
        } else {
            if (colors == null) {
                // On a cache miss, the bundle enters loading before the request.
                colorsLoading.setLoading();
                catalogRepository.getFlowerColors(type.id)
                        .subscribeOn(schedulers.ioThread())
                        .observeOn(schedulers.mainThread())
                        .subscribe(
                                colorsList -> onColorsLoaded(type, colorsList),
                                throwable -> {
                                    // Errors are not cached; selecting the same type again retries
                                    // the request.
                                    if (type == selectedType) {
                                        onColorsError(throwable);
                                    }
                                }
                        );
            } else {
                // On a cache hit, content is set at once, with no loading state and no request.
                colorsLoading.setContent(colors);
            }
        }
    }

    private void onColorsError(Throwable throwable) {
        colorsLoading.setError(true);
    }

    private void onColorsGroupError(Throwable throwable) {
        colorsLoading.setError(true);
    }

    /**
     * Example: the user selects A, then B, before A's colors arrive. A's list is stored under A's
     * name but not shown, because A != selectedType.
     */
    private void onColorsLoaded(TFlowerType forType, List<TFlowerColor> colors) {
        colorsByType.put(forType.name, colors);
        if (forType == selectedType) {
            colorsLoading.setContent(colors);
        }
    }

    private void onTypesError(Throwable throwable) {
        contentBundle.setError(true);
    }

    private void onTypesLoaded(List<TFlowerType> types) {
        // An empty list gives a null initial selection; otherwise the first type after sorting is
        // used.
        contentBundle.setContent(new FlowerTypesBundle(
                types,
                types.isEmpty() ? null : types.get(0)));
    }

    private void onRetryRequested(Boolean ignored) {
        view.showColorsError();
    }

    private static List<TFlowerType> sortFlowerTypes(List<TFlowerType> flowerTypes) {
        // Returns a new sorted list collected from the stream.
        return StreamSupport.stream(flowerTypes)
                .sorted(FlowerTypesPresenter::compareGroupThenPosition)
                .collect(Collectors.toList());
    }

    /**
     * Boolean.compare orders false before true, so non-group types come first. Within the same
     * kind, position is compared, or id when position is null. Example: C(group=false, pos=null,
     * id=2), A(group=null, pos=5) and B(group=true, pos=1) sort as C, A, B.
     */
    private static int compareGroupThenPosition(TFlowerType l, TFlowerType r) {
        boolean left = l.isGroup != null ? l.isGroup : false;
        boolean right = r.isGroup != null ? r.isGroup : false;
        int compareGroups = Boolean.compare(left, right);
        if (compareGroups == 0) {
            int lp = l.position != null ? l.position : l.id;
            int rp = r.position != null ? r.position : r.id;
            return Integer.compare(lp, rp);
        } else {
            return compareGroups;
        }
    }

    private static List<TFlowerColor> mapSortsToColors(TFlowerType type, List<TFlowerType> sorts) {
        // Children are ordered by compareByPosition. Each child becomes a color that carries the
        // parent group's id as its last constructor argument.
        return StreamSupport.stream(sorts)
                .sorted((type1, type2) -> compareByPosition(type1, type2))
                .map(s -> toColor(type, s))
                .collect(Collectors.toList());
    }

    private static TFlowerColor toColor(TFlowerType forType, TFlowerType s) {
        return new TFlowerColor(
                s.id,
                s.sortsCount != null ? s.sortsCount : 0,
                s.name,
                s.imgUrl,
                forType.id
        );
    }

    // position, then sorts count, then id
    private static int compareByPosition(TFlowerType type1, TFlowerType type2) {
        // These are fallbacks, not tie-breakers: the first non-null of position, sortsCount and id
        // is the key. For example, position 4 against a sortsCount of 3 on the other side compares
        // 4 with 3, and equal keys return 0.
        int p1 = type1.position != null ? type1.position : (type1.sortsCount != null ? type1.sortsCount : type1.id);
        int p2 = type2.position != null ? type2.position : (type2.sortsCount != null ? type2.sortsCount : type2.id);
        return Integer.compare(p1, p2);
    }
}
