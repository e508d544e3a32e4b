/*
 * Two alert reaction kinds, sound or voice, with their entries cached once.
 */
package com.torlelix.applocker.features.settings.data.model;

import enums.EnumHelpers;

import entries.EnumEntryList;

public enum AlertType {
  REACTION_TYPE_SOUND, REACTION_TYPE_VOICE;

  private static final EnumEntryList $ENTRIES = EnumHelpers.toEntries(values());

  public static EnumEntryList getEntries() {
    return $ENTRIES;
  }
}
