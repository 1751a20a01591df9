/*
 * Declares an empty public class with no members.
 */
package com.cyrerio.smmlib;

public class test {
}
