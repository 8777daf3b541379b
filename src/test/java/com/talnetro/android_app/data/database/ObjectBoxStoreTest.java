/*
 * Builds a real ObjectBox store in the Robolectric application context before each test and
 * deletes its files after. Two local repositories run on that store. For
 * DocumentLocalRepositoryImpl, claim drafts are saved, read, listed, deleted and cleared by
 * DbUtils. For CatalogLocalRepositoryImpl, two saves of the sorts catalog leave a single record.
 * The repositories return Rx types, which the tests read with blockingFirst and blockingAwait.
 * @Config with the plain Application class keeps the app's own application class out of
 * Robolectric's start-up.
 */
package com.talnetro.android_app.data.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.talnetro.android_app.data.database.model.MyObjectBox;
import com.talnetro.android_app.data.database.model.documents.DbClaimDraft;
import com.talnetro.android_app.data.database.model.orders.DbSortsCatalog;
import com.talnetro.android_app.data.database.repository.CatalogLocalRepositoryImpl;
import com.talnetro.android_app.data.database.repository.DocumentLocalRepositoryImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.objectbox.BoxStore;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ObjectBoxStoreTest {
    /**
     * A new store for each test, built in openStore and closed in closeStore.
     */
    private BoxStore store;

    @Before
    public void openStore() {
        store = MyObjectBox.builder().androidContext(RuntimeEnvironment.getApplication()).build();
    }

    @After
    public void closeStore() {
        // The store is closed before deleteAllFiles removes its files, so the next test's build
        // starts from an empty database.
        store.close();
        store.deleteAllFiles();
    }

    @Test
    public void claimDraftsAreSavedReadBackDeletedAndClearedOnLogOut() throws Exception {
        DocumentLocalRepositoryImpl documents = new DocumentLocalRepositoryImpl(store);

        // Saving emits the draft's id, here 5, which is the key later passed to getClaimDraft and
        // deleteClaimDraft.
        assertEquals(Long.valueOf(5L), documents.saveClaimDraft(new DbClaimDraft(5L, 77L, "{\"rows\":[]}")).blockingFirst());
        DbClaimDraft read = documents.getClaimDraft(5L).blockingFirst().get();
        assertEquals(Long.valueOf(77L), read.getClaimId());
        assertEquals("{\"rows\":[]}", read.getJsonData());

        // A draft with a null claim id still saves, which makes two drafts, 5 and 6, in the list.
        documents.saveClaimDraft(new DbClaimDraft(6L, null, "{}")).blockingFirst();
        assertEquals(2, documents.getClaimDrafts().blockingFirst().size());
        documents.deleteClaimDraft(5L).blockingFirst();
        assertFalse(documents.getClaimDraft(5L).blockingFirst().isPresent());

        // Log-out clears every box on the store's own thread.
        DbUtils.clearAllEntities(store);
        // Clearing finishes on another thread, so the list is polled up to 100 times at 50 ms,
        // about 5 seconds, before the final check.
        for (int i = 0; i < 100 && !documents.getClaimDrafts().blockingFirst().isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertTrue(documents.getClaimDrafts().blockingFirst().isEmpty());
    }

    @Test
    public void catalogWithPropertiesOutOfOrderReadsBackUnderItsFixedId() {
        CatalogLocalRepositoryImpl catalogs = new CatalogLocalRepositoryImpl(store);
        // An empty store reads back as an empty Optional, not as an error.
        assertFalse(catalogs.getSortsCatalog().blockingFirst().isPresent());

        // The first save uses the two-argument constructor, and the second passes 10 and 20 along
        // with its data.
        catalogs.saveSortsCatalog(new DbSortsCatalog("h1", "[1]")).blockingAwait();
        catalogs.saveSortsCatalog(new DbSortsCatalog(10L, 20L, "[2]")).blockingAwait();

        // Only the second save's data and timestamp are read back, under SPECIAL_ID rather than
        // the 10 it was built with, so the catalog is one record that each save overwrites.
        DbSortsCatalog read = catalogs.getSortsCatalog().blockingFirst().get();
        assertEquals(DbSortsCatalog.SPECIAL_ID, read.getId());
        assertEquals("[2]", read.getJsonData());
        assertEquals(20L, read.getServerTimestamp());
    }
}
