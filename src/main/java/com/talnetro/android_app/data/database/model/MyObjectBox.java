/*
 * Describes the app's ObjectBox store for twenty entity types and hands back a builder ready to
 * open it. getModel writes the schema into a byte array: it first records the model-wide last
 * entity, index and relation pairs, then runs one define method per entity. Each define method
 * names an entity, gives it a number and a long uid, lists its properties with their own number
 * and uid pairs, and closes it with entityDone. builder wraps those bytes in a BoxStoreBuilder and
 * registers each entity's generated info object, and the two lists cover the same twenty entities.
 * No state is kept between calls.
 */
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

/**
 * Holds only static methods and no fields; outside code reaches it through builder, while getModel
 * and every define method stay private.
 */
public class MyObjectBox {
  /**
   * The EntityInfo instance of all twenty entities is registered on a builder made from the getModel
   * bytes. Each one has a define method of the same name in getModel, and both lists run in the
   * same alphabetical order.
   */
  public static BoxStoreBuilder builder() {
    // The model bytes come first because the BoxStoreBuilder constructor takes them, and getModel
    // runs again on each call to builder rather than being stored.
    BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
    
    builder.entity(DbAirlines_.__INSTANCE);
    builder.entity(DbAvailablePoints_.__INSTANCE);
    builder.entity(DbAverageBoxWeights_.__INSTANCE);
    builder.entity(DbBalanceOperations_.__INSTANCE);
    // From here on the generated classes expose their field as instance rather than __INSTANCE;
    // eight entities use instance and twelve use __INSTANCE, and the registration order is the
    // same either way.
    builder.entity(DbBoxPiecesBundle_.instance);
    builder.entity(DbBoxesCatalog_.instance);
    builder.entity(DbCategories_.__INSTANCE);
    builder.entity(DbClaimDraft_.__INSTANCE);
    builder.entity(DbClaimsSubjects_.__INSTANCE);
    builder.entity(DbContact_.__INSTANCE);
    builder.entity(DbDeletionReasons_.__INSTANCE);
    builder.entity(DbInvoiceDetails_.__INSTANCE);
    builder.entity(DbInvoices_.__INSTANCE);
    builder.entity(DbOfferStatuses_.__INSTANCE);
    builder.entity(DbPointsCatalog_.instance);
    builder.entity(DbReasons_.instance);
    builder.entity(DbSortsCatalog_.instance);
    builder.entity(DbStatistic_.instance);
    builder.entity(DbTrucksCatalog_.instance);
    builder.entity(DbUsers_.instance);
    return builder;
  }

  /**
   * Sets the model-wide last pairs before any entity exists, then defines the twenty entities one
   * after another on the same ModelBuilder; build turns everything recorded so far into the byte
   * array that builder passes on.
   */
  private static byte[] getModel() {
    ModelBuilder modelBuilder = new ModelBuilder();
    // This pair is the same one defineOfferStatuses passes to id. Its 23 is the highest first
    // number any entity gets; the others lie between 2 and 22.
    modelBuilder.lastEntityId(23, 8614059164423837649L);
    // No define method below declares an index or a relation, so both of these pairs are left at
    // zero.
    modelBuilder.lastIndexId(0, 0L);
    modelBuilder.lastRelationId(0, 0L);
    // The entity numbers these calls use are 2 to 8 and 11 to 23, each taken by one entity only;
    // 1, 9 and 10 belong to none of them.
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
    // build comes only after the last define method has called entityDone, so every entity is
    // closed before the bytes are produced.
    return modelBuilder.build();
  }

  /**
   * Shows the shape most define methods share: open the entity by name, give its number and uid
   * with the last property pair, then for each property pass a name and a second numeric argument,
   * give it a number and uid, and finish with entityDone.
   */
  private static void defineAirlines(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbAirlines");
    // The pair given to lastPropertyId repeats the number and id given to jsonData, which has the highest
    // property number here, 3. Most entities follow this pattern with their own highest property.
    entityBuilder.id(18, 3326471047331921387L).lastPropertyId(3, 1142552362315858405L);
    // Only this entity, AvailablePoints, AverageBoxWeights and SortsCatalog call flags(1).
    entityBuilder.flags(1);
    ModelBuilder.PropertyBuilder propertyBuilder;
    // The first argument to id is the property's number inside this entity and the long beside it
    // is that property's uid; here the numbers run 1, 2, 3 in declaration order, and in every
    // entity the first declared property is number 1.
    propertyBuilder = entityBuilder.property("id", 6);
    // Every entity gives flags(129) to exactly one property, usually id.
    propertyBuilder.id(1, 9114274617359987645L).flags(129);
    propertyBuilder = entityBuilder.property("timestamp", 6);
    propertyBuilder.id(2, 6140477996187691425L);
    // jsonData is given 9 as its second argument in all twenty entities, and timestamp is given 6
    // wherever it appears.
    propertyBuilder = entityBuilder.property("jsonData", 9);
    propertyBuilder.id(3, 1142552362315858405L);
    // Closing the entity here lets the next modelBuilder.entity call in getModel start a fresh
    // one.
    entityBuilder.entityDone();
  }

  /**
   * Same three properties, numbers and flags as Airlines, with its own uids and entity number 17.
   */
  private static void defineAvailablePoints(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbAvailablePoints");
    entityBuilder.id(17, 8659484523940125810L).lastPropertyId(3, 3344144492997210759L);
    entityBuilder.flags(1);
    ModelBuilder.PropertyBuilder propertyBuilder;
    propertyBuilder = entityBuilder.property("id", 6);
    propertyBuilder.id(1, 726069581812029747L).flags(129);
    propertyBuilder = entityBuilder.property("timestamp", 6);
    propertyBuilder.id(2, 1335423973451018094L);
    propertyBuilder = entityBuilder.property("jsonData", 9);
    propertyBuilder.id(3, 3344144492997210759L);
    entityBuilder.entityDone();
  }

  /**
   * Identical in layout to AvailablePoints; only the entity number, 19, and the uids differ.
   */
  private static void defineAverageBoxWeights(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbAverageBoxWeights");
    entityBuilder.id(19, 7285173167204152728L).lastPropertyId(3, 3906140867531251921L);
    entityBuilder.flags(1);
    ModelBuilder.PropertyBuilder propertyBuilder;
    propertyBuilder = entityBuilder.property("id", 6);
    propertyBuilder.id(1, 1350242765003831708L).flags(129);
    propertyBuilder = entityBuilder.property("timestamp", 6);
    propertyBuilder.id(2, 7754913704579153728L);
    propertyBuilder = entityBuilder.property("jsonData", 9);
    propertyBuilder.id(3, 3906140867531251921L);
    entityBuilder.entityDone();
  }

  /**
   * Declaration order and property numbers part ways here: the five properties are declared as
   * numbers 1, 3, 5, 2 and 4, so a property's number cannot be read from its position in the
   * method.
   */
  private static void defineBalanceOperations(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbBalanceOperations");
    // The pair given to lastPropertyId follows masterId, number 5, not the last-declared jsonData.
    entityBuilder.id(14, 971232469762309201L).lastPropertyId(5, 1362919874292323325L);
    ModelBuilder.PropertyBuilder propertyBuilder;
    propertyBuilder = entityBuilder.property("id", 6);
    propertyBuilder.id(1, 2003552726602249855L).flags(129);
    propertyBuilder = entityBuilder.property("timestamp", 6);
    propertyBuilder.id(3, 6975538762057799899L);
    propertyBuilder = entityBuilder.property("masterId", 5);
    propertyBuilder.id(5, 1362919874292323325L);
    // langId takes number 2 although it is declared fourth; masterId and langId are the only
    // properties in this entity given 5.
    propertyBuilder = entityBuilder.property("langId", 5);
    propertyBuilder.id(2, 6224532409472492L);
    propertyBuilder = entityBuilder.property("jsonData", 9);
    propertyBuilder.id(4, 9090383525987432498L);
    entityBuilder.entityDone();
  }

  /**
   * Plain three-property layout, numbered 1 to 3 in order, without the entity-level flags(1) call;
   * its entity number is 6.
   */
  private static void defineBoxPiecesBundle(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbBoxPiecesBundle");
    entityBuilder.id(6, 1742539661830645498L).lastPropertyId(3, 7538250709870965479L);
    ModelBuilder.PropertyBuilder propertyBuilder;
    propertyBuilder = entityBuilder.property("id", 6);
    propertyBuilder.id(1, 2253817946306959835L).flags(129);
    propertyBuilder = entityBuilder.property("timestamp", 6);
    propertyBuilder.id(2, 2148382648723320458L);
    propertyBuilder = entityBuilder.property("jsonData", 9);
    propertyBuilder.id(3, 7538250709870965479L);
    entityBuilder.entityDone();
  }

  /**
   * Same layout and numbering as BoxPiecesBundle, with entity number 20.
   */
  private static void defineBoxesCatalog(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbBoxesCatalog");
    entityBuilder.id(20, 5115933887059781709L).lastPropertyId(3, 8860925446207538210L);
    ModelBuilder.PropertyBuilder propertyBuilder;
    propertyBuilder = entityBuilder.property("id", 6);
    propertyBuilder.id(1, 613214894668408245L).flags(129);
    propertyBuilder = entityBuilder.property("timestamp", 6);
    propertyBuilder.id(2, 1625510406379285016L);
    propertyBuilder = entityBuilder.property("jsonData", 9);
    propertyBuilder.id(3, 8860925446207538210L);
    entityBuilder.entityDone();
  }

  /**
   * Adds langId, given 5, between timestamp and jsonData; here the numbers run 1 to 4 in
   * declaration order, so lastPropertyId repeats jsonData's pair.
   */
  private static void defineCategories(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbCategories");
    entityBuilder.id(15, 416844404924405225L).lastPropertyId(4, 605431054755195141L);
    ModelBuilder.PropertyBuilder propertyBuilder;
    propertyBuilder = entityBuilder.property("id", 6);
    propertyBuilder.id(1, 7573838034612635787L).flags(129);
    propertyBuilder = entityBuilder.property("timestamp", 6);
    propertyBuilder.id(2, 6493112460399610707L);
    propertyBuilder = entityBuilder.property("langId", 5);
    propertyBuilder.id(3, 865053555926389124L);
    propertyBuilder = entityBuilder.property("jsonData", 9);
    propertyBuilder.id(4, 605431054755195141L);
    entityBuilder.entityDone();
  }

  /**
   * Has no timestamp; claimId and dateChanged sit between id and jsonData instead. dateChanged is
   * given 9, the same second argument jsonData gets, and the numbers run 1 to 4 in order.
   */
  private static void defineClaimDraft(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbClaimDraft");
    entityBuilder.id(4, 9139769503511515765L).lastPropertyId(4, 2593909586710184205L);
    ModelBuilder.PropertyBuilder propertyBuilder;
    propertyBuilder = entityBuilder.property("id", 6);
    propertyBuilder.id(1, 8045993851441241674L).flags(129);
    // claimId is the only property in this model given flags(2). id still carries flags(129).
    propertyBuilder = entityBuilder.property("claimId", 6);
    propertyBuilder.id(2, 6781182275732958160L).flags(2);
    propertyBuilder = entityBuilder.property("dateChanged", 9);
    propertyBuilder.id(3, 8878296727004843682L);
    propertyBuilder = entityBuilder.property("jsonData", 9);
    propertyBuilder.id(4, 2593909586710184205L);
    entityBuilder.entityDone();
  }

  private static void defineClaimsSubjects(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbClaimsSubjects");
    entityBuilder.id(5, 1202336171986519052L).lastPropertyId(3, 8204085003868618829L);
    ModelBuilder.PropertyBuilder propertyBuilder;
    // There is no id property here. langId comes first, carries flags(129), and is given 6, unlike the
    // 5 that langId gets in BalanceOperations and Categories.
    propertyBuilder = entityBuilder.property("langId", 6);
    propertyBuilder.id(1, 5185901050226123895L).flags(129);
    // Past its first property the layout matches the three-property entities: timestamp at 2 and
    // jsonData at 3, whose pair lastPropertyId repeats.
    propertyBuilder = entityBuilder.property("timestamp", 6);
    propertyBuilder.id(2, 1148833529565958983L);
    propertyBuilder = entityBuilder.property("jsonData", 9);
    propertyBuilder.id(3, 8204085003868618829L);
    entityBuilder.entityDone();
  }

  /**
   * Contact and Invoices are the only two entities that declare just id and jsonData.
   */
  private static void defineContact(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbContact");
    // With only two properties, lastPropertyId matches jsonData at number 2.
    entityBuilder.id(12, 3917409321322508537L).lastPropertyId(2, 7503923041112965464L);
    ModelBuilder.PropertyBuilder propertyBuilder;
    propertyBuilder = entityBuilder.property("id", 6);
    propertyBuilder.id(1, 3063567748225546096L).flags(129);
    propertyBuilder = entityBuilder.property("jsonData", 9);
    propertyBuilder.id(2, 7503923041112965464L);
    entityBuilder.entityDone();
  }

  /**
   * Names its third property lang, not langId; DeletionReasons, OfferStatuses and Reasons are the
   * three entities that do so, each giving it 5.
   */
  private static void defineDeletionReasons(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbDeletionReasons");
    entityBuilder.id(22, 5995704579352839868L).lastPropertyId(4, 2589201872048123484L);
    ModelBuilder.PropertyBuilder propertyBuilder;
    propertyBuilder = entityBuilder.property("id", 6);
    propertyBuilder.id(1, 6340894741729763838L).flags(129);
    propertyBuilder = entityBuilder.property("timestamp", 6);
    propertyBuilder.id(2, 23892411101762615L);
    propertyBuilder = entityBuilder.property("lang", 5);
    propertyBuilder.id(3, 2261964634067430251L);
    propertyBuilder = entityBuilder.property("jsonData", 9);
    propertyBuilder.id(4, 2589201872048123484L);
    entityBuilder.entityDone();
  }

  /**
   * Declares neither id nor timestamp; clientId and invoiceId, both given 6, come before jsonData
   * and are numbered 1 and 2.
   */
  private static void defineInvoiceDetails(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbInvoiceDetails");
    entityBuilder.id(3, 7893765134872535431L).lastPropertyId(3, 850356942507045893L);
    ModelBuilder.PropertyBuilder propertyBuilder;
    // clientId is declared first but gets no flags call. flags(129) goes on invoiceId instead.
    propertyBuilder = entityBuilder.property("clientId", 6);
    propertyBuilder.id(1, 4984713715118646784L);
    propertyBuilder = entityBuilder.property("invoiceId", 6);
    propertyBuilder.id(2, 2625171056726138890L).flags(129);
    propertyBuilder = entityBuilder.property("jsonData", 9);
    propertyBuilder.id(3, 850356942507045893L);
    entityBuilder.entityDone();
  }

  /**
   * Same two-property layout as Contact, with entity number 2, the lowest in the model.
   */
  private static void defineInvoices(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbInvoices");
    entityBuilder.id(2, 2497059241630143601L).lastPropertyId(2, 4803505387890304630L);
    ModelBuilder.PropertyBuilder propertyBuilder;
    propertyBuilder = entityBuilder.property("id", 6);
    propertyBuilder.id(1, 4774749773226496931L).flags(129);
    propertyBuilder = entityBuilder.property("jsonData", 9);
    propertyBuilder.id(2, 4803505387890304630L);
    entityBuilder.entityDone();
  }

  /**
   * Same four properties, in the same order and with the same numbers, as DeletionReasons; only
   * the uids and entity number differ.
   */
  private static void defineOfferStatuses(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbOfferStatuses");
    // This pair is the same one getModel passes to modelBuilder.lastEntityId.
    entityBuilder.id(23, 8614059164423837649L).lastPropertyId(4, 2799533442126872055L);
    ModelBuilder.PropertyBuilder propertyBuilder;
    propertyBuilder = entityBuilder.property("id", 6);
    propertyBuilder.id(1, 1076320978658345147L).flags(129);
    propertyBuilder = entityBuilder.property("timestamp", 6);
    propertyBuilder.id(2, 8624372188346304151L);
    propertyBuilder = entityBuilder.property("lang", 5);
    propertyBuilder.id(3, 1741033537887754541L);
    propertyBuilder = entityBuilder.property("jsonData", 9);
    propertyBuilder.id(4, 2799533442126872055L);
    entityBuilder.entityDone();
  }

  /**
   * Three-property layout without flags(1), numbered 1 to 3 in order, with entity number 16.
   */
  private static void definePointsCatalog(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbPointsCatalog");
    entityBuilder.id(16, 8489965494642369331L).lastPropertyId(3, 5100246072252425337L);
    ModelBuilder.PropertyBuilder propertyBuilder;
    propertyBuilder = entityBuilder.property("id", 6);
    propertyBuilder.id(1, 1692178416053950038L).flags(129);
    propertyBuilder = entityBuilder.property("timestamp", 6);
    propertyBuilder.id(2, 1038557929363671094L);
    propertyBuilder = entityBuilder.property("jsonData", 9);
    propertyBuilder.id(3, 5100246072252425337L);
    entityBuilder.entityDone();
  }

  private static void defineReasons(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbReasons");
    entityBuilder.id(8, 5940551450819589098L).lastPropertyId(5, 5642500344557575620L);
    ModelBuilder.PropertyBuilder propertyBuilder;
    propertyBuilder = entityBuilder.property("id", 6);
    propertyBuilder.id(1, 5152929284849105161L).flags(129);
    propertyBuilder = entityBuilder.property("timestamp", 6);
    propertyBuilder.id(2, 4959856981480736595L);
    // lang is declared before jsonData but numbered 4, while jsonData takes 3, so here too
    // position and number do not match.
    propertyBuilder = entityBuilder.property("lang", 5);
    propertyBuilder.id(4, 1730625139677907882L);
    propertyBuilder = entityBuilder.property("jsonData", 9);
    propertyBuilder.id(3, 4868576340110214210L);
    entityBuilder.entityDone();
  }

  private static void defineSortsCatalog(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbSortsCatalog");
    // The pair given to lastPropertyId follows hash, number 5, which is declared before jsonData at 4.
    entityBuilder.id(7, 3858105178523600362L).lastPropertyId(5, 3716953691278876158L);
    // SortsCatalog is the only entity calling flags(1) that has more than three properties.
    entityBuilder.flags(1);
    ModelBuilder.PropertyBuilder propertyBuilder;
    propertyBuilder = entityBuilder.property("id", 6);
    propertyBuilder.id(1, 3276539719630842807L).flags(129);
    propertyBuilder = entityBuilder.property("timestamp", 6);
    propertyBuilder.id(2, 2083657711727608989L);
    // serverTimestamp, given 6 like timestamp, takes number 3; hash, given 9, is declared fourth.
    propertyBuilder = entityBuilder.property("serverTimestamp", 6);
    propertyBuilder.id(3, 7076759044410918563L);
    propertyBuilder = entityBuilder.property("hash", 9);
    propertyBuilder.id(5, 3716953691278876158L);
    propertyBuilder = entityBuilder.property("jsonData", 9);
    propertyBuilder.id(4, 8190428627018737349L);
    entityBuilder.entityDone();
  }

  /**
   * Same properties as SortsCatalog without hash, numbered 1 to 4 in declaration order, and
   * without the entity-level flags(1) call.
   */
  private static void defineStatistic(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbStatistic");
    entityBuilder.id(11, 8404318872779636197L).lastPropertyId(4, 5479521004637653185L);
    ModelBuilder.PropertyBuilder propertyBuilder;
    propertyBuilder = entityBuilder.property("id", 6);
    propertyBuilder.id(1, 3984707124757833413L).flags(129);
    propertyBuilder = entityBuilder.property("timestamp", 6);
    propertyBuilder.id(2, 1769977680728274980L);
    propertyBuilder = entityBuilder.property("serverTimestamp", 6);
    propertyBuilder.id(3, 3732479357590110101L);
    propertyBuilder = entityBuilder.property("jsonData", 9);
    propertyBuilder.id(4, 5479521004637653185L);
    entityBuilder.entityDone();
  }

  /**
   * Same property names as BoxesCatalog and PointsCatalog, yet jsonData is numbered 4 here rather
   * than 3.
   */
  private static void defineTrucksCatalog(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbTrucksCatalog");
    // The property numbers are 1, 2 and 4, and lastPropertyId matches jsonData at 4.
    entityBuilder.id(21, 6794541620065811935L).lastPropertyId(4, 2892875587781269909L);
    ModelBuilder.PropertyBuilder propertyBuilder;
    propertyBuilder = entityBuilder.property("id", 6);
    propertyBuilder.id(1, 6952027502734965870L).flags(129);
    propertyBuilder = entityBuilder.property("timestamp", 6);
    propertyBuilder.id(2, 3326986299236473963L);
    propertyBuilder = entityBuilder.property("jsonData", 9);
    propertyBuilder.id(4, 2892875587781269909L);
    entityBuilder.entityDone();
  }

  private static void defineUsers(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbUsers");
    // The pair given to lastPropertyId follows masterId, number 4, which is declared before jsonData at 3.
    entityBuilder.id(13, 6778983030010779510L).lastPropertyId(4, 4796695465958924949L);
    ModelBuilder.PropertyBuilder propertyBuilder;
    propertyBuilder = entityBuilder.property("id", 6);
    propertyBuilder.id(1, 9062537640274376664L).flags(129);
    propertyBuilder = entityBuilder.property("timestamp", 6);
    propertyBuilder.id(2, 425538888086419257L);
    // masterId is given 5 as its second argument, the same as in BalanceOperations.
    propertyBuilder = entityBuilder.property("masterId", 5);
    propertyBuilder.id(4, 4796695465958924949L);
    propertyBuilder = entityBuilder.property("jsonData", 9);
    propertyBuilder.id(3, 1012264927845279692L);
    // defineUsers is the last define method getModel calls, so this entityDone closes the final
    // entity before build runs.
    entityBuilder.entityDone();
  }
}
