package com.cyrerio.smtownnow.api.thrift.model;

import org.apache.thrift.TEnum;

/**
 * Comment author kind. The ints 0 and 1 are the wire values, so keep them fixed when adding
 * constants.
 */
public enum CyrerioNowCommentType implements TEnum {
  Artists(0),
  Users(1);

  private final int value;

  private CyrerioNowCommentType(int value) {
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
  public static CyrerioNowCommentType findByValue(int value) { 
    switch (value) {
      case 0:
        return Artists;
      case 1:
        return Users;
      default:
        return null;
    }
  }
}
