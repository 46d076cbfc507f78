package sheva.drumpadsshevchenko;

import android.content.Context;
import android.content.SharedPreferences;

import static sheva.drumpadsshevchenko.Constants.FIRST_OPENED_BTNS;
import static sheva.drumpadsshevchenko.Constants.PREF_LOCK_;
import static sheva.drumpadsshevchenko.Constants.PREF_LOCK_KEY_;
import static sheva.drumpadsshevchenko.Constants.PREF_RATE_US;
import static sheva.drumpadsshevchenko.Constants.PREF_RATE_US_KEY;

/**
 * Helper class to work with SharedPreferences.
 */
public final class MySharedPrefs {
    /**
     * Shared static editor, overwritten on every edit call.
     */
    static SharedPreferences.Editor editor;

    private MySharedPrefs(){}
    // method for reading from the lock SharePreferences
    public static final boolean loadLockSharedPrefs(Context context, int position) {
        // Opens a separate preferences file per position rather than one shared file.
        SharedPreferences lockPrefs = context.getSharedPreferences(PREF_LOCK_ + position,
                Context.MODE_PRIVATE);
        // PREF_LOCK_ + position - name of SharedPreferences
        // PREF_LOCK_KEY_ + position - key
        // default value: locked for all btns starting from FIRST_OPENED_BTNS
        return lockPrefs.getBoolean(PREF_LOCK_KEY_ + position,
                position >= FIRST_OPENED_BTNS);
    }
    //method for reading from the RateApp SharePreferences
    public static final boolean loadRateAppSharedPrefs(Context context) {
        SharedPreferences ratePrefs = context.getSharedPreferences(PREF_RATE_US,
                Context.MODE_PRIVATE);
        // PREF_RATE_US  - name of SharedPreferences
        // PREF_RATE_US_KEY - key
        // the third arg: default value - true
        return ratePrefs.getBoolean(PREF_RATE_US_KEY, true);
    }

    // method for editing the value in SharedPreference
    public static final void editBooleanSharedPrefs(Context context, String nameOfPref,
                                                    String keyPref, boolean value) {
        editor = context.getSharedPreferences(nameOfPref, Context.MODE_PRIVATE).edit();
        editor.putBoolean(keyPref, value);
        // apply writes asynchronously, but later reads in this process already see the new value.
        editor.apply();
    }

}
