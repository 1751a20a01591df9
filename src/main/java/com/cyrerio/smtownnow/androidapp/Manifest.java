/*
 * Exposes the app's custom permission name as a nested string constant.
 */
package com.cyrerio.smtownnow.androidapp;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.cyrerio.smtownnow.androidapp.permission.C2D_MESSAGE";
  }
}
