/*
 * Server projects implement process to handle one message with a caller-supplied context of type
 * Y.
 */
package com.cyrelix.lib.java;

import com.cyrelix.lib.core.IJMProject;
import com.cyrelix.lib.core.structure.message.JMM;

public interface IJMProject_Server<Y> extends IJMProject{

	public <T extends JMM> void process(Y pr, T jmm) throws Exception;

}
