package com.cyrelix.lib.core;

import com.cyrerio.smmlib.core.SMMLog;

/**
 * The static logger of the in-house libraries: {@link SMMLog} under its former name (init with an {@link IJMLogWrapper}).
 */
public class JMLog extends SMMLog {
}
