/*
 * Server entry point. init registers the server project, sets up JMLog, JMStructure with the Java
 * wrapper and the uncaught exception handler, then loads the message order table. process runs one
 * message through the project with a default result code. Also holds small reflection and platform
 * helpers.
 */
package com.cyrelix.lib.java;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.JMProject;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.java.structure.JMStructureWrapper_Java;
import com.cyrelix.lib.java.structure.message.OrderJMM;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class JMProject_Server extends JMProject{
	
	
	
	public static <Y, T extends JMM> void process(Y pr, T jmm) throws Exception {

		if (!JMProject.isInitialized()){
			// process must not run before init, and unlike the client facade it fails with an
			// exception rather than dropping the call.
			throw new IllegalStateException("Not Initialized "+jmm.getClass());
		}
		
		// Sentinel: a result code still holding this value was never set by the project
		jmm.Reply_ZZ_ResultCode = -504929102;
		
		((IJMProject_Server<Y>) JMProject.getProject()).process(pr, jmm);
		
		// If the project never touched the result code it becomes 0: a handler that only fills
		// reply fields yields code 0, while one that sets -1 keeps -1.
		if (jmm.Reply_ZZ_ResultCode == -504929102){
			jmm.Reply_ZZ_ResultCode = 0;
		}
		
    }
	
	public static void init(IJMProject_Server<?> pProjServer, OrderJMM[] pOrderJMMs, String pLogTag, boolean pDebugging, boolean pWithBC){
		
		if (isAllowed(pProjServer.getClass().getName())){
			
			// Project, log and structure setup run before OrderJMM.init.
			init_NoJMM(pProjServer, pLogTag, pDebugging, pWithBC);
			
			OrderJMM.init(pOrderJMMs);
			
		}
		
		
	}
	
	public static void init_NoJMM(IJMProject_Server<?> pProjServer, String pLogTag, boolean pDebugging, boolean pWithBC){
		
		if (isAllowed(pProjServer.getClass().getName())){
			
			
			JMProject.setProject(pProjServer);
			
			JMLog.init(pLogTag, pDebugging, new JMLogWrapper_Server(pWithBC));
			JMStructure.init(new JMStructureWrapper_Java());
			
			JMExceptionManager_Server.init();
			
		}
		
		
	}	
	
	
	
	public static boolean isLinux(){
		
		// Any OS name without "win", compared in lower case, counts as Linux: "Windows 10" gives
		// false and "Mac OS X" gives true.
		return System.getProperty("os.name").toLowerCase().indexOf("win")<0;
	}

	public static void setFieldValues(Object from, Object to) throws IllegalArgumentException, SecurityException, IllegalAccessException, NoSuchFieldException {

		// getFields lists public fields including inherited ones. Each copied field is looked up
		// by name on from's class and set on to, so to must be an instance of the field's
		// declaring class or set throws IllegalArgumentException.
		for (Field fd : from.getClass().getFields()){
			
			// Skips the synthetic reference an inner class holds to its enclosing instance.
			if (fd.getName().startsWith("this$")) continue;

			if (Modifier.isFinal(fd.getModifiers())) continue;
			if (Modifier.isStatic(fd.getModifiers())) continue;
			if(!Modifier.isPublic(fd.getModifiers())) continue;
			
			if (Modifier.isTransient(fd.getModifiers())) continue; // Transient fields keep their values.
			
			
			fd.set(to, from.getClass().getField(fd.getName()).get(from));
		}
		
	}

}
