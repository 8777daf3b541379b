/*
 * Creates the local repository objects of the data layer, one method per repository interface.
 * Each method returns its matching Impl class, constructed around the store from
 * TalneTroApplication.getBoxStore(). The module has no fields. Each method reads the store when it
 * runs, not when the module is built, and constructs a new repository object. The methods are
 * package-private, so only code in this package, such as the DatabaseModule factories, can call
 * them.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.TalneTroApplication;
import com.talnetro.android_app.data.database.repository.BalanceLocalRepository;
import com.talnetro.android_app.data.database.repository.BalanceLocalRepositoryImpl;
import com.talnetro.android_app.data.database.repository.CatalogLocalRepository;
import com.talnetro.android_app.data.database.repository.CatalogLocalRepositoryImpl;
import com.talnetro.android_app.data.database.repository.DocumentLocalRepository;
import com.talnetro.android_app.data.database.repository.DocumentLocalRepositoryImpl;
import com.talnetro.android_app.data.database.repository.LogisticLocalRepository;
import com.talnetro.android_app.data.database.repository.LogisticLocalRepositoryImpl;
import com.talnetro.android_app.data.database.repository.MarketLocalRepository;
import com.talnetro.android_app.data.database.repository.MarketLocalRepositoryImpl;
import com.talnetro.android_app.data.database.repository.NewsLocalRepository;
import com.talnetro.android_app.data.database.repository.NewsLocalRepositoryImpl;
import com.talnetro.android_app.data.database.repository.PreferenceLocalRepository;
import com.talnetro.android_app.data.database.repository.PreferenceLocalRepositoryImpl;
import com.talnetro.android_app.data.database.repository.ProfileLocalRepository;
import com.talnetro.android_app.data.database.repository.ProfileLocalRepositoryImpl;
import com.talnetro.android_app.data.database.repository.StatisticLocalRepository;
import com.talnetro.android_app.data.database.repository.StatisticLocalRepositoryImpl;

public class DatabaseModule {

    /**
     * Every call constructs a separate repository; any sharing between callers has to come from
     * whoever caches the result.
     */
    ProfileLocalRepository createProfileLocalRepository() {
        return new ProfileLocalRepositoryImpl(TalneTroApplication.getBoxStore());
    }

    NewsLocalRepository createNewsLocalRepository() {
        return new NewsLocalRepositoryImpl(TalneTroApplication.getBoxStore());
    }

    StatisticLocalRepository createStatisticLocalRepository() {
        return new StatisticLocalRepositoryImpl(TalneTroApplication.getBoxStore());
    }

    MarketLocalRepository createMarketLocalRepository() {
        return new MarketLocalRepositoryImpl(TalneTroApplication.getBoxStore());
    }

    LogisticLocalRepository createLogisticLocalRepository() {
        return new LogisticLocalRepositoryImpl(TalneTroApplication.getBoxStore());
    }

    PreferenceLocalRepository createPreferenceLocalRepository() {
        return new PreferenceLocalRepositoryImpl(TalneTroApplication.getBoxStore());
    }

    /**
     * DatabaseModule_ProvideBalanceLocalRepositoryFactory reaches this method on each of its get()
     * calls.
     */
    BalanceLocalRepository createBalanceLocalRepository() {
        return new BalanceLocalRepositoryImpl(TalneTroApplication.getBoxStore());
    }

    /**
     * DatabaseModule_ProvideCatalogRemoteRepositoryFactory reaches this method and returns its
     * result as a CatalogLocalRepository.
     */
    CatalogLocalRepository createCatalogLocalRepository() {
        return new CatalogLocalRepositoryImpl(TalneTroApplication.getBoxStore());
    }

    /**
     * Like the other methods, this wraps whatever store getBoxStore returns at the time of the
     * call.
     */
    DocumentLocalRepository createDocumentLocalRepository() {
        return new DocumentLocalRepositoryImpl(TalneTroApplication.getBoxStore());
    }
}
