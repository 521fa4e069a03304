package com.briravan.udharkhata.database;

import com.briravan.udharkhata.utility.ApplicationSingleton;

/**
 * Keeps one DatabaseHandler for the app, made from the application context.
 */
public class DBHelperSingleton {
    private static DBHelperSingleton instance;
    public static DatabaseHandler mDBDbHelper;
    private final ApplicationSingleton application;

    private DBHelperSingleton(ApplicationSingleton application) {
        this.application = application;
        mDBDbHelper = new DatabaseHandler(application);
    }

    /**
     * Fills mDBDbHelper on the first call, and again when the application object has changed (a
     * host such as Robolectric starts a new one for each test).
     */
    public static synchronized DBHelperSingleton getInstance() {
        ApplicationSingleton application = ApplicationSingleton.getInstance();
        if (instance == null || instance.application != application) {
            instance = new DBHelperSingleton(application);
        }
        return instance;
    }
}
