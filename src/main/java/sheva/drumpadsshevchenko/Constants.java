package sheva.drumpadsshevchenko;

/**
 * Helper class with constants used in the project.
 */
public final class Constants {
    //url for rating the app
    public static final String GPLAY_URL = "https://play.google.com/store/apps/details?id=net.drummers.bieber";

    //SharedPreference key for the store the info about
    // if the btns is lock or unlock
    public static final String PREF_LOCK_ = "net.drummers.bieberpref_lock_lesson_";
    /**
     * Each button keeps its own preferences file, PREF_LOCK_ plus the button position, with one
     * boolean under this prefix plus the same position. Position 3 uses name and key suffix "3".
     */
    public static final String PREF_LOCK_KEY_ = "net.drummers.bieberpref_lock_key_";
    // SharedPreference key for the store the info about
    // if called Rate App dialog or not
    public static final String PREF_RATE_US = "net.drummers.bieberpref_rate_us";
    //SharedPreference key/value for storing Rate Dialog
    public static final String PREF_RATE_US_KEY = "net.drummers.bieberpref_rate_key";
    //number of opened btns in the start
    public static final int FIRST_OPENED_BTNS = 7;

    public static final String NAME = "name";
    public static final String ID = "id";
    public static final String ORDER = "order";
    public static final String RATE = "rate";
    public static final String ICON_PNG = "icon.png";
    public static final String STEPS = "steps";
    public static final String STEP_ = "step_";
    public static final String LOCK = "lock";
    public static final String LESSON = "lesson";
    /**
     * Index in the button list, not a view id. The first button (position 0) is governed by the
     * rate-app flag rather than a lock flag when the locks are drawn.
     */
    public static final int RATE_BTN = 0;
}
