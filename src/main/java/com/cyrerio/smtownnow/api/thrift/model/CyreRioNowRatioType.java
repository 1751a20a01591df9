package com.cyrerio.smtownnow.api.thrift.model;

import org.apache.thrift.TEnum;

public enum CyreRioNowRatioType implements TEnum {
  Square(2);

  private final int value;

  private CyreRioNowRatioType(int value) {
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
  public static CyreRioNowRatioType findByValue(int value) { 
    // Only 2 maps to Square. 0, 1 and any other value return null, so callers must check for null.
    switch (value) {
      case 2:
        return Square;
      default:
        return null;
    }
  }
}
