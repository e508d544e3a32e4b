/*
 * Settings implementation that holds one static c_2 shared by every instance plus three
 * configuration references. Secondary and tertiary start null, and primary also starts null by
 * default.
 */
package settings2;

import bg.c_2;

import primaryconfig.PrimaryConfig;

import secondaryconfig.SecondaryConfig;

import tertiaryconfig.TertiaryConfig;

public final class SettingsStore implements Settings {
    public static final c_2 defaultLogger = new c_2();
    public SecondaryConfig secondaryConfig = null;
    public TertiaryConfig tertiaryConfig = null;
    public PrimaryConfig primaryConfig;
}
