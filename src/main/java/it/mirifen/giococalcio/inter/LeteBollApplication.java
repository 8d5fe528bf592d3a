/*
 * Keeps a static reference to the application object, set when the system constructs it, so code
 * without a Context can reach it.
 */
package it.mirifen.giococalcio.inter;

import android.app.Application;

public class LeteBollApplication extends Application {

    private static LeteBollApplication mApplication;

    public LeteBollApplication(){
        mApplication = this;
    }

    public static LeteBollApplication getGlobalApplication() {
        return mApplication;
    }

}
