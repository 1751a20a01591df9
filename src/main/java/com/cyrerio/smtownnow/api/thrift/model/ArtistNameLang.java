package com.cyrerio.smtownnow.api.thrift.model;

import org.apache.thrift.TEnum;

public enum ArtistNameLang implements TEnum {
  Kor(0),
  Eng(1),
  Jpn(2),
  Chn(3);

  private final int value;

  private ArtistNameLang(int value) {
    this.value = value;
  }

  /**
   * Get the integer value of this enum value, as defined in the Thrift IDL.
   */
  public int getValue() {
    return value;
  }

  /**
   * Find a the enum type by its integer value, as defined in the Thrift IDL.
   * @return null if the value is not found.
   */
  public static ArtistNameLang findByValue(int value) { 
    // These numbers are the wire values, so do not renumber them. Any value outside 0..3 returns
    // null, and callers must check for it.
    switch (value) {
      case 0:
        return Kor;
      case 1:
        return Eng;
      case 2:
        return Jpn;
      case 3:
        return Chn;
      default:
        return null;
    }
  }
}
