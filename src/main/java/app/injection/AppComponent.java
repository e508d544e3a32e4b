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
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

/**
 * Holds the application-level modules and one provider for each switching id from 0 to 142. Every
 * module and provider field is final and is set exactly once in the constructor, so the set of
 * providers is fixed for the life of the instance.
 */
public final class AppComponent implements ApplicationComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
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
  public final Provider provider1;
  public final Provider provider0;
  public final Provider provider2;
  public final Provider provider3;
  public final Provider provider7;
  public final Provider provider6;
  public final Provider provider10;
  public final Provider provider11;
  public final Provider provider9;
  public final Provider provider8;
  public final Provider provider5;
  public final Provider provider4;
  public final Provider provider15;
  public final Provider provider17;
  public final Provider provider16;
  public final Provider provider20;
  public final Provider provider21;
  public final Provider provider22;
  public final Provider provider23;
  public final Provider provider19;
  public final Provider provider18;
  public final Provider provider26;
  public final Provider provider27;
  public final Provider provider25;
  public final Provider provider24;
  public final Provider provider14;
  public final Provider provider13;
  public final Provider provider12;
  public final Provider provider28;
  public final Provider provider31;
  public final Provider provider30;
  public final Provider provider32;
  public final Provider provider29;
  public final Provider provider33;
  public final Provider provider34;
  public final Provider provider36;
  public final Provider provider35;
  public final Provider provider37;
  public final Provider provider39;
  public final Provider provider38;
  public final Provider provider42;
  public final Provider provider43;
  /**
   * This field is typed SwitchingProvider rather than Provider because the constructor assigns the
   * bare instance with no wrapping call. provider138 and provider139 follow the same rule.
   */
  public final SwitchingProvider provider41;
  public final Provider provider45;
  public final Provider provider46;
  public final Provider provider44;
  public final Provider provider48;
  public final Provider provider49;
  public final Provider provider47;
  public final Provider provider51;
  public final Provider provider50;
  public final Provider provider52;
  public final Provider provider53;
  public final Provider provider54;
  public final Provider provider55;
  public final Provider provider56;
  public final Provider provider58;
  public final Provider provider57;
  public final Provider provider40;
  public final Provider provider59;
  public final Provider provider63;
  public final Provider provider62;
  public final Provider provider61;
  public final Provider provider60;
  public final Provider provider64;
  public final Provider provider65;
  public final Provider provider66;
  public final Provider provider67;
  public final Provider provider68;
  public final Provider provider69;
  public final Provider provider70;
  public final Provider provider71;
  public final Provider provider72;
  public final Provider provider73;
  public final Provider provider74;
  public final Provider provider75;
  public final Provider provider76;
  public final Provider provider77;
  public final Provider provider79;
  public final Provider provider83;
  public final Provider provider82;
  public final Provider provider81;
  public final Provider provider80;
  public final Provider provider78;
  public final Provider provider84;
  public final Provider provider85;
  public final Provider provider86;
  public final Provider provider87;
  public final Provider provider88;
  public final Provider provider89;
  public final Provider provider90;
  public final Provider provider91;
  public final Provider provider92;
  public final Provider provider93;
  public final Provider provider96;
  public final Provider provider95;
  public final Provider provider94;
  public final Provider provider99;
  public final Provider provider98;
  public final Provider provider97;
  public final Provider provider100;
  public final Provider provider101;
  public final Provider provider103;
  public final Provider provider102;
  public final Provider provider105;
  public final Provider provider104;
  public final Provider provider106;
  public final Provider provider107;
  public final Provider provider108;
  public final Provider provider111;
  public final Provider provider110;
  public final Provider provider109;
  public final Provider provider113;
  public final Provider provider112;
  public final Provider provider114;
  public final Provider provider115;
  public final Provider provider116;
  public final Provider provider119;
  /**
   * This field is bound to id 118. The duplicate use-case methods cast what it returns to
   * DuplicateRepository, so if id 118 yields any other type, those calls throw ClassCastException.
   */
  public final Provider duplicateRepositoryProvider;
  public final Provider provider117;
  public final Provider provider120;
  public final Provider provider121;
  public final Provider provider122;
  public final Provider provider124;
  public final Provider provider123;
  public final Provider provider128;
  public final Provider provider127;
  public final Provider provider126;
  public final Provider provider125;
  public final Provider provider129;
  public final Provider provider131;
  public final Provider provider130;
  public final Provider provider135;
  public final Provider provider134;
  public final Provider provider133;
  public final Provider provider132;
  public final Provider provider136;
  public final SwitchingProvider provider138;
  public final SwitchingProvider provider139;
  public final Provider provider140;
  public final Provider provider141;
  public final Provider provider137;
  public final Provider provider142;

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
    // through SingleCheck.provider or DoubleCheck.provider, or a bare SwitchingProvider. Moving an id to another form
    // changes the object stored in its field, not just how it is built. The third
    // SwitchingProvider argument is 1 everywhere in this class.
    provider4 = SingleCheck.provider(new SwitchingProvider(this, 4, 1));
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
    provider14 = DoubleCheck.provider(new SwitchingProvider(this, 14, 1));
    provider13 = DoubleCheck.provider(new SwitchingProvider(this, 13, 1));
    provider12 = SingleCheck.provider(new SwitchingProvider(this, 12, 1));
    provider28 = SingleCheck.provider(new SwitchingProvider(this, 28, 1));
    provider31 = DoubleCheck.provider(new SwitchingProvider(this, 31, 1));
    provider30 = DoubleCheck.provider(new SwitchingProvider(this, 30, 1));
    provider32 = DoubleCheck.provider(new SwitchingProvider(this, 32, 1));
    provider29 = SingleCheck.provider(new SwitchingProvider(this, 29, 1));
    provider33 = DoubleCheck.provider(new SwitchingProvider(this, 33, 1));
    provider34 = DoubleCheck.provider(new SwitchingProvider(this, 34, 1));
    provider36 = DoubleCheck.provider(new SwitchingProvider(this, 36, 1));
    provider35 = DoubleCheck.provider(new SwitchingProvider(this, 35, 1));
    provider37 = DoubleCheck.provider(new SwitchingProvider(this, 37, 1));
    provider39 = DoubleCheck.provider(new SwitchingProvider(this, 39, 1));
    provider38 = DoubleCheck.provider(new SwitchingProvider(this, 38, 1));
    provider42 = DoubleCheck.provider(new SwitchingProvider(this, 42, 1));
    provider43 = DoubleCheck.provider(new SwitchingProvider(this, 43, 1));
    // Id 41 is bound to a bare SwitchingProvider, which matches the field's declared type.
    provider41 = new SwitchingProvider(this, 41, 1);
    provider45 = DoubleCheck.provider(new SwitchingProvider(this, 45, 1));
    provider46 = DoubleCheck.provider(new SwitchingProvider(this, 46, 1));
    provider44 = DoubleCheck.provider(new SwitchingProvider(this, 44, 1));
    provider48 = DoubleCheck.provider(new SwitchingProvider(this, 48, 1));
    provider49 = DoubleCheck.provider(new SwitchingProvider(this, 49, 1));
    provider47 = DoubleCheck.provider(new SwitchingProvider(this, 47, 1));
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
    provider74 = DoubleCheck.provider(new SwitchingProvider(this, 74, 1));
    provider75 = DoubleCheck.provider(new SwitchingProvider(this, 75, 1));
    provider76 = DoubleCheck.provider(new SwitchingProvider(this, 76, 1));
    provider77 = DoubleCheck.provider(new SwitchingProvider(this, 77, 1));
    provider79 = DoubleCheck.provider(new SwitchingProvider(this, 79, 1));
    provider83 = DoubleCheck.provider(new SwitchingProvider(this, 83, 1));
    provider82 = DoubleCheck.provider(new SwitchingProvider(this, 82, 1));
    provider81 = DoubleCheck.provider(new SwitchingProvider(this, 81, 1));
    provider80 = DoubleCheck.provider(new SwitchingProvider(this, 80, 1));
    provider78 = DoubleCheck.provider(new SwitchingProvider(this, 78, 1));
    provider84 = DoubleCheck.provider(new SwitchingProvider(this, 84, 1));
    provider85 = DoubleCheck.provider(new SwitchingProvider(this, 85, 1));
    provider86 = DoubleCheck.provider(new SwitchingProvider(this, 86, 1));
    provider87 = DoubleCheck.provider(new SwitchingProvider(this, 87, 1));
    provider88 = DoubleCheck.provider(new SwitchingProvider(this, 88, 1));
    provider89 = DoubleCheck.provider(new SwitchingProvider(this, 89, 1));
    provider90 = DoubleCheck.provider(new SwitchingProvider(this, 90, 1));
    provider91 = DoubleCheck.provider(new SwitchingProvider(this, 91, 1));
    provider92 = DoubleCheck.provider(new SwitchingProvider(this, 92, 1));
    provider93 = DoubleCheck.provider(new SwitchingProvider(this, 93, 1));
    provider96 = DoubleCheck.provider(new SwitchingProvider(this, 96, 1));
    provider95 = DoubleCheck.provider(new SwitchingProvider(this, 95, 1));
    provider94 = DoubleCheck.provider(new SwitchingProvider(this, 94, 1));
    provider99 = DoubleCheck.provider(new SwitchingProvider(this, 99, 1));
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
    provider124 = DoubleCheck.provider(new SwitchingProvider(this, 124, 1));
    provider123 = DoubleCheck.provider(new SwitchingProvider(this, 123, 1));
    provider128 = DoubleCheck.provider(new SwitchingProvider(this, 128, 1));
    provider127 = DoubleCheck.provider(new SwitchingProvider(this, 127, 1));
    provider126 = DoubleCheck.provider(new SwitchingProvider(this, 126, 1));
    provider125 = DoubleCheck.provider(new SwitchingProvider(this, 125, 1));
    provider129 = DoubleCheck.provider(new SwitchingProvider(this, 129, 1));
    provider131 = DoubleCheck.provider(new SwitchingProvider(this, 131, 1));
    provider130 = DoubleCheck.provider(new SwitchingProvider(this, 130, 1));
    provider135 = DoubleCheck.provider(new SwitchingProvider(this, 135, 1));
    provider134 = DoubleCheck.provider(new SwitchingProvider(this, 134, 1));
    provider133 = DoubleCheck.provider(new SwitchingProvider(this, 133, 1));
    provider132 = DoubleCheck.provider(new SwitchingProvider(this, 132, 1));
    provider136 = DoubleCheck.provider(new SwitchingProvider(this, 136, 1));
    // Ids 138 and 139 are stored as bare SwitchingProvider instances, like id 41, so their fields
    // are declared with that type.
    provider138 = new SwitchingProvider(this, 138, 1);
    provider139 = new SwitchingProvider(this, 139, 1);
    provider140 = DoubleCheck.provider(new SwitchingProvider(this, 140, 1));
    provider141 = DoubleCheck.provider(new SwitchingProvider(this, 141, 1));
    provider137 = DoubleCheck.provider(new SwitchingProvider(this, 137, 1));
    provider142 = DoubleCheck.provider(new SwitchingProvider(this, 142, 1));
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
