package com.talnetro.android_app.data.database.model;

import com.talnetro.android_app.data.database.model.balance.DbBalanceOperations_;
import com.talnetro.android_app.data.database.model.documents.DbClaimDraft_;
import com.talnetro.android_app.data.database.model.documents.DbClaimsSubjects_;
import com.talnetro.android_app.data.database.model.documents.DbInvoiceDetails_;
import com.talnetro.android_app.data.database.model.documents.DbInvoices_;
import com.talnetro.android_app.data.database.model.general.DbContact_;
import com.talnetro.android_app.data.database.model.logistic.DbAirlines_;
import com.talnetro.android_app.data.database.model.logistic.DbAvailablePoints_;
import com.talnetro.android_app.data.database.model.logistic.DbAverageBoxWeights_;
import com.talnetro.android_app.data.database.model.market.DbDeletionReasons_;
import com.talnetro.android_app.data.database.model.market.DbOfferStatuses_;
import com.talnetro.android_app.data.database.model.news.DbCategories_;
import com.talnetro.android_app.data.database.model.orders.DbBoxPiecesBundle_;
import com.talnetro.android_app.data.database.model.orders.DbBoxesCatalog_;
import com.talnetro.android_app.data.database.model.orders.DbPointsCatalog_;
import com.talnetro.android_app.data.database.model.orders.DbSortsCatalog_;
import com.talnetro.android_app.data.database.model.orders.DbTrucksCatalog_;
import com.talnetro.android_app.data.database.model.preferences.DbReasons_;
import com.talnetro.android_app.data.database.model.profile.DbUsers_;
import com.talnetro.android_app.data.database.model.statistic.DbStatistic_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {
  /**
   * The ENTITY_INFO of all twenty entities is registered on a builder made from the getModel
   * bytes. Each one has a define method of the same name in getModel, and both lists run in the
   * same alphabetical order.
   */
  public static BoxStoreBuilder builder() {
    BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
    
    builder.f(DbAirlines_.ENTITY_INFO);
    builder.f(DbAvailablePoints_.ENTITY_INFO);
    builder.f(DbAverageBoxWeights_.ENTITY_INFO);
    builder.f(DbBalanceOperations_.ENTITY_INFO);
    builder.f(DbBoxPiecesBundle_.ENTITY_INFO);
    builder.f(DbBoxesCatalog_.ENTITY_INFO);
    builder.f(DbCategories_.ENTITY_INFO);
    builder.f(DbClaimDraft_.ENTITY_INFO);
    builder.f(DbClaimsSubjects_.ENTITY_INFO);
    builder.f(DbContact_.ENTITY_INFO);
    builder.f(DbDeletionReasons_.ENTITY_INFO);
    builder.f(DbInvoiceDetails_.ENTITY_INFO);
    builder.f(DbInvoices_.ENTITY_INFO);
    builder.f(DbOfferStatuses_.ENTITY_INFO);
    builder.f(DbPointsCatalog_.ENTITY_INFO);
    builder.f(DbReasons_.ENTITY_INFO);
    builder.f(DbSortsCatalog_.ENTITY_INFO);
    builder.f(DbStatistic_.ENTITY_INFO);
    builder.f(DbTrucksCatalog_.ENTITY_INFO);
    builder.f(DbUsers_.ENTITY_INFO);
    return builder;
  }

  /**
   * Builds the model bytes that builder() hands to the BoxStoreBuilder constructor. The define
   * calls follow the same alphabetical order as the registrations there.
   */
  private static byte[] getModel() {
    ModelBuilder modelBuilder = new ModelBuilder();
    // This pair is the same one defineOfferStatuses passes to e. Its 23 is the highest first
    // number any entity gets; the others lie between 2 and 22.
    modelBuilder.d(23, 8614059164423837649L);
    modelBuilder.e(0, 0L);
    modelBuilder.f(0, 0L);
    defineAirlines(modelBuilder);
    defineAvailablePoints(modelBuilder);
    defineAverageBoxWeights(modelBuilder);
    defineBalanceOperations(modelBuilder);
    defineBoxPiecesBundle(modelBuilder);
    defineBoxesCatalog(modelBuilder);
    defineCategories(modelBuilder);
    defineClaimDraft(modelBuilder);
    defineClaimsSubjects(modelBuilder);
    defineContact(modelBuilder);
    defineDeletionReasons(modelBuilder);
    defineInvoiceDetails(modelBuilder);
    defineInvoices(modelBuilder);
    defineOfferStatuses(modelBuilder);
    definePointsCatalog(modelBuilder);
    defineReasons(modelBuilder);
    defineSortsCatalog(modelBuilder);
    defineStatistic(modelBuilder);
    defineTrucksCatalog(modelBuilder);
    defineUsers(modelBuilder);
    return modelBuilder.a();
  }

  private static void defineAirlines(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("DbAirlines");
    // The pair given to f repeats the number and id given to jsonData, which has the highest
    // property number here, 3. Most entities follow this pattern with their own highest property.
    entityBuilder.e(18, 3326471047331921387L).f(3, 1142552362315858405L);
    // Only this entity, AvailablePoints, AverageBoxWeights and SortsCatalog call d(1).
    entityBuilder.d(1);
    ModelBuilder.PropertyBuilder propertyBuilder;
    propertyBuilder = entityBuilder.g("id", 6);
    // Every entity gives c(129) to exactly one property, usually id.
    propertyBuilder.d(1, 9114274617359987645L).c(129);
    propertyBuilder = entityBuilder.g("timestamp", 6);
    propertyBuilder.d(2, 6140477996187691425L);
    propertyBuilder = entityBuilder.g("jsonData", 9);
    propertyBuilder.d(3, 1142552362315858405L);
    entityBuilder.c();
  }

  private static void defineAvailablePoints(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("DbAvailablePoints");
    entityBuilder.e(17, 8659484523940125810L).f(3, 3344144492997210759L);
    entityBuilder.d(1);
    ModelBuilder.PropertyBuilder propertyBuilder;
    propertyBuilder = entityBuilder.g("id", 6);
    propertyBuilder.d(1, 726069581812029747L).c(129);
    propertyBuilder = entityBuilder.g("timestamp", 6);
    propertyBuilder.d(2, 1335423973451018094L);
    propertyBuilder = entityBuilder.g("jsonData", 9);
    propertyBuilder.d(3, 3344144492997210759L);
    entityBuilder.c();
  }

  private static void defineAverageBoxWeights(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("DbAverageBoxWeights");
    entityBuilder.e(19, 7285173167204152728L).f(3, 3906140867531251921L);
    entityBuilder.d(1);
    ModelBuilder.PropertyBuilder propertyBuilder;
    propertyBuilder = entityBuilder.g("id", 6);
    propertyBuilder.d(1, 1350242765003831708L).c(129);
    propertyBuilder = entityBuilder.g("timestamp", 6);
    propertyBuilder.d(2, 7754913704579153728L);
    propertyBuilder = entityBuilder.g("jsonData", 9);
    propertyBuilder.d(3, 3906140867531251921L);
    entityBuilder.c();
  }

  private static void defineBalanceOperations(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("DbBalanceOperations");
    // The pair given to f follows masterId, number 5, not the last-declared jsonData.
    entityBuilder.e(14, 971232469762309201L).f(5, 1362919874292323325L);
    ModelBuilder.PropertyBuilder propertyBuilder;
    // By first number, the properties are declared in the order 1, 3, 5, 2, 4, not in sequence.
    propertyBuilder = entityBuilder.g("id", 6);
    propertyBuilder.d(1, 2003552726602249855L).c(129);
    propertyBuilder = entityBuilder.g("timestamp", 6);
    propertyBuilder.d(3, 6975538762057799899L);
    propertyBuilder = entityBuilder.g("masterId", 5);
    propertyBuilder.d(5, 1362919874292323325L);
    // langId is given 5 here and in defineCategories.
    propertyBuilder = entityBuilder.g("langId", 5);
    propertyBuilder.d(2, 6224532409472492L);
    propertyBuilder = entityBuilder.g("jsonData", 9);
    propertyBuilder.d(4, 9090383525987432498L);
    entityBuilder.c();
  }

  private static void defineBoxPiecesBundle(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("DbBoxPiecesBundle");
    entityBuilder.e(6, 1742539661830645498L).f(3, 7538250709870965479L);
    ModelBuilder.PropertyBuilder propertyBuilder;
    propertyBuilder = entityBuilder.g("id", 6);
    propertyBuilder.d(1, 2253817946306959835L).c(129);
    propertyBuilder = entityBuilder.g("timestamp", 6);
    propertyBuilder.d(2, 2148382648723320458L);
    propertyBuilder = entityBuilder.g("jsonData", 9);
    propertyBuilder.d(3, 7538250709870965479L);
    entityBuilder.c();
  }

  private static void defineBoxesCatalog(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("DbBoxesCatalog");
    entityBuilder.e(20, 5115933887059781709L).f(3, 8860925446207538210L);
    ModelBuilder.PropertyBuilder propertyBuilder;
    propertyBuilder = entityBuilder.g("id", 6);
    propertyBuilder.d(1, 613214894668408245L).c(129);
    propertyBuilder = entityBuilder.g("timestamp", 6);
    propertyBuilder.d(2, 1625510406379285016L);
    propertyBuilder = entityBuilder.g("jsonData", 9);
    propertyBuilder.d(3, 8860925446207538210L);
    entityBuilder.c();
  }

  private static void defineCategories(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("DbCategories");
    entityBuilder.e(15, 416844404924405225L).f(4, 605431054755195141L);
    ModelBuilder.PropertyBuilder propertyBuilder;
    propertyBuilder = entityBuilder.g("id", 6);
    propertyBuilder.d(1, 7573838034612635787L).c(129);
    propertyBuilder = entityBuilder.g("timestamp", 6);
    propertyBuilder.d(2, 6493112460399610707L);
    propertyBuilder = entityBuilder.g("langId", 5);
    propertyBuilder.d(3, 865053555926389124L);
    propertyBuilder = entityBuilder.g("jsonData", 9);
    propertyBuilder.d(4, 605431054755195141L);
    entityBuilder.c();
  }

  private static void defineClaimDraft(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("DbClaimDraft");
    entityBuilder.e(4, 9139769503511515765L).f(4, 2593909586710184205L);
    ModelBuilder.PropertyBuilder propertyBuilder;
    propertyBuilder = entityBuilder.g("id", 6);
    propertyBuilder.d(1, 8045993851441241674L).c(129);
    // claimId is the only property in this model given c(2). id still carries c(129).
    propertyBuilder = entityBuilder.g("claimId", 6);
    propertyBuilder.d(2, 6781182275732958160L).c(2);
    // dateChanged is given 9, the same value every jsonData gets.
    propertyBuilder = entityBuilder.g("dateChanged", 9);
    propertyBuilder.d(3, 8878296727004843682L);
    propertyBuilder = entityBuilder.g("jsonData", 9);
    propertyBuilder.d(4, 2593909586710184205L);
    entityBuilder.c();
  }

  private static void defineClaimsSubjects(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("DbClaimsSubjects");
    entityBuilder.e(5, 1202336171986519052L).f(3, 8204085003868618829L);
    ModelBuilder.PropertyBuilder propertyBuilder;
    // There is no id property here. langId comes first, carries c(129), and is given 6, unlike the
    // 5 that langId gets in BalanceOperations and Categories.
    propertyBuilder = entityBuilder.g("langId", 6);
    propertyBuilder.d(1, 5185901050226123895L).c(129);
    propertyBuilder = entityBuilder.g("timestamp", 6);
    propertyBuilder.d(2, 1148833529565958983L);
    propertyBuilder = entityBuilder.g("jsonData", 9);
    propertyBuilder.d(3, 8204085003868618829L);
    entityBuilder.c();
  }

  private static void defineContact(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("DbContact");
    // With only two properties, f matches jsonData at number 2.
    entityBuilder.e(12, 3917409321322508537L).f(2, 7503923041112965464L);
    ModelBuilder.PropertyBuilder propertyBuilder;
    propertyBuilder = entityBuilder.g("id", 6);
    propertyBuilder.d(1, 3063567748225546096L).c(129);
    propertyBuilder = entityBuilder.g("jsonData", 9);
    propertyBuilder.d(2, 7503923041112965464L);
    entityBuilder.c();
  }

  private static void defineDeletionReasons(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("DbDeletionReasons");
    entityBuilder.e(22, 5995704579352839868L).f(4, 2589201872048123484L);
    ModelBuilder.PropertyBuilder propertyBuilder;
    propertyBuilder = entityBuilder.g("id", 6);
    propertyBuilder.d(1, 6340894741729763838L).c(129);
    propertyBuilder = entityBuilder.g("timestamp", 6);
    propertyBuilder.d(2, 23892411101762615L);
    // This property is named lang, not langId, and is given 5. The same holds in OfferStatuses and
    // Reasons.
    propertyBuilder = entityBuilder.g("lang", 5);
    propertyBuilder.d(3, 2261964634067430251L);
    propertyBuilder = entityBuilder.g("jsonData", 9);
    propertyBuilder.d(4, 2589201872048123484L);
    entityBuilder.c();
  }

  private static void defineInvoiceDetails(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("DbInvoiceDetails");
    entityBuilder.e(3, 7893765134872535431L).f(3, 850356942507045893L);
    ModelBuilder.PropertyBuilder propertyBuilder;
    // clientId is declared first but gets no c call. c(129) goes on invoiceId instead.
    propertyBuilder = entityBuilder.g("clientId", 6);
    propertyBuilder.d(1, 4984713715118646784L);
    propertyBuilder = entityBuilder.g("invoiceId", 6);
    propertyBuilder.d(2, 2625171056726138890L).c(129);
    propertyBuilder = entityBuilder.g("jsonData", 9);
    propertyBuilder.d(3, 850356942507045893L);
    entityBuilder.c();
  }

  private static void defineInvoices(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("DbInvoices");
    // At 2, this is the lowest first number among all entities.
    entityBuilder.e(2, 2497059241630143601L).f(2, 4803505387890304630L);
    ModelBuilder.PropertyBuilder propertyBuilder;
    propertyBuilder = entityBuilder.g("id", 6);
    propertyBuilder.d(1, 4774749773226496931L).c(129);
    propertyBuilder = entityBuilder.g("jsonData", 9);
    propertyBuilder.d(2, 4803505387890304630L);
    entityBuilder.c();
  }

  private static void defineOfferStatuses(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("DbOfferStatuses");
    // This pair is the same one getModel passes to modelBuilder.d.
    entityBuilder.e(23, 8614059164423837649L).f(4, 2799533442126872055L);
    ModelBuilder.PropertyBuilder propertyBuilder;
    propertyBuilder = entityBuilder.g("id", 6);
    propertyBuilder.d(1, 1076320978658345147L).c(129);
    propertyBuilder = entityBuilder.g("timestamp", 6);
    propertyBuilder.d(2, 8624372188346304151L);
    propertyBuilder = entityBuilder.g("lang", 5);
    propertyBuilder.d(3, 1741033537887754541L);
    propertyBuilder = entityBuilder.g("jsonData", 9);
    propertyBuilder.d(4, 2799533442126872055L);
    entityBuilder.c();
  }

  private static void definePointsCatalog(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("DbPointsCatalog");
    entityBuilder.e(16, 8489965494642369331L).f(3, 5100246072252425337L);
    ModelBuilder.PropertyBuilder propertyBuilder;
    propertyBuilder = entityBuilder.g("id", 6);
    propertyBuilder.d(1, 1692178416053950038L).c(129);
    propertyBuilder = entityBuilder.g("timestamp", 6);
    propertyBuilder.d(2, 1038557929363671094L);
    propertyBuilder = entityBuilder.g("jsonData", 9);
    propertyBuilder.d(3, 5100246072252425337L);
    entityBuilder.c();
  }

  private static void defineReasons(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("DbReasons");
    entityBuilder.e(8, 5940551450819589098L).f(5, 5642500344557575620L);
    ModelBuilder.PropertyBuilder propertyBuilder;
    // By first number, the properties are declared in the order 1, 2, 4, 3.
    propertyBuilder = entityBuilder.g("id", 6);
    propertyBuilder.d(1, 5152929284849105161L).c(129);
    propertyBuilder = entityBuilder.g("timestamp", 6);
    propertyBuilder.d(2, 4959856981480736595L);
    propertyBuilder = entityBuilder.g("lang", 5);
    propertyBuilder.d(4, 1730625139677907882L);
    propertyBuilder = entityBuilder.g("jsonData", 9);
    propertyBuilder.d(3, 4868576340110214210L);
    entityBuilder.c();
  }

  private static void defineSortsCatalog(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("DbSortsCatalog");
    // The pair given to f follows hash, number 5, which is declared before jsonData at 4.
    entityBuilder.e(7, 3858105178523600362L).f(5, 3716953691278876158L);
    entityBuilder.d(1);
    ModelBuilder.PropertyBuilder propertyBuilder;
    propertyBuilder = entityBuilder.g("id", 6);
    propertyBuilder.d(1, 3276539719630842807L).c(129);
    propertyBuilder = entityBuilder.g("timestamp", 6);
    propertyBuilder.d(2, 2083657711727608989L);
    // serverTimestamp is given 6 like timestamp, here and in defineStatistic.
    propertyBuilder = entityBuilder.g("serverTimestamp", 6);
    propertyBuilder.d(3, 7076759044410918563L);
    propertyBuilder = entityBuilder.g("hash", 9);
    propertyBuilder.d(5, 3716953691278876158L);
    propertyBuilder = entityBuilder.g("jsonData", 9);
    propertyBuilder.d(4, 8190428627018737349L);
    entityBuilder.c();
  }

  private static void defineStatistic(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("DbStatistic");
    entityBuilder.e(11, 8404318872779636197L).f(4, 5479521004637653185L);
    ModelBuilder.PropertyBuilder propertyBuilder;
    propertyBuilder = entityBuilder.g("id", 6);
    propertyBuilder.d(1, 3984707124757833413L).c(129);
    propertyBuilder = entityBuilder.g("timestamp", 6);
    propertyBuilder.d(2, 1769977680728274980L);
    propertyBuilder = entityBuilder.g("serverTimestamp", 6);
    propertyBuilder.d(3, 3732479357590110101L);
    propertyBuilder = entityBuilder.g("jsonData", 9);
    propertyBuilder.d(4, 5479521004637653185L);
    entityBuilder.c();
  }

  private static void defineTrucksCatalog(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("DbTrucksCatalog");
    // The property numbers are 1, 2 and 4, and f matches jsonData at 4.
    entityBuilder.e(21, 6794541620065811935L).f(4, 2892875587781269909L);
    ModelBuilder.PropertyBuilder propertyBuilder;
    propertyBuilder = entityBuilder.g("id", 6);
    propertyBuilder.d(1, 6952027502734965870L).c(129);
    propertyBuilder = entityBuilder.g("timestamp", 6);
    propertyBuilder.d(2, 3326986299236473963L);
    propertyBuilder = entityBuilder.g("jsonData", 9);
    propertyBuilder.d(4, 2892875587781269909L);
    entityBuilder.c();
  }

  private static void defineUsers(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("DbUsers");
    // The pair given to f follows masterId, number 4, which is declared before jsonData at 3.
    entityBuilder.e(13, 6778983030010779510L).f(4, 4796695465958924949L);
    ModelBuilder.PropertyBuilder propertyBuilder;
    propertyBuilder = entityBuilder.g("id", 6);
    propertyBuilder.d(1, 9062537640274376664L).c(129);
    propertyBuilder = entityBuilder.g("timestamp", 6);
    propertyBuilder.d(2, 425538888086419257L);
    // masterId is given 5, as in defineBalanceOperations.
    propertyBuilder = entityBuilder.g("masterId", 5);
    propertyBuilder.d(4, 4796695465958924949L);
    propertyBuilder = entityBuilder.g("jsonData", 9);
    propertyBuilder.d(3, 1012264927845279692L);
    entityBuilder.c();
  }
}
