/*
 * A Room entity stored in the table "theme_table", holding one lock-screen theme: passcode type,
 * background type, an optional image URI, optional color ids and a selected flag. All fields are
 * public and mutable. Both shorter constructors delegate to the full one, setting id to 0, every
 * color id and the URI to null, and the flag to false. equals and hashCode compare every field
 * with nulls treated as equal values, so two models are interchangeable in hash collections only
 * while all nine fields match.
 */
package com.jallania.applockpro.features.themes.domain.model.entities;

import androidx.room.Entity;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "theme_table")
public final class ThemeModel {
    public int id;
    public String passCodeType;
    public String backgroundType;
    public String backgroundImageUri;
    public Integer backgroundSolidColorId;
    public Integer backgroundGradientColorId;
    public Integer foregroundPrimaryColorId;
    public Integer foregroundSecondaryColorId;
    public boolean isThemeSelected;

    /**
     * Gives empty strings, not null, for the two type strings, so they start non-null.
     */
    public ThemeModel() {
        this(0, "", "", null, null, null, null, null, false);
    }

    public ThemeModel(int id, String passCodeType, String backgroundType, String backgroundImageUri, Integer backgroundSolidColorId,
                      Integer backgroundGradientColorId, Integer foregroundPrimaryColorId, Integer foregroundSecondaryColorId,
                      boolean isThemeSelected) {
        this.id = id;
        this.passCodeType = passCodeType;
        this.backgroundType = backgroundType;
        this.backgroundImageUri = backgroundImageUri;
        this.backgroundSolidColorId = backgroundSolidColorId;
        this.backgroundGradientColorId = backgroundGradientColorId;
        this.foregroundPrimaryColorId = foregroundPrimaryColorId;
        this.foregroundSecondaryColorId = foregroundSecondaryColorId;
        this.isThemeSelected = isThemeSelected;
    }

    // Bits 2 and 4 of the mask replace the matching argument with an empty string.
    public ThemeModel(String passCodeType, String backgroundType, int defaultsMask) {
        // With mask 6 both strings become empty; with mask 2 only passCodeType does; with mask 0
        // both arguments are kept as passed.
        this(0, (defaultsMask & 2) != 0 ? "" : passCodeType, (defaultsMask & 4) != 0 ? "" : backgroundType,
                null, null, null, null, null, false);
    }

    @Override
    public final String toString() {
        return new StringBuilder("ThemeModel(id=").append(id).append(", passCodeType=").append(passCodeType)
                .append(", backgroundType=").append(backgroundType).append(", backgroundImageUri=").append(backgroundImageUri)
                .append(", backgroundSolidColorId=").append(backgroundSolidColorId)
                .append(", backgroundGradientColorId=").append(backgroundGradientColorId)
                .append(", foregroundPrimaryColorId=").append(foregroundPrimaryColorId)
                .append(", foregroundSecondaryColorId=").append(foregroundSecondaryColorId)
                .append(", isThemeSelected=").append(isThemeSelected).append(')').toString();
    }

    @Override
    public final boolean equals(Object other) {
        // Intrinsics.areEqual below is null-safe, so two null fields count as equal and a null
        // never matches a non-null value.
        if (this == other) return true;
        if (!(other instanceof ThemeModel)) return false;
        ThemeModel otherModel = (ThemeModel) other;
        if (id != otherModel.id) return false;
        if (!Intrinsics.areEqual(passCodeType, otherModel.passCodeType))
            return false;
        if (!Intrinsics.areEqual(backgroundType, otherModel.backgroundType))
            return false;
        if (!Intrinsics.areEqual(backgroundImageUri, otherModel.backgroundImageUri))
            return false;
        if (!Intrinsics.areEqual(backgroundSolidColorId, otherModel.backgroundSolidColorId))
            return false;
        if (!Intrinsics.areEqual(backgroundGradientColorId, otherModel.backgroundGradientColorId))
            return false;
        if (!Intrinsics.areEqual(foregroundPrimaryColorId, otherModel.foregroundPrimaryColorId))
            return false;
        if (!Intrinsics.areEqual(foregroundSecondaryColorId, otherModel.foregroundSecondaryColorId))
            return false;
        return isThemeSelected == otherModel.isThemeSelected;
    }

    @Override
    public final int hashCode() {
        // Folds each field in with a multiplier of 31, using 0 for a null and 1231 or 1237 for the
        // flag. For the no-argument model every step before the flag stays 0 ("" hashes to 0),
        // giving 1237. The fields are mutable, so changing one after inserting the model into a
        // HashSet or HashMap key breaks later lookups.
        int result = id;
        result = 31 * result + (passCodeType == null ? 0 : passCodeType.hashCode());
        result = 31 * result + (backgroundType == null ? 0 : backgroundType.hashCode());
        result = 31 * result + (backgroundImageUri == null ? 0 : backgroundImageUri.hashCode());
        result = 31 * result + (backgroundSolidColorId == null ? 0 : backgroundSolidColorId.hashCode());
        result = 31 * result + (backgroundGradientColorId == null ? 0 : backgroundGradientColorId.hashCode());
        result = 31 * result + (foregroundPrimaryColorId == null ? 0 : foregroundPrimaryColorId.hashCode());
        result = 31 * result + (foregroundSecondaryColorId == null ? 0 : foregroundSecondaryColorId.hashCode());
        result = 31 * result + (isThemeSelected ? 1231 : 1237);
        return result;
    }
}
