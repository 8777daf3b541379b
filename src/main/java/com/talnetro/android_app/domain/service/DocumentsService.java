/*
 * Supplies invoices, claims, claim subjects, plant documents and cargo box data as RxJava
 * Flowables of domain models, combining remote repository calls with a local database. Invoice and
 * claim-subject fetches store each successful remote response as Gson JSON in the local repository
 * and read that JSON back when the remote stream fails; cached invoices are then filtered by
 * stored invoice-detail keys and a number range. Claim edits go out as multipart requests built
 * from a JSON "data" part plus photo parts prepared on the io scheduler. Several lookups zip a
 * remote response with a sorts catalog or user list before mapping, so they emit only once every
 * source has emitted.
 */
package com.talnetro.android_app.domain.service;

import com.talnetro.android_app.VersionSettings;
import android.net.Uri;

import androidx.core.util.Pair;

import com.talnetro.android_app.ImageUtils;
import com.talnetro.android_app.Mapper;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.data.database.model.documents.DbClaimDraft;
import com.talnetro.android_app.data.database.model.documents.DbClaimsSubjects;
import com.talnetro.android_app.data.database.model.documents.DbInvoiceDetails;
import com.talnetro.android_app.data.database.model.documents.DbInvoices;
import com.talnetro.android_app.data.database.repository.DocumentLocalRepository;
import com.talnetro.android_app.data.network.ApiUtils;
import com.talnetro.android_app.data.network.model.documents.TCargoBoxByLabelDetailsBundle;
import com.talnetro.android_app.data.network.model.documents.TCargoBoxByPlantDetailsBundle;
import com.talnetro.android_app.data.network.model.documents.TCargoBoxWithoutRefDetailsBundle;
import com.talnetro.android_app.data.network.model.documents.TCargoBoxesByPlantBundle;
import com.talnetro.android_app.data.network.model.documents.TCargoWithoutRefBoxesBundle;
import com.talnetro.android_app.data.network.model.documents.TClaimChanges;
import com.talnetro.android_app.data.network.model.documents.TClaimEditingResult;
import com.talnetro.android_app.data.network.model.documents.TClaimSubject;
import com.talnetro.android_app.data.network.model.documents.TClaimSubjectsResponse;
import com.talnetro.android_app.data.network.model.documents.TClaimsBundle;
import com.talnetro.android_app.data.network.model.documents.TInvoiceDetails;
import com.talnetro.android_app.data.network.model.documents.TInvoicesBundle;
import com.talnetro.android_app.data.network.model.documents.TPlantDocumentsBundle;
import com.talnetro.android_app.data.network.model.documents.TProcessedClaimChanges;
import com.talnetro.android_app.data.network.model.documents.TProcessedClaimEditingResult;
import com.talnetro.android_app.data.network.repository.DocumentsRemoteRepository;
import com.talnetro.android_app.domain.mapper.CargoBoxByLabelDetailsBundleMapper;
import com.talnetro.android_app.domain.mapper.CargoBoxByPlantDetailsBundleMapper;
import com.talnetro.android_app.domain.mapper.CargoBoxWithoutRefDetailsBundleMapper;
import com.talnetro.android_app.domain.mapper.ClaimChangesMapper;
import com.talnetro.android_app.domain.mapper.ClaimDetailsMapper;
import com.talnetro.android_app.domain.mapper.ClaimsMapper;
import com.talnetro.android_app.domain.mapper.DbClaimDraftToDClaimDetailsMapper;
import com.talnetro.android_app.domain.mapper.DbClaimDraftToDClaimMapper;
import com.talnetro.android_app.domain.mapper.InvoiceDetailsMapper;
import com.talnetro.android_app.domain.mapper.InvoiceMapper;
import com.talnetro.android_app.domain.mapper.PlantDocumentsBundleMapper;
import com.talnetro.android_app.domain.model.documents.DCargoBoxByLabelDetailsBundle;
import com.talnetro.android_app.domain.model.documents.DCargoBoxByPlantDetailsBundle;
import com.talnetro.android_app.domain.model.documents.DCargoBoxWithoutRefDetailsBundle;
import com.talnetro.android_app.domain.model.documents.DCargoBoxesBundleWithDate;
import com.talnetro.android_app.domain.model.documents.DCargoBoxesExtensionsKt;
import com.talnetro.android_app.domain.model.documents.DCargoWithoutRefBoxesBundleWithDate;
import com.talnetro.android_app.domain.model.documents.DClaim;
import com.talnetro.android_app.domain.model.documents.DClaimChanges;
import com.talnetro.android_app.domain.model.documents.DClaimDetails;
import com.talnetro.android_app.domain.model.documents.DClaimEditingResult;
import com.talnetro.android_app.domain.model.documents.DInvoice;
import com.talnetro.android_app.domain.model.documents.DInvoiceDetails;
import com.talnetro.android_app.domain.model.documents.DInvoiceDetailsBundle;
import com.talnetro.android_app.domain.model.documents.DInvoicesBundle;
import com.talnetro.android_app.domain.model.documents.DPlantDocumentsBundle;
import com.talnetro.android_app.domain.model.documents.DProcessedClaimChanges;
import com.talnetro.android_app.domain.model.documents.DProcessedClaimModelsKt;
import com.talnetro.android_app.domain.model.orders.DSortsCatalog;
import com.google.gson.Gson;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.io.File;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import java8.util.Comparators;
import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.reactivestreams.Publisher;

/**
 * Keeps no mutable state of its own: every field is set once in the constructor, and the only data
 * shared between calls lives in the local repository.
 */
public class DocumentsService {
    private final DocumentsRemoteRepository remoteRepository;
    private final DocumentLocalRepository localRepository;
    private final OrdersService ordersService;
    private final ProfileService profileService;
    private final RxSchedulers schedulers;
    /**
     * Used both for fresh remote bundles and for bundles rebuilt from cached JSON, so both paths
     * produce the same DInvoice shape.
     */
    private final Mapper<TInvoicesBundle, List<DInvoice>> invoicesMapper;
    private final Mapper<Pair<TInvoiceDetails, DSortsCatalog>, DInvoiceDetails> invoiceDetailsMapper;
    /**
     * Fed by ClaimDetailsMapper.Model instances that fetchClaimDetails builds by zipping claim
     * details, the primary sorts catalog and the available users.
     */
    private final Mapper<ClaimDetailsMapper.Model, DClaimDetails> claimDetailsMapper;
    private final Mapper<DClaimChanges, TClaimChanges> claimChangesMapper;
    private final Mapper<TClaimsBundle, List<DClaim>> claimsMapper;
    private final Mapper<DbClaimDraft, DClaim> draftToClaimMapper;
    private final Mapper<DbClaimDraft, DClaimDetails> draftToClaimDetailsMapper;
    private final Mapper<TPlantDocumentsBundle, DPlantDocumentsBundle> plantDocumentsMapper;
    private final Mapper<Pair<TCargoBoxByLabelDetailsBundle, DSortsCatalog>, DCargoBoxByLabelDetailsBundle> cargoBoxByLabelMapper;
    private final Mapper<TCargoBoxByPlantDetailsBundle, DCargoBoxByPlantDetailsBundle> cargoBoxByPlantMapper;
    private final Mapper<Pair<TCargoBoxWithoutRefDetailsBundle, DSortsCatalog>, DCargoBoxWithoutRefDetailsBundle> cargoBoxWithoutRefMapper;
    private final Gson gson;
    private final ImageUtils imageUtils;

    public DocumentsService(DocumentsRemoteRepository remoteRepository, DocumentLocalRepository localRepository, OrdersService ordersService, ProfileService profileService, RxSchedulers schedulers, Gson gson, ImageUtils imageUtils, InvoiceMapper invoicesMapper, InvoiceDetailsMapper invoiceDetailsMapper, ClaimDetailsMapper claimDetailsMapper, ClaimChangesMapper claimChangesMapper, ClaimsMapper claimsMapper, DbClaimDraftToDClaimMapper draftToClaimMapper, DbClaimDraftToDClaimDetailsMapper draftToClaimDetailsMapper, PlantDocumentsBundleMapper plantDocumentsMapper, CargoBoxByLabelDetailsBundleMapper cargoBoxByLabelMapper, CargoBoxByPlantDetailsBundleMapper cargoBoxByPlantMapper, CargoBoxWithoutRefDetailsBundleMapper cargoBoxWithoutRefMapper) {
        this.remoteRepository = remoteRepository;
        this.localRepository = localRepository;
        this.schedulers = schedulers;
        this.gson = gson;
        this.imageUtils = imageUtils;
        this.ordersService = ordersService;
        this.profileService = profileService;
        this.invoicesMapper = invoicesMapper;
        this.invoiceDetailsMapper = invoiceDetailsMapper;
        this.claimDetailsMapper = claimDetailsMapper;
        this.claimChangesMapper = claimChangesMapper;
        this.claimsMapper = claimsMapper;
        this.draftToClaimMapper = draftToClaimMapper;
        this.draftToClaimDetailsMapper = draftToClaimDetailsMapper;
        this.plantDocumentsMapper = plantDocumentsMapper;
        this.cargoBoxByLabelMapper = cargoBoxByLabelMapper;
        this.cargoBoxByPlantMapper = cargoBoxByPlantMapper;
        this.cargoBoxWithoutRefMapper = cargoBoxWithoutRefMapper;
    }

    // Key format: "<clientId>$<invoiceId>"
    private static String invoiceDetailsKey(DbInvoiceDetails details) {
        return details.getClientId() + "$" + details.getInvoiceId();
    }

    /**
     * Builds its key in the same user-then-invoice order as invoiceDetailsKey, so the set lookup
     * matches. For example, user id 7 and invoice id 42 give "7$42", which matches a stored detail
     * with client 7 and invoice 42.
     */
    private static boolean isInKeySet(Set<String> keys, DInvoice invoice) {
        return keys.contains(invoice.user.id + "$" + invoice.id);
    }

    /**
     * Both ends are inclusive: with from=100 and to=200, invoice numbers 100 and 200 are kept and
     * 201 is dropped.
     */
    private static boolean isWithinRange(long from, long to, DInvoice invoice) {
        return invoice.number >= from && invoice.number <= to;
    }

    /**
     * The key is firstAmount, then the user id; with firstAmount 42 and user 7 it is "42$7", which
     * attachClaims matches against an invoice whose id is 42 and whose user id is 7.
     */
    private static String claimKey(DClaim claim) {
        return claim.firstAmount + "$" + claim.user.id;
    }

    /**
     * Mutates invoice.claims in place; an invoice whose key has no group is left unchanged.
     */
    private static void attachClaims(Map<String, List<DClaim>> claimsByKey, DInvoice invoice) {
        String key = invoice.id + "$" + invoice.user.id;
        List<DClaim> claims = claimsByKey.get(key);
        if (claims != null) {
            invoice.claims.addAll(claims);
        }
    }

    /**
     * Every claim sharing a key lands in one group, so several claims can attach to one invoice.
     * The same bundle instance is returned after its invoices have been mutated, not a copy.
     */
    private static DInvoicesBundle attachClaimsToInvoices(DInvoicesBundle bundle, List<DClaim> claims) {
        Map<String, List<DClaim>> claimsByKey = StreamSupport.stream(claims).collect(Collectors.groupingBy(
                DocumentsService::claimKey
        ));
        StreamSupport.stream(bundle.invoices).forEach(inv -> attachClaims(claimsByKey, inv));
        return bundle;
    }

    /**
     * An empty draft list yields an empty claim list, so zipWith in fetchInvoicesWithLocalCache
     * still emits with nothing attached.
     */
    private List<DClaim> mapDraftsToClaims(List<DbClaimDraft> drafts) {
        return StreamSupport.stream(drafts)
                .map(draftToClaimMapper::map)
                .collect(Collectors.toList());
    }

    /**
     * Turns an absent cache into a NoSuchElementException, which RxJava delivers as onError from
     * fetchLocalInvoices instead of emitting an empty Optional.
     */
    private static DInvoicesBundle requirePresent(Optional<DInvoicesBundle> opt) {
        if (!opt.isPresent()) {
            throw new NoSuchElementException();
        }
        return opt.get();
    }

    /**
     * An empty Optional stays empty, and the invoice details are then not read at all.
     */
    private Optional<DInvoicesBundle> buildBundleFromInvoices(long from, long to, Optional<DbInvoices> dbInvoices, List<DbInvoiceDetails> dbInvoiceDetails) {
        return dbInvoices.map(
                invoices -> buildFilteredBundle(dbInvoiceDetails, from, to, invoices));
    }

    /**
     * Rebuilds a bundle from cached JSON and keeps only invoices that both have stored details and
     * fall inside the number range. The first constructor argument is true here, whereas the
     * remote builders pass false.
     */
    private DInvoicesBundle buildFilteredBundle(
            List<DbInvoiceDetails> dbInvoiceDetails,
            long from,
            long to,
            DbInvoices invoices) {

        // A set makes each membership check in the filter below a hash lookup instead of a scan of
        // the details list.
        Set<String> invoiceKeys = StreamSupport.stream(dbInvoiceDetails)
                .map(DocumentsService::invoiceDetailsKey)
                .collect(Collectors.toSet());
        // Reads back the JSON that cacheInvoices wrote with gson.toJson on the same
        // TInvoicesBundle type, so the stored format and the parsed type must stay in step.
        TInvoicesBundle model = gson.fromJson(invoices.getJsonData(), TInvoicesBundle.class);
        List<DInvoice> filteredInvoices = StreamSupport.stream(invoicesMapper.map(model))
                .filter(invoice -> isInKeySet(invoiceKeys, invoice))
                .filter(invoice -> isWithinRange(from, to, invoice))
                .collect(Collectors.toList());
        return new DInvoicesBundle(true, from, to, filteredInvoices);
    }

    /**
     * zip pairs the n-th emission of each local stream and stops when either stream completes. An
     * emission becomes an error when no invoices are cached.
     */
    public Flowable<DInvoicesBundle> fetchLocalInvoices(long from, long to) {
        Flowable<Optional<DbInvoices>> invoices = localRepository.getInvoices();
        Flowable<List<DbInvoiceDetails>> invoiceDetails = localRepository.getInvoiceDetails();
        return Flowable.zip(invoices, invoiceDetails, (f1, f2) -> buildBundleFromInvoices(from, to, f1, f2)).map(DocumentsService::requirePresent);
    }

    /**
     * Each new drafts list from the repository is mapped again as a whole.
     */
    public Flowable<List<DClaim>> fetchLocalClaims() {
        return this.localRepository.getClaimDrafts().map(this::mapDraftsToClaims);
    }

    /**
     * The save is started with subscribe() and not awaited, so the remote result continues
     * downstream while the write runs.
     */
    private void cacheInvoices(TInvoicesBundle bundle) {
        localRepository.saveInvoices(new DbInvoices(gson.toJson(bundle))).subscribe();
    }

    /**
     * Uses the whole mapped list with no key or range filtering; only the cached path filters.
     */
    private DInvoicesBundle toInvoicesBundleWithRange(long from, long to, TInvoicesBundle bundle) {
        return new DInvoicesBundle(false, from, to, invoicesMapper.map(bundle));
    }

    private DInvoicesBundle toRemoteInvoicesBundle(long from, long to, TInvoicesBundle bundle) {
        return new DInvoicesBundle(false, from, to, invoicesMapper.map(bundle));
    }

    /**
     * doOnNext sits before map so the raw network bundle is what gets cached. onErrorResumeNext
     * comes after map, so a network error or a mapping error both switch to the cached invoices.
     * zipWith comes last, so draft claims are attached on both the remote and the fallback path,
     * one bundle per drafts emission.
     */
    public Flowable<DInvoicesBundle> fetchInvoicesWithLocalCache(long from, long to) {
        return remoteRepository.getInvoices(ApiUtils.formatDateMillis(from), ApiUtils.formatDateMillis(to), true)
                // Cache
                .doOnNext(this::cacheInvoices)
                // Map to Domain
                .map(it -> toInvoicesBundleWithRange(from, to, it))
                // Fetch Local Invoices
                .onErrorResumeNext(this.fetchLocalInvoices(from, to))
                // Fetch Local Claims
                .zipWith(this.fetchLocalClaims(), DocumentsService::attachClaimsToInvoices);
    }

    /**
     * The same remote request as fetchInvoicesWithLocalCache, but nothing is cached and no draft
     * claims are attached; the local fallback still applies on error.
     */
    public Flowable<DInvoicesBundle> fetchInvoices(long from, long to) {
        return remoteRepository.getInvoices(ApiUtils.formatDateMillis(from), ApiUtils.formatDateMillis(to), true)
                .map(it -> toRemoteInvoicesBundle(from, to, it))
                .onErrorResumeNext(this.fetchLocalInvoices(from, to));
    }

    private DInvoiceDetailsBundle toInvoiceDetailsBundle(Pair<TInvoiceDetails, DSortsCatalog> pair) {
        return new DInvoiceDetailsBundle(false, invoiceDetailsMapper.map(pair));
    }

    /**
     * Emits only after both the invoice details and the cached sorts catalog have emitted, pairing
     * them in arrival order.
     */
    public Flowable<DInvoiceDetailsBundle> fetchInvoiceDetails(int clientId, long invoiceId) {
        Flowable<Pair<TInvoiceDetails, DSortsCatalog>> combinedFetch = Flowable.zip(
                remoteRepository.getInvoiceDetails(clientId, invoiceId),
                ordersService.getCachedSortsCatalog(false),
                Pair::new);
        return combinedFetch.map(this::toInvoiceDetailsBundle);
    }

    /**
     * The end date is taken from the clock when this method is called, not when the stream is
     * subscribed; the other filter arguments are passed as null.
     */
    public Flowable<DPlantDocumentsBundle> fetchPlantDocuments(int plantationId) {
        // Current date
        final String endDate = ApiUtils.formatDateMillis(System.currentTimeMillis());
        return remoteRepository.getPlantDocuments(plantationId, null, null, endDate, null)
                .observeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .map(plantDocumentsMapper::map);
    }

    /**
     * The endpoint is the host from VersionSettings.hostOr, with its fallback value, plus a fixed
     * path; the response wrapper is unwrapped into a plain subject list.
     */
    public Flowable<List<TClaimSubject>> fetchClaimSubjectsRemote(int customerId) {
        return remoteRepository.getClaimSubjects(VersionSettings.hostOr("https://portal.example") + "/api/gadgets/docCustomers/getClaimSubjectTypes/", customerId)
                .map(TClaimSubjectsResponse::toClaimSubjects);
    }

    private static String subjectName(TClaimSubject subject) {
        return subject.name;
    }

    /**
     * Sorts by the natural String order of the names, so the comparison is case-sensitive, and
     * returns a new list.
     */
    private static List<TClaimSubject> sortSubjectsByName(List<TClaimSubject> subjects) {
        return StreamSupport.stream(subjects)
                .sorted(Comparators.comparing(DocumentsService::subjectName))
                .collect(Collectors.toList());
    }

    /**
     * Stores the already sorted list under customerId, so subjects read back from the cache keep
     * the same order.
     */
    private void cacheClaimSubjects(int customerId, List<TClaimSubject> subjects) {
        localRepository.saveClaimsSubjects(new DbClaimsSubjects(gson.toJson(subjects), customerId)).subscribe();
    }

    /**
     * An absent cache entry becomes a NoSuchElementException, so the fallback stream errors.
     * Arrays.asList returns a fixed-size list that rejects add and remove.
     */
    private List<TClaimSubject> subjectsFromCache(Optional<DbClaimsSubjects> cached) {
        if (!cached.isPresent()) {
            throw new NoSuchElementException();
        }
        return Arrays.asList(gson.fromJson(cached.get().getJsonData(), TClaimSubject[].class));
    }

    /**
     * Ignores the error and resumes with the given source, so every kind of remote failure falls
     * back the same way.
     */
    private static Publisher<List<TClaimSubject>> fallbackToSource(
            Flowable<List<TClaimSubject>> source,
            Throwable throwable) {
        return source;
    }

    /**
     * Remote subjects are sorted, then cached. Any error along that chain, including one from
     * sorting or caching, switches to the cache for the same customer. Because Flowables are lazy,
     * the cache stream is subscribed only after a failure.
     */
    public Flowable<List<TClaimSubject>> fetchClaimSubjects(int customerId) {
        Flowable<List<TClaimSubject>> fromRemote = fetchClaimSubjectsRemote(customerId)
                .map(DocumentsService::sortSubjectsByName)
                .doOnNext(it -> cacheClaimSubjects(customerId, it));

        Flowable<List<TClaimSubject>> fromCache = localRepository.getClaimsSubjects(customerId)
                .map(this::subjectsFromCache);

        return fromRemote.onErrorResumeNext((Throwable error) -> fallbackToSource(fromCache, error));
    }

    /**
     * The ids returned by the repository are mapped directly by claimsMapper without local drafts;
     * fetchLocalClaims supplies drafts.
     */
    public Flowable<List<DClaim>> fetchClaims(long customerId) {
        return remoteRepository.getProcessedClaims(customerId)
                .map(this.claimsMapper::map);
    }

    public Flowable<List<DClaim>> fetchClaimsInRange(long dateFrom, long dateTo) {
        return remoteRepository.getClaims(ApiUtils.formatDateMillis(dateFrom), ApiUtils.formatDateMillis(dateTo))
                .map(this.claimsMapper::map);
    }

    /**
     * When customerId equals 1, the draft is read locally using claimId; otherwise the remote
     * lookup uses draftClaimId. On the local path, Optional::get makes a missing draft an onError.
     * On the remote path, zip emits only after all three sources have emitted.
     */
    public Flowable<DClaimDetails> fetchClaimDetails(int customerId, Long draftClaimId, Long claimId) {
        Flowable<DClaimDetails> result;
        // If customer = 1 then fetch the local draft
        if (customerId == 1) {
            result = localRepository.getClaimDraft(claimId)
                    .map(Optional::get)
                    .map(this.draftToClaimDetailsMapper::map);
        }

        // otherwise receive claim details from remote
        else {
            result = Flowable.zip(
                    remoteRepository.getClaimDetails(draftClaimId),
                    ordersService.getPrimarySortsCatalog(),
                    profileService.getAvailableUsers(),
                    ClaimDetailsMapper.Model::new)
                    .map(this.claimDetailsMapper::map);
        }

        return result;
    }

    /**
     * Copies the URI into a file, then asks imageUtils for scaled JPEG bytes with the arguments
     * 900 and 800. If those bytes are null, the copied file is uploaded as it is. In both cases
     * the media type comes from the original URI, and the part is sent under the form field "img"
     * with the file's name.
     */
    private MultipartBody.Part buildImagePart(Uri photoUri) {
        final File photoFile = imageUtils.copyUriToFile(photoUri);
        final byte[] photoBytes = imageUtils.getScaledJpegBytes(photoFile, 900, 800);
        final MediaType mediaType = imageUtils.getMediaType(photoUri);

        final RequestBody photoBody =
                photoBytes != null
                        ? okhttp3.RequestBody.create(photoBytes, mediaType)
                        : okhttp3.RequestBody.create(photoFile, mediaType);

        return MultipartBody.Part.createFormData("img", photoFile.getName(), photoBody);
    }

    private MultipartBody.Part photoPart(DClaimDetails.Photo photo) {
        return buildImagePart(photo.uri);
    }

    /**
     * Converts through the Kotlin extension toNetworkChanges, which also receives imageUtils.
     */
    private TProcessedClaimChanges toProcessedChanges(DProcessedClaimChanges c) {
        return DProcessedClaimModelsKt.toNetworkChanges(c, imageUtils);
    }

    /**
     * Serializes with a new default Gson, not the injected instance, so any settings configured on
     * the injected Gson do not apply to this body.
     */
    private static RequestBody processedChangesBody(TProcessedClaimChanges changes) {
        return RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(changes));
    }

    private static MultipartBody.Part processedDataPart(RequestBody body) {
        return MultipartBody.Part.createFormData("data", "data", body);
    }

    /**
     * Appends the JSON part after the photo parts, so it is last in the list handed to the
     * repository. It mutates the list that toList produced.
     */
    private Flowable<TProcessedClaimEditingResult> postProcessedClaimEdit(long claimId, MultipartBody.Part data, List<MultipartBody.Part> photoParts) {
        photoParts.add(data);
        return remoteRepository.updateProcessedClaim(claimId, photoParts);
    }

    /**
     * Photos without a URI are dropped before observeOn, so file copying and scaling run on the io
     * scheduler. The JSON part is built on the calling thread, and zipWith waits for the full
     * photo list. merge flattens the Flowable returned by postProcessedClaimEdit into the result.
     * With no photos, only the data part is sent; if any photo fails to convert, the whole send
     * errors.
     */
    public Flowable<TProcessedClaimEditingResult> sendProcessedClaimChanges(long claimId, DProcessedClaimChanges draft) {
        Single<List<MultipartBody.Part>> photoParts = Flowable.fromIterable(draft.getPhotos())
                .filter(DClaimDetails.Photo::hasUri)
                .observeOn(schedulers.ioThread())
                .filter(DocumentsService::hasPhotoFile)
                .map(this::photoPart)
                .toList();

        return Flowable.merge(Flowable.just(draft)
                .map(this::toProcessedChanges)
                .map(DocumentsService::processedChangesBody)
                .map(DocumentsService::processedDataPart)
                .zipWith(photoParts.toFlowable(), (dataPart, parts) -> postProcessedClaimEdit(claimId, dataPart, parts)));
    }

    private static boolean hasPhotoFile(DClaimDetails.Photo photo) {
        return photo.uri != null;
    }

    private MultipartBody.Part photoToPart(DClaimDetails.Photo photo) {
        return buildImagePart(photo.uri);
    }

    private static RequestBody changesToJsonBody(TClaimChanges changes) {
        return RequestBody.create(
                new Gson().toJson(changes),
                MediaType.parse("application/json"));
    }

    private static MultipartBody.Part dataPart(RequestBody jsonBody) {
        return MultipartBody.Part.createFormData("data", "data", jsonBody);
    }

    /**
     * clientTime may be null when the caller passed no timestamp; it is forwarded as is.
     */
    private Flowable<TClaimEditingResult> postClaimEdit(LocalDateTime clientTime, MultipartBody.Part data, List<MultipartBody.Part> photoParts) {
        photoParts.add(data);
        return remoteRepository.updateClaim(clientTime, photoParts);
    }

    /**
     * A null clientTimeMillis yields a null clientTime. Otherwise the instant is read in the
     * device's default zone, so 0 millis in a UTC zone becomes 1970-01-01T00:00.
     */
    public Flowable<DClaimEditingResult> sendClaimChanges(DClaimChanges changes, Long clientTimeMillis) {
        LocalDateTime clientTime = clientTimeMillis != null ? Instant.ofEpochMilli(clientTimeMillis)
                        .atZone(ZoneId.systemDefault())
                        .toLocalDateTime() : null;

        // Unlike the processed-claim path, only hasUri filters photos here; the conversion below
        // runs on the io scheduler.
        Single<List<MultipartBody.Part>> photoParts = Flowable.fromIterable(changes.photos)
                .filter(DClaimDetails.Photo::hasUri)
                .observeOn(schedulers.ioThread())
                .map(this::photoToPart)
                .toList();

        // The domain changes go through claimChangesMapper into the network model before JSON
        // encoding. The network result is reduced to a DClaimEditingResult that carries only
        // claimId.
        return Flowable.merge(Flowable.just(changes)
                .map(claimChangesMapper::map)
                .map(DocumentsService::changesToJsonBody)
                .map(DocumentsService::dataPart)
                .zipWith(photoParts.toFlowable(), (data, photos) -> postClaimEdit(clientTime, data, photos)))
                .map(DocumentsService::toClaimEditingResult);
    }

    private static DClaimEditingResult toClaimEditingResult(TClaimEditingResult result) {
        return new DClaimEditingResult(result.claimId);
    }

    public Flowable<DClaimEditingResult> removeClaimDraft(Long draftId) {
        return localRepository.deleteClaimDraft(draftId);
    }

    /**
     * Remote emissions are cast to DClaimEditingResult, and a cast failure becomes onError. After
     * the remote stream completes, one extra result with id 0L is emitted; if the remote stream
     * errors, that extra result never arrives.
     */
    public Flowable<DClaimEditingResult> removeClaim(long claimId, Long clientTimeMillis) {
        LocalDateTime clientTime = clientTimeMillis != null ? Instant.ofEpochMilli(clientTimeMillis)
                .atZone(ZoneId.systemDefault())
                .toLocalDateTime() : null;
        return remoteRepository.deleteClaim(claimId, clientTime)
                .cast(DClaimEditingResult.class)
                .concatWith(Flowable.just(new DClaimEditingResult(0L)));
    }

    /**
     * The whole draft is stored as JSON alongside its documentId and customerId. The emitted Long
     * comes from the repository's save.
     */
    public Flowable<Long> saveClaimDraft(DClaimDetails draft) {
        final DbClaimDraft dbClaimDraft = new DbClaimDraft(draft.documentId, draft.customerId, gson.toJson(draft));
        return localRepository.saveClaimDraft(dbClaimDraft);
    }

    /**
     * The repository receives ref before labelCode, the reverse of this method's parameter order.
     * Because the last observeOn is mainThread, the mapper runs on the main thread.
     */
    public Flowable<DCargoBoxByLabelDetailsBundle> fetchCargoBoxByLabel(String labelCode, String ref) {
        return Flowable.zip(
                        remoteRepository.getCargoBoxByLabelDetails(ref, labelCode),
                        ordersService.getPrimarySortsCatalog(),
                        Pair::create)
                .observeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .map(cargoBoxByLabelMapper::map);
    }

    /**
     * cutDate is passed to the repository unchanged, before plantationId.
     */
    public Flowable<DCargoBoxByPlantDetailsBundle> fetchCargoBoxByPlant(int plantationId, String cutDate) {
        return remoteRepository.getCargoBoxByPlantationDetails(cutDate, plantationId)
                .observeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .map(cargoBoxByPlantMapper::map);
    }

    public Flowable<DCargoBoxWithoutRefDetailsBundle> fetchCargoBoxWithoutRef(int relatedBoxId) {
        return Flowable.zip(
                        remoteRepository.getCargoBoxWithoutRefDetails(relatedBoxId),
                        ordersService.getPrimarySortsCatalog(),
                        Pair::create)
                .observeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .map(cargoBoxWithoutRefMapper::map);
    }

    /**
     * Groups the label response into per-date bundles via the Kotlin extension
     * toLabelBundlesByDate, on the main thread.
     */
    public Flowable<List<DCargoBoxesBundleWithDate>> fetchCargoBoxesBundle(String labelCode) {
        return remoteRepository.getCargoBoxesByLabel(labelCode)
                .observeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .map(DCargoBoxesExtensionsKt::toLabelBundlesByDate);
    }

    /**
     * pair.first is the plantation response and pair.second is the primary sorts catalog, in the
     * order zip passes them to Pair::create.
     */
    private static List<DCargoBoxesBundleWithDate> cargoBoxesFromPlant(Pair<TCargoBoxesByPlantBundle, DSortsCatalog> pair) {
        return DCargoBoxesExtensionsKt.toPlantBundlesByDate(pair.first, pair.second);
    }

    public Flowable<List<DCargoBoxesBundleWithDate>> fetchCargoBoxesByPlant(String plantationLabel) {
        return Flowable.zip(
                remoteRepository.getCargoBoxesByPlantation(plantationLabel),
                ordersService.getPrimarySortsCatalog(),
                Pair::create)
                .observeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())
                .map(DocumentsService::cargoBoxesFromPlant);
    }

    private Flowable<TCargoWithoutRefBoxesBundle> fetchWithoutRefBoxes(String cutDate) {
        return remoteRepository.getCargoBoxesWithoutRef(cutDate);
    }

    /**
     * Pairs each date string with the bundle in the same position, keeping the order 1 to 8. It
     * calls get() on every parse result, so a date that ApiUtils cannot parse fails the whole
     * list.
     */
    private static List<DCargoWithoutRefBoxesBundleWithDate> buildWithoutRefBundles(
            String d1, String d2, String d3, String d4, String d5,
            String d6, String d7, String d8,
            TCargoWithoutRefBoxesBundle b1, TCargoWithoutRefBoxesBundle b2, TCargoWithoutRefBoxesBundle b3, TCargoWithoutRefBoxesBundle b4,
            TCargoWithoutRefBoxesBundle b5, TCargoWithoutRefBoxesBundle b6, TCargoWithoutRefBoxesBundle b7, TCargoWithoutRefBoxesBundle b8) {
        List<DCargoWithoutRefBoxesBundleWithDate> list = new ArrayList<>();
        list.add(new DCargoWithoutRefBoxesBundleWithDate(ApiUtils.parseDate(d1).get(), b1));
        list.add(new DCargoWithoutRefBoxesBundleWithDate(ApiUtils.parseDate(d2).get(), b2));
        list.add(new DCargoWithoutRefBoxesBundleWithDate(ApiUtils.parseDate(d3).get(), b3));
        list.add(new DCargoWithoutRefBoxesBundleWithDate(ApiUtils.parseDate(d4).get(), b4));
        list.add(new DCargoWithoutRefBoxesBundleWithDate(ApiUtils.parseDate(d5).get(), b5));
        list.add(new DCargoWithoutRefBoxesBundleWithDate(ApiUtils.parseDate(d6).get(), b6));
        list.add(new DCargoWithoutRefBoxesBundleWithDate(ApiUtils.parseDate(d7).get(), b7));
        list.add(new DCargoWithoutRefBoxesBundleWithDate(ApiUtils.parseDate(d8).get(), b8));
        return list;
    }

    /**
     * Makes eight separate requests, one per cut date. zip emits one combined list only after all
     * eight have emitted, and an error from any one request fails the result.
     */
    public Flowable<List<DCargoWithoutRefBoxesBundleWithDate>> fetchCargoWithoutRefBoxes(
            String cutDate1, String cutDate2, String cutDate3, String cutDate4, String cutDate5,
            String cutDate6, String cutDate7, String cutDate8) {
        Flowable<TCargoWithoutRefBoxesBundle> b1 = fetchWithoutRefBoxes(cutDate1);
        Flowable<TCargoWithoutRefBoxesBundle> b2 = fetchWithoutRefBoxes(cutDate2);
        Flowable<TCargoWithoutRefBoxesBundle> b3 = fetchWithoutRefBoxes(cutDate3);
        Flowable<TCargoWithoutRefBoxesBundle> b4 = fetchWithoutRefBoxes(cutDate4);
        Flowable<TCargoWithoutRefBoxesBundle> b5 = fetchWithoutRefBoxes(cutDate5);
        Flowable<TCargoWithoutRefBoxesBundle> b6 = fetchWithoutRefBoxes(cutDate6);
        Flowable<TCargoWithoutRefBoxesBundle> b7 = fetchWithoutRefBoxes(cutDate7);
        Flowable<TCargoWithoutRefBoxesBundle> b8 = fetchWithoutRefBoxes(cutDate8);

        return Flowable
                .zip(b1, b2, b3, b4, b5, b6, b7, b8,
                        (v1, v2, v3, v4, v5, v6, v7, v8) -> buildWithoutRefBundles(
                                cutDate1, cutDate2, cutDate3, cutDate4,
                                cutDate5, cutDate6, cutDate7, cutDate8,
                                v1, v2, v3, v4, v5, v6, v7, v8));
    }
}
