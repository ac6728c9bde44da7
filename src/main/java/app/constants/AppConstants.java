package app.constants;

public class AppConstants {
    /**
     * The label that GameApplicationInfo reports for the app.
     */
    public static final String appLabel = "Expound";

    /**
     * Row type values from the API: levelOne is a game row, levelTwo a stream row.
     */
    public static final String levelOne = "1";
    public static final String levelTwo = "2";
}
