package com.cyrelix.lib.core;

public class JMExceptionManager {
}
