package com.cyrelix.lib.android;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.Test_Project;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.java.structure.JMStructureWrapper_Java;
import com.cyrelix.lib.java.structure.message.JMMWrapper_Java;

import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * The app's part, which the library expects to be handed: the project of an app on the library (its screens, its
 * sign-in, its JMM transport over a socket to the server's ip and port).
 */
public class Test_AndroidApp extends Test_Project implements IJMProject_AndroidApp {

    /**
     * Public, so tests can change the default screen class after init.
     */
    public Class<? extends MLContent> aDefaultContent = MLContent.class;
    /**
     * Starts signed in. Tests set it to false to get the sign-in cover.
     */
    public boolean aLogined = true;

    /** JMProject_AndroidApp.init with this project, on Robolectric's application; JMMs are read and written by JMStructureWrapper_Java. */
    public static Test_AndroidApp init() {
        Test_AndroidApp aApp = new Test_AndroidApp();
        JMProject_AndroidApp.init(aApp, RuntimeEnvironment.getApplication(), "JMTest", true, false);
        JMStructure.init(new JMStructureWrapper_Java());
        return aApp;
    }

    @Override
    public boolean sendJMM(JMM aJMM, String aServer_Domain, String aServer_IP, int aServer_Port, int aTimeOut, int aRetryCount) {
        try (Socket aSocket = new Socket()) {
            // aTimeOut is in milliseconds and bounds both the connect and every read. The socket
            // is closed on every path.
            aSocket.connect(new InetSocketAddress(aServer_IP, aServer_Port), aTimeOut);
            aSocket.setSoTimeout(aTimeOut);
            return JMMWrapper_Java.sendJMM(aJMM, aSocket);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public Context getAppContext() {
        return RuntimeEnvironment.getApplication();
    }

    @Override
    public Class<? extends MLActivity> getDefaultActivityClass() {
        return MLActivity.class;
    }

    @Override
    public Class<? extends MLContent> getDefaultMLContentClass() {
        return aDefaultContent;
    }

    @Override
    public View getLoginLayout(MLContent aContent) {
        // The view is made on the screen's activity, so it can be shown in that screen.
        TextView vLogin = new TextView(aContent.getMLActivity());
        vLogin.setText("Sign in");
        return vLogin;
    }

    @Override
    public boolean isLogined() {
        return aLogined;
    }
}
