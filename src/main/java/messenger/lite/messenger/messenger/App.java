package messenger.lite.messenger.messenger;

import android.app.Application;
import android.content.Context;

public class App extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    // Set in onCreate, so it is null until the application has been created.
    public static Context getAppContext() {
        return context;
    }
}
