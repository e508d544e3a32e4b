package app.injection;

import tr.com.sytavex.common.di.ApplovinAdModule;
import tr.com.sytavex.grooz.browser.core.di.DatabaseModule;
import tr.com.sytavex.grooz.cleaner.core.di.CommonAppModule;
import tr.com.sytavex.grooz.cleaner.features.blurry.di.BlurryDatabaseModule;
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.provider.DuplicateListProvider;
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.repository.DuplicateRepository;
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.use_case.DeleteDuplicateUseCase;
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.use_case.GetDuplicateUseCase;
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.use_case.InsertDuplicateUseCase;
import tr.com.sytavex.grooz.cleaner.features.similar.di.SimilarPhotoDatabaseModule;
import util.DataClassFormatter;

/**
 * Holds the application-level modules and one provider for each switching id from 0 to 142. Every
 * module and provider field is final and is set exactly once in the constructor, so the set of
 * providers is fixed for the life of the instance.
 */
public final class AppComponent implements ApplicationComponent, Qh.a_2, Th.c_2, Th.k_2, Vh.a_2 {
  /**
   * Refers to this same instance. Its initializer runs before the constructor body, so it is
   * already set when the providers below are handed this.
   */
  public final AppComponent self = this;

  public final Fp.z_2 application;

  public final com.explorestack.protobuf.adcom.d_2 protoModule;

  public final gc.a_2 gcModule;

  public final ApplovinAdModule applovinAdModule;

  public final CommonAppModule commonAppModule;

  public final m7.a_2 m7Module;

  public final BlurryDatabaseModule blurryDatabaseModule;

  public final DatabaseModule browserDatabaseModule;

  /**
   * This type is fully qualified because the simple name DatabaseModule is already imported for
   * the browser module. The two are distinct types that share a simple name.
   */
  public final tr.com.sytavex.grooz.cleaner.features.duplicate.di.DatabaseModule duplicateDatabaseModule;

  public final SimilarPhotoDatabaseModule similarPhotoDatabaseModule;

  /**
   * Fields are declared in the order the constructor assigns them, not in id order. Each field's
   * number is its switching id, except duplicateRepositoryProvider, which holds id 118.
   */
  public final Wh.d_2 provider1;
  public final Wh.d_2 provider0;
  public final Wh.d_2 provider2;
  public final Wh.d_2 provider3;
  public final Wh.d_2 provider7;
  public final Wh.d_2 provider6;
  public final Wh.d_2 provider10;
  public final Wh.d_2 provider11;
  public final Wh.d_2 provider9;
  public final Wh.d_2 provider8;
  public final Wh.d_2 provider5;
  public final Wh.d_2 provider4;
  public final Wh.d_2 provider15;
  public final Wh.d_2 provider17;
  public final Wh.d_2 provider16;
  public final Wh.d_2 provider20;
  public final Wh.d_2 provider21;
  public final Wh.d_2 provider22;
  public final Wh.d_2 provider23;
  public final Wh.d_2 provider19;
  public final Wh.d_2 provider18;
  public final Wh.d_2 provider26;
  public final Wh.d_2 provider27;
  public final Wh.d_2 provider25;
  public final Wh.d_2 provider24;
  public final Wh.d_2 provider14;
  public final Wh.d_2 provider13;
  public final Wh.d_2 provider12;
  public final Wh.d_2 provider28;
  public final Wh.d_2 provider31;
  public final Wh.d_2 provider30;
  public final Wh.d_2 provider32;
  public final Wh.d_2 provider29;
  public final Wh.d_2 provider33;
  public final Wh.d_2 provider34;
  public final Wh.d_2 provider36;
  public final Wh.d_2 provider35;
  public final Wh.d_2 provider37;
  public final Wh.d_2 provider39;
  public final Wh.d_2 provider38;
  public final Wh.d_2 provider42;
  public final Wh.d_2 provider43;
  /**
   * This field is typed SwitchingProvider rather than Wh.d_2 because the constructor assigns the
   * bare instance with no wrapping call. provider138 and provider139 follow the same rule.
   */
  public final SwitchingProvider provider41;
  public final Wh.d_2 provider45;
  public final Wh.d_2 provider46;
  public final Wh.d_2 provider44;
  public final Wh.d_2 provider48;
  public final Wh.d_2 provider49;
  public final Wh.d_2 provider47;
  public final Wh.d_2 provider51;
  public final Wh.d_2 provider50;
  public final Wh.d_2 provider52;
  public final Wh.d_2 provider53;
  public final Wh.d_2 provider54;
  public final Wh.d_2 provider55;
  public final Wh.d_2 provider56;
  public final Wh.d_2 provider58;
  public final Wh.d_2 provider57;
  public final Wh.d_2 provider40;
  public final Wh.d_2 provider59;
  public final Wh.d_2 provider63;
  public final Wh.d_2 provider62;
  public final Wh.d_2 provider61;
  public final Wh.d_2 provider60;
  public final Wh.d_2 provider64;
  public final Wh.d_2 provider65;
  public final Wh.d_2 provider66;
  public final Wh.d_2 provider67;
  public final Wh.d_2 provider68;
  public final Wh.d_2 provider69;
  public final Wh.d_2 provider70;
  public final Wh.d_2 provider71;
  public final Wh.d_2 provider72;
  public final Wh.d_2 provider73;
  public final Wh.d_2 provider74;
  public final Wh.d_2 provider75;
  public final Wh.d_2 provider76;
  public final Wh.d_2 provider77;
  public final Wh.d_2 provider79;
  public final Wh.d_2 provider83;
  public final Wh.d_2 provider82;
  public final Wh.d_2 provider81;
  public final Wh.d_2 provider80;
  public final Wh.d_2 provider78;
  public final Wh.d_2 provider84;
  public final Wh.d_2 provider85;
  public final Wh.d_2 provider86;
  public final Wh.d_2 provider87;
  public final Wh.d_2 provider88;
  public final Wh.d_2 provider89;
  public final Wh.d_2 provider90;
  public final Wh.d_2 provider91;
  public final Wh.d_2 provider92;
  public final Wh.d_2 provider93;
  public final Wh.d_2 provider96;
  public final Wh.d_2 provider95;
  public final Wh.d_2 provider94;
  public final Wh.d_2 provider99;
  public final Wh.d_2 provider98;
  public final Wh.d_2 provider97;
  public final Wh.d_2 provider100;
  public final Wh.d_2 provider101;
  public final Wh.d_2 provider103;
  public final Wh.d_2 provider102;
  public final Wh.d_2 provider105;
  public final Wh.d_2 provider104;
  public final Wh.d_2 provider106;
  public final Wh.d_2 provider107;
  public final Wh.d_2 provider108;
  public final Wh.d_2 provider111;
  public final Wh.d_2 provider110;
  public final Wh.d_2 provider109;
  public final Wh.d_2 provider113;
  public final Wh.d_2 provider112;
  public final Wh.d_2 provider114;
  public final Wh.d_2 provider115;
  public final Wh.d_2 provider116;
  public final Wh.d_2 provider119;
  /**
   * This field is bound to id 118. The duplicate use-case methods cast what it returns to
   * DuplicateRepository, so if id 118 yields any other type, those calls throw ClassCastException.
   */
  public final Wh.d_2 duplicateRepositoryProvider;
  public final Wh.d_2 provider117;
  public final Wh.d_2 provider120;
  public final Wh.d_2 provider121;
  public final Wh.d_2 provider122;
  public final Wh.d_2 provider124;
  public final Wh.d_2 provider123;
  public final Wh.d_2 provider128;
  public final Wh.d_2 provider127;
  public final Wh.d_2 provider126;
  public final Wh.d_2 provider125;
  public final Wh.d_2 provider129;
  public final Wh.d_2 provider131;
  public final Wh.d_2 provider130;
  public final Wh.d_2 provider135;
  public final Wh.d_2 provider134;
  public final Wh.d_2 provider133;
  public final Wh.d_2 provider132;
  public final Wh.d_2 provider136;
  public final SwitchingProvider provider138;
  public final SwitchingProvider provider139;
  public final Wh.d_2 provider140;
  public final Wh.d_2 provider141;
  public final Wh.d_2 provider137;
  public final Wh.d_2 provider142;

  /**
   * Parameter order differs from field order; for example, protoModule is the ninth parameter but
   * the second field stored. Arguments are stored as given, with no null checks.
   */
  public AppComponent(Fp.z_2 application, ApplovinAdModule applovinAdModule,
      BlurryDatabaseModule blurryDatabaseModule, CommonAppModule commonAppModule,
      m7.a_2 m7Module, gc.a_2 gcModule, DatabaseModule browserDatabaseModule,
      tr.com.sytavex.grooz.cleaner.features.duplicate.di.DatabaseModule duplicateDatabaseModule,
      com.explorestack.protobuf.adcom.d_2 protoModule,
      SimilarPhotoDatabaseModule similarPhotoDatabaseModule) {
    // All modules are stored before the first provider is created. Each provider receives this
    // while the constructor is still running, so anything a provider read during its own creation
    // would find only the fields assigned above it.
    this.application = application;
    this.protoModule = protoModule;
    this.gcModule = gcModule;
    this.applovinAdModule = applovinAdModule;
    this.commonAppModule = commonAppModule;
    this.m7Module = m7Module;
    this.blurryDatabaseModule = blurryDatabaseModule;
    this.browserDatabaseModule = browserDatabaseModule;
    this.duplicateDatabaseModule = duplicateDatabaseModule;
    this.similarPhotoDatabaseModule = similarPhotoDatabaseModule;
    // Each provider is bound to the switching id it is named after.
    provider1 = DataClassFormatter.createProvider(this, 1);
    provider0 = DataClassFormatter.createProvider(this, 0);
    provider2 = DataClassFormatter.createProvider(this, 2);
    provider3 = DataClassFormatter.createProvider(this, 3);
    provider7 = DataClassFormatter.createProvider(this, 7);
    provider6 = DataClassFormatter.createProvider(this, 6);
    provider10 = DataClassFormatter.createProvider(this, 10);
    provider11 = DataClassFormatter.createProvider(this, 11);
    provider9 = DataClassFormatter.createProvider(this, 9);
    provider8 = DataClassFormatter.createProvider(this, 8);
    provider5 = DataClassFormatter.createProvider(this, 5);
    // Ids are bound in three forms: a plain createProvider call, a SwitchingProvider passed
    // through Wh.e_2.a or Wh.a_2.b, or a bare SwitchingProvider. Moving an id to another form
    // changes the object stored in its field, not just how it is built. The third
    // SwitchingProvider argument is 1 everywhere in this class.
    provider4 = Wh.e_2.a(new SwitchingProvider(this, 4, 1));
    provider15 = DataClassFormatter.createProvider(this, 15);
    provider17 = DataClassFormatter.createProvider(this, 17);
    provider16 = DataClassFormatter.createProvider(this, 16);
    provider20 = DataClassFormatter.createProvider(this, 20);
    provider21 = DataClassFormatter.createProvider(this, 21);
    provider22 = DataClassFormatter.createProvider(this, 22);
    provider23 = DataClassFormatter.createProvider(this, 23);
    provider19 = DataClassFormatter.createProvider(this, 19);
    provider18 = DataClassFormatter.createProvider(this, 18);
    provider26 = DataClassFormatter.createProvider(this, 26);
    provider27 = DataClassFormatter.createProvider(this, 27);
    provider25 = DataClassFormatter.createProvider(this, 25);
    provider24 = DataClassFormatter.createProvider(this, 24);
    provider14 = Wh.a_2.b(new SwitchingProvider(this, 14, 1));
    provider13 = Wh.a_2.b(new SwitchingProvider(this, 13, 1));
    provider12 = Wh.e_2.a(new SwitchingProvider(this, 12, 1));
    provider28 = Wh.e_2.a(new SwitchingProvider(this, 28, 1));
    provider31 = Wh.a_2.b(new SwitchingProvider(this, 31, 1));
    provider30 = Wh.a_2.b(new SwitchingProvider(this, 30, 1));
    provider32 = Wh.a_2.b(new SwitchingProvider(this, 32, 1));
    provider29 = Wh.e_2.a(new SwitchingProvider(this, 29, 1));
    provider33 = Wh.a_2.b(new SwitchingProvider(this, 33, 1));
    provider34 = Wh.a_2.b(new SwitchingProvider(this, 34, 1));
    provider36 = Wh.a_2.b(new SwitchingProvider(this, 36, 1));
    provider35 = Wh.a_2.b(new SwitchingProvider(this, 35, 1));
    provider37 = Wh.a_2.b(new SwitchingProvider(this, 37, 1));
    provider39 = Wh.a_2.b(new SwitchingProvider(this, 39, 1));
    provider38 = Wh.a_2.b(new SwitchingProvider(this, 38, 1));
    provider42 = Wh.a_2.b(new SwitchingProvider(this, 42, 1));
    provider43 = Wh.a_2.b(new SwitchingProvider(this, 43, 1));
    // Id 41 is bound to a bare SwitchingProvider, which matches the field's declared type.
    provider41 = new SwitchingProvider(this, 41, 1);
    provider45 = Wh.a_2.b(new SwitchingProvider(this, 45, 1));
    provider46 = Wh.a_2.b(new SwitchingProvider(this, 46, 1));
    provider44 = Wh.a_2.b(new SwitchingProvider(this, 44, 1));
    provider48 = Wh.a_2.b(new SwitchingProvider(this, 48, 1));
    provider49 = Wh.a_2.b(new SwitchingProvider(this, 49, 1));
    provider47 = Wh.a_2.b(new SwitchingProvider(this, 47, 1));
    provider51 = DataClassFormatter.createProvider(this, 51);
    provider50 = DataClassFormatter.createProvider(this, 50);
    provider52 = DataClassFormatter.createProvider(this, 52);
    provider53 = DataClassFormatter.createProvider(this, 53);
    provider54 = DataClassFormatter.createProvider(this, 54);
    provider55 = DataClassFormatter.createProvider(this, 55);
    provider56 = DataClassFormatter.createProvider(this, 56);
    provider58 = DataClassFormatter.createProvider(this, 58);
    provider57 = DataClassFormatter.createProvider(this, 57);
    provider40 = DataClassFormatter.createProvider(this, 40);
    provider59 = DataClassFormatter.createProvider(this, 59);
    provider63 = DataClassFormatter.createProvider(this, 63);
    provider62 = DataClassFormatter.createProvider(this, 62);
    provider61 = DataClassFormatter.createProvider(this, 61);
    provider60 = DataClassFormatter.createProvider(this, 60);
    provider64 = DataClassFormatter.createProvider(this, 64);
    provider65 = DataClassFormatter.createProvider(this, 65);
    provider66 = DataClassFormatter.createProvider(this, 66);
    provider67 = DataClassFormatter.createProvider(this, 67);
    provider68 = DataClassFormatter.createProvider(this, 68);
    provider69 = DataClassFormatter.createProvider(this, 69);
    provider70 = DataClassFormatter.createProvider(this, 70);
    provider71 = DataClassFormatter.createProvider(this, 71);
    provider72 = DataClassFormatter.createProvider(this, 72);
    provider73 = DataClassFormatter.createProvider(this, 73);
    provider74 = Wh.a_2.b(new SwitchingProvider(this, 74, 1));
    provider75 = Wh.a_2.b(new SwitchingProvider(this, 75, 1));
    provider76 = Wh.a_2.b(new SwitchingProvider(this, 76, 1));
    provider77 = Wh.a_2.b(new SwitchingProvider(this, 77, 1));
    provider79 = Wh.a_2.b(new SwitchingProvider(this, 79, 1));
    provider83 = Wh.a_2.b(new SwitchingProvider(this, 83, 1));
    provider82 = Wh.a_2.b(new SwitchingProvider(this, 82, 1));
    provider81 = Wh.a_2.b(new SwitchingProvider(this, 81, 1));
    provider80 = Wh.a_2.b(new SwitchingProvider(this, 80, 1));
    provider78 = Wh.a_2.b(new SwitchingProvider(this, 78, 1));
    provider84 = Wh.a_2.b(new SwitchingProvider(this, 84, 1));
    provider85 = Wh.a_2.b(new SwitchingProvider(this, 85, 1));
    provider86 = Wh.a_2.b(new SwitchingProvider(this, 86, 1));
    provider87 = Wh.a_2.b(new SwitchingProvider(this, 87, 1));
    provider88 = Wh.a_2.b(new SwitchingProvider(this, 88, 1));
    provider89 = Wh.a_2.b(new SwitchingProvider(this, 89, 1));
    provider90 = Wh.a_2.b(new SwitchingProvider(this, 90, 1));
    provider91 = Wh.a_2.b(new SwitchingProvider(this, 91, 1));
    provider92 = Wh.a_2.b(new SwitchingProvider(this, 92, 1));
    provider93 = Wh.a_2.b(new SwitchingProvider(this, 93, 1));
    provider96 = Wh.a_2.b(new SwitchingProvider(this, 96, 1));
    provider95 = Wh.a_2.b(new SwitchingProvider(this, 95, 1));
    provider94 = Wh.a_2.b(new SwitchingProvider(this, 94, 1));
    provider99 = Wh.a_2.b(new SwitchingProvider(this, 99, 1));
    provider98 = DataClassFormatter.createProvider(this, 98);
    provider97 = DataClassFormatter.createProvider(this, 97);
    provider100 = DataClassFormatter.createProvider(this, 100);
    provider101 = DataClassFormatter.createProvider(this, 101);
    provider103 = DataClassFormatter.createProvider(this, 103);
    provider102 = DataClassFormatter.createProvider(this, 102);
    provider105 = DataClassFormatter.createProvider(this, 105);
    provider104 = DataClassFormatter.createProvider(this, 104);
    provider106 = DataClassFormatter.createProvider(this, 106);
    provider107 = DataClassFormatter.createProvider(this, 107);
    provider108 = DataClassFormatter.createProvider(this, 108);
    provider111 = DataClassFormatter.createProvider(this, 111);
    provider110 = DataClassFormatter.createProvider(this, 110);
    provider109 = DataClassFormatter.createProvider(this, 109);
    provider113 = DataClassFormatter.createProvider(this, 113);
    provider112 = DataClassFormatter.createProvider(this, 112);
    provider114 = DataClassFormatter.createProvider(this, 114);
    provider115 = DataClassFormatter.createProvider(this, 115);
    provider116 = DataClassFormatter.createProvider(this, 116);
    provider119 = DataClassFormatter.createProvider(this, 119);
    // This is the one field not named after its id. Id 118 goes here, and 119 is assigned just
    // before it. With this mapping, every id from 0 to 142 is bound exactly once.
    duplicateRepositoryProvider = DataClassFormatter.createProvider(this, 118);
    provider117 = DataClassFormatter.createProvider(this, 117);
    provider120 = DataClassFormatter.createProvider(this, 120);
    provider121 = DataClassFormatter.createProvider(this, 121);
    provider122 = DataClassFormatter.createProvider(this, 122);
    provider124 = Wh.a_2.b(new SwitchingProvider(this, 124, 1));
    provider123 = Wh.a_2.b(new SwitchingProvider(this, 123, 1));
    provider128 = Wh.a_2.b(new SwitchingProvider(this, 128, 1));
    provider127 = Wh.a_2.b(new SwitchingProvider(this, 127, 1));
    provider126 = Wh.a_2.b(new SwitchingProvider(this, 126, 1));
    provider125 = Wh.a_2.b(new SwitchingProvider(this, 125, 1));
    provider129 = Wh.a_2.b(new SwitchingProvider(this, 129, 1));
    provider131 = Wh.a_2.b(new SwitchingProvider(this, 131, 1));
    provider130 = Wh.a_2.b(new SwitchingProvider(this, 130, 1));
    provider135 = Wh.a_2.b(new SwitchingProvider(this, 135, 1));
    provider134 = Wh.a_2.b(new SwitchingProvider(this, 134, 1));
    provider133 = Wh.a_2.b(new SwitchingProvider(this, 133, 1));
    provider132 = Wh.a_2.b(new SwitchingProvider(this, 132, 1));
    provider136 = Wh.a_2.b(new SwitchingProvider(this, 136, 1));
    // Ids 138 and 139 are stored as bare SwitchingProvider instances, like id 41, so their fields
    // are declared with that type.
    provider138 = new SwitchingProvider(this, 138, 1);
    provider139 = new SwitchingProvider(this, 139, 1);
    provider140 = Wh.a_2.b(new SwitchingProvider(this, 140, 1));
    provider141 = Wh.a_2.b(new SwitchingProvider(this, 141, 1));
    provider137 = Wh.a_2.b(new SwitchingProvider(this, 137, 1));
    provider142 = Wh.a_2.b(new SwitchingProvider(this, 142, 1));
  }

  /**
   * Builds a new use case on every call; nothing here keeps the instance. The repository is read
   * once from id 118's provider and cast to DuplicateRepository.
   */
  public final DeleteDuplicateUseCase deleteDuplicateUseCase() {
    return new DeleteDuplicateUseCase((DuplicateRepository) duplicateRepositoryProvider.get());
  }

  /**
   * Arguments are passed in the order insert, get, delete. The repository is read three separate
   * times, once per use case. Whether all three use cases share one repository depends on what id
   * 118's provider returns on repeated get calls.
   */
  public final DuplicateListProvider duplicateListProvider() {
    return new DuplicateListProvider(
        new InsertDuplicateUseCase((DuplicateRepository) duplicateRepositoryProvider.get()),
        getDuplicateUseCase(), deleteDuplicateUseCase());
  }

  /**
   * Follows the same pattern as deleteDuplicateUseCase: a fresh use case on each call and a single
   * read of id 118, cast to DuplicateRepository.
   */
  public final GetDuplicateUseCase getDuplicateUseCase() {
    return new GetDuplicateUseCase((DuplicateRepository) duplicateRepositoryProvider.get());
  }
}
