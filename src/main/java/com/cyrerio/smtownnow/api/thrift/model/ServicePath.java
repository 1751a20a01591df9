package com.cyrerio.smtownnow.api.thrift.model;

import org.apache.thrift.TEnum;

/**
 * The ints 0 to 10 are the wire values. Reordering constants is harmless, but changing a number
 * breaks existing data.
 */
public enum ServicePath implements TEnum {
  NONE(0),
  CYRERIO(1),
  EVERYSING(2),
  EVERYSHOT(3),
  EXO(4),
  NOW(5),
  ROOKIES(6),
  ARTIUM(7),
  FACEBOOK(8),
  TWITTER(9),
  GOOGLE(10);

  private final int value;

  private ServicePath(int value) {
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
  public static ServicePath findByValue(int value) { 
    switch (value) {
      case 0:
        return NONE;
      case 1:
        return CYRERIO;
      case 2:
        return EVERYSING;
      case 3:
        return EVERYSHOT;
      case 4:
        return EXO;
      case 5:
        return NOW;
      case 6:
        return ROOKIES;
      case 7:
        return ARTIUM;
      case 8:
        return FACEBOOK;
      case 9:
        return TWITTER;
      case 10:
        return GOOGLE;
      default:
        return null;
    }
  }
}
