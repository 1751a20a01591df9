package com.cyrerio.smtownnow.api.thrift.model;

import org.apache.thrift.TEnum;

public enum CyreRioNowContentType implements TEnum {
  Facebook(1),
  Twitter(2),
  YouTube(4);

  private final int value;

  private CyreRioNowContentType(int value) {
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
  public static CyreRioNowContentType findByValue(int value) { 
    // The values are 1, 2 and 4, with no 3. So 0, 3 and every other value return null.
    switch (value) {
      case 1:
        return Facebook;
      case 2:
        return Twitter;
      case 4:
        return YouTube;
      default:
        return null;
    }
  }
}
