// Stand-in for the Facebook SDK com.facebook.FacebookException (the stand-in log-in never fails).
package com.facebook;

public class FacebookException extends RuntimeException {
}
