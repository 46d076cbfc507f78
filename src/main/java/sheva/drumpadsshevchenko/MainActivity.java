package sheva.drumpadsshevchenko;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.ArrayList;
import java.util.List;

import static sheva.drumpadsshevchenko.Constants.GPLAY_URL;
import static sheva.drumpadsshevchenko.Constants.PREF_LOCK_;
import static sheva.drumpadsshevchenko.Constants.PREF_LOCK_KEY_;
import static sheva.drumpadsshevchenko.Constants.PREF_RATE_US;
import static sheva.drumpadsshevchenko.Constants.PREF_RATE_US_KEY;
import static sheva.drumpadsshevchenko.Constants.RATE_BTN;

/**
 * Shows a 4x3 grid of pads. Locked pads open through a rewarded video, or an interstitial when
 * that fails, and pad 0 doubles as the rate-app button.
 */
public class MainActivity extends AppCompatActivity implements RewardedVideoAdListener, View.OnClickListener {
    private final String LOG_TAG = getClass().getSimpleName();
    //List for all locks and btns (ImageViews) of the application
    List<ImageView> locks = new ArrayList<>(12);
    /**
     * List order must match the lock list and the sound order: index i is the same pad in all of
     * them and in the preference names.
     */
    List<ImageView> btns = new ArrayList<>(12);
    //List with all resources ID for all sounds
    List<Integer> sounds = new ArrayList<>();
    //List with loaded in sound pool sounds Ids
    List<Integer> soundIds = new ArrayList<>();
    //List with all streams
    List<Integer> streams = new ArrayList<>();
    private InterstitialAd mInterstitialAd; // Variable for Interstitial Ad
    private ProgressDialog progressDialog; // Progress dialog for showing the loading of the Reward Video
    private ConnectivityManager connMgr; // check Internet connection
    private NetworkInfo networkInfo; // information about network connection for this application
    private RewardedVideoAd mRewardedVideoAd; // variable for Reward Video
    /**
     * Set when a locked pad is tapped while online, so an ad that finishes loading later is shown
     * only in answer to a tap.
     */
    private boolean itemClicked = false; //boolean flag to check if any btn was clicked and show Reward Video if need
    /**
     * Also used as the preference suffix when a reward or closed interstitial unlocks the pad.
     */
    private int clickedItemPos = 0; // position of the clicked btn in the List
    SoundPool soundPool = null; // SoundPool object for holding pool of sounds
    //BindView with all btns in the application
    @BindView(R.id.btnOneOne) ImageView btnOneOne;
    @BindView(R.id.btnOneTwo) ImageView btnOneTwo;
    @BindView(R.id.btnOneThree) ImageView btnOneThree;
    @BindView(R.id.btnTwoOne) ImageView btnTwoOne;
    @BindView(R.id.btnTwoTwo) ImageView btnTwoTwo;
    @BindView(R.id.btnTwoThree) ImageView btnTwoThree;
    @BindView(R.id.btnThreeOne) ImageView btnThreeOne;
    @BindView(R.id.btnThreeTwo) ImageView btnThreeTwo;
    @BindView(R.id.btnThreeThree) ImageView btnThreeThree;
    @BindView(R.id.btnFourOne) ImageView btnFourOne;
    @BindView(R.id.btnFourTwo) ImageView btnFourTwo;
    @BindView(R.id.btnFourThree) ImageView btnFourThree;
    //BindView for the banner AdViews
    @BindView(R.id.adView) AdView adView;
    @BindView(R.id.adView2) AdView adView2;
    //BindView with all ImageViews of the locks
    @BindView( R.id.lockOneOne) ImageView lockOneOne;
    @BindView(R.id.lockOneTwo) ImageView lockOneTwo;
    @BindView(R.id.lockOneThree) ImageView lockOneThree;
    @BindView(R.id.lockTwoOne) ImageView lockTwoOne;
    @BindView(R.id.lockTwoTwo) ImageView lockTwoTwo;
    @BindView(R.id.lockTwoThree) ImageView lockTwoThree;
    @BindView(R.id.lockThreeOne) ImageView lockThreeOne;
    @BindView(R.id.lockThreeTwo) ImageView lockThreeTwo;
    @BindView(R.id.lockThreeThree) ImageView lockThreeThree;
    @BindView(R.id.lockFourOne) ImageView lockFourOne;
    @BindView(R.id.lockFourTwo) ImageView lockFourTwo;
    @BindView(R.id.lockFourThree) ImageView lockFourThree;

    /******************************************************
     ******************************************************
     *                Life Cycle Methods
     *****************************************************
     *****************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Resource ids must be collected before loadSoundsInPool, which loads whatever is in
        // sounds at that moment.
        organizeSounds();//call method for organizing sounds id's
        loadSoundsInPool();
        // Views exist only after setContentView, so binding, list building and setLocks must come
        // after it.
        setContentView(R.layout.activity_main);
        settingUpViews();// method for binding views and settings

        // The listener is set before the first load so the loaded callback is not missed.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);// init the mRewardedVideoAd
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedAd();

        loadInterAd();

        // Must run before setLocks, which iterates the locks list this fills.
        organizeBtnsAndLocks();//method with adding views to the list
        setLocks();//method only make the locks visible or invisible depending from data in SharedPreference
    }

    @Override
    public void onResume(){
        super.onResume();
        mRewardedVideoAd.resume(this);
        // onPause releases the pool, so a new one is built here. On first start this releases the
        // one onCreate built before replacing it.
        soundPool.release();
        loadSoundsInPool(); //reload sound pool sounds
    }

    @Override
    public void onPause(){
        super.onPause();
        mRewardedVideoAd.pause(this);
        // A released SoundPool cannot play again, so the pad sounds stay silent until onResume
        // rebuilds the pool.
        stopSoundPool();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        mRewardedVideoAd.destroy(this);
        stopSoundPool();
    }

    /**
     * Stops only streams started through playSound. After release, soundPool must be replaced
     * before the next play.
     */
    private void stopSoundPool() {//if activity is paused or destroyed release the sound pool
        for (Integer stream : streams) {
            soundPool.stop(stream);
        }
        soundPool.release();
        streams.clear();
    }


    /***************************************
    *     OnRewardedVideoAdListener Methods
    ******************************************/
    @Override
    public void onRewardedVideoAdLoaded() {
        progressDialog.dismiss();

        // Loads triggered by onCreate or onResume arrive with itemClicked false, so the ad is kept
        // until a locked pad is tapped.
        if(itemClicked) {
            mRewardedVideoAd.show();
            itemClicked = false;
        }
    }

    @Override
    public void onRewarded(RewardItem reward) {
        progressDialog.dismiss();

        // Unlocks the pad that was tapped by writing false to its lock flag, then redraws all
        // locks.
        if(clickedItemPos >= 0) {
            MySharedPrefs.editBooleanSharedPrefs(this.getApplicationContext(),
                    PREF_LOCK_ + clickedItemPos, PREF_LOCK_KEY_ + clickedItemPos,false);
            setLocks();
        }
    }

    @Override
    public void onRewardedVideoAdLeftApplication() { }

    @Override
    public void onRewardedVideoAdClosed() {
        progressDialog.dismiss();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        progressDialog.dismiss();
        // Only a tapped pad falls back to the interstitial, which also unlocks the pad when closed,
        // or plays the sound when offline.
        if (itemClicked) {
            itemClicked = false;
            showInterAd();
        }
    }

    @Override
    public void onRewardedVideoAdOpened() { }

    @Override
    public void onRewardedVideoStarted() { }
    /*******************************************************
    *             OnClickListener Methods
     ******************************************************/
    // Method for checking the clicked btn in the List and handling what to do
    @Override
    public void onClick(View v) {

        // Matches by view id against the bound pads. The index found drives both the lock lookup
        // and the sound index.
        for (int i = 0 ; i < btns.size() ; i++) {
            if(v.getId() == btns.get(i).getId()) {// search for ImageView with the same id in the list
                clickedItemPos = i;// get the position of the btn in the List

                // A stored lock wins over the rate check. Pad 0 defaults to unlocked because 0 is
                // below FIRST_OPENED_BTNS.
                if (MySharedPrefs.loadLockSharedPrefs(this, i)) {//check if this btn is locked
                    showRewardedVideo();
                } else if (i == RATE_BTN && MySharedPrefs.loadRateAppSharedPrefs(this)) {// show rate dialog
                    showRateDialog(); // call method for showing rate dialog
                } else playSound(i); // if this btn was not locked or rate btn
            }

        }
    }

    private void showRateDialog() {

        new AlertDialog.Builder(this) // alert dialog for rating this app
                .setMessage(R.string.rate_massage)
                .setPositiveButton( R.string.yes, new DialogInterface.OnClickListener(){
                    public void onClick(DialogInterface dialog, int which){
                        // Clearing the rate flag hides pad 0's lock and stops the dialog from
                        // appearing again.
                        MySharedPrefs.editBooleanSharedPrefs(getApplicationContext(), PREF_RATE_US,
                             PREF_RATE_US_KEY,false);
                        setLocks();
                        // if user pressed YES
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(GPLAY_URL));
                        startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener(){
                    public void onClick(DialogInterface dialog, int which){
                        //if user pressed NO do nothing
                    }
                })
                .show();
    }

    // method for playing the sound of the btn at the given position
    private void playSound(int position) {
        // Full volume on both channels, priority 1, no loop, normal rate. The stream id is kept so
        // stopSoundPool can stop it.
        int streamId = soundPool.play(soundIds.get(position),1,1,1,0,1f);
        streams.add(streamId);
    }

    private void loadRewardedAd() {
        // Skips a new request while one ad is already loaded.
        if (!mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.loadAd(getString(R.string.ad_reward_vedio_id_test),
                    new AdRequest.Builder().build());
        }
    }

    private void loadInterAd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.ad_inter_unid_id_test));

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.i("Ads", "onAdLoaded");
                // Dismisses the same dialog the rewarded flow shows.
                progressDialog.dismiss();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.i("Ads", "onAdFailedToLoad");
            }

            @Override
            public void onAdOpened() {
                Log.i("Ads", "onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                Log.i("Ads", "onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                Log.i("Ads", "onAdClosed");

                // Closing the interstitial unlocks the tapped pad the same way a reward does.
                if (clickedItemPos >= 0) {
                    MySharedPrefs.editBooleanSharedPrefs(getApplicationContext(),
                            PREF_LOCK_ + clickedItemPos, PREF_LOCK_KEY_ + clickedItemPos, false);
                    setLocks();

                }
                // A shown interstitial is used up, so the next one is loaded for the next fallback.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * With network connection show the Interstitial if it was loaded,
     * without network connection play the sound of the clicked btn
     */

    private void showInterAd() {
        connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        networkInfo = connMgr.getActiveNetworkInfo();

        // Offline taps on a locked pad just play it, without unlocking it.
        if(networkInfo != null && networkInfo.isConnected()) { //check if we have Network connection
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                Log.d(LOG_TAG, "The interstitial wasn't loaded yet.");
            }
        } else {
            playSound(clickedItemPos);
        }
    }
    /**
     * This method will check network connection.
     * If we have network connection it shows the Rewarded Video Ad if it was loaded,
     * otherwise it loads the ad. Without network connection it plays the sound
     */

    private void showRewardedVideo() {
        connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        networkInfo = connMgr.getActiveNetworkInfo();

        if(networkInfo != null && networkInfo.isConnected()) { //check if we have Network connection
            // The dialog cannot be cancelled, so it stays until an ad callback dismisses it.
            progressDialog.show();
            itemClicked = true;

            // itemClicked was just set, so only isLoaded decides here.
            if (mRewardedVideoAd.isLoaded() && itemClicked) {
                progressDialog.dismiss();
                mRewardedVideoAd.show();
            } else {
                // If the ad is not loaded yet, onRewardedVideoAdLoaded shows it once the load
                // finishes, because itemClicked is now true.
                loadRewardedAd();
            }
        } else {//if we don't have Network connection start the sound
            playSound(clickedItemPos);
        }

    }

    /******************************************************
     ******************************************************
     *                  Helper Methods
     *****************************************************
     *****************************************************/

    private void settingUpViews() {

        // Fills every @BindView field through the generated binding. Those fields are null before
        // this call.
        ButterKnife.bind(this);// BindView initialization

        adView.loadAd(new AdRequest.Builder().build());
        adView2.loadAd(new AdRequest.Builder().build());

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        // Prevents the user from dismissing the dialog while an ad is pending.
        progressDialog.setCancelable(false);

    }
    // method for adding all views to the lists
    private void organizeBtnsAndLocks() {

        btns.add(btnOneOne);
        btns.add(btnOneTwo);
        btns.add(btnOneThree);
        btns.add(btnTwoOne);
        btns.add(btnTwoTwo);
        btns.add(btnTwoThree);
        btns.add(btnThreeOne);
        btns.add(btnThreeTwo);
        btns.add(btnThreeThree);
        btns.add(btnFourOne);
        btns.add(btnFourTwo);
        btns.add(btnFourThree);

        for (int i = 0 ; i < btns.size(); i++) {
            btns.get(i).setOnClickListener(this);//set OnClick listener to all btns
        }

        locks.add(lockOneOne);
        locks.add(lockOneTwo);
        locks.add(lockOneThree);
        locks.add(lockTwoOne);
        locks.add(lockTwoTwo);
        locks.add(lockTwoThree);
        locks.add(lockThreeOne);
        locks.add(lockThreeTwo);
        locks.add(lockThreeThree);
        locks.add(lockFourOne);
        locks.add(lockFourTwo);
        locks.add(lockFourThree);

    }
    // method for getting all sounds from raw and storing resource id in the list of ints
    private void organizeSounds() {
        // Builds names d01_01 to d04_03, twelve ids in row-major order. A missing resource gives id
        // 0.
        for (int k = 1 ; k <= 4 ; k++) {
            for(int j = 1 ; j <= 3 ; j++) {
                 sounds.add(this.getResources().
                         getIdentifier("d0" + k + "_0" + j, "raw",
                                 getApplicationContext().getPackageName()));
                Log.v(LOG_TAG + "sounds ResId", "" + this.getResources().
                        getIdentifier("d0" + k + "_0" + j, "raw",
                                getApplicationContext().getPackageName()));
            }
        }
    }
    // Check API of device and use appropriate Constructor
    private void loadSoundsInPool() {
        // SoundPool.Builder with AudioAttributes exists only from API 21, so older devices use the
        // deprecated constructor.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();
            soundPool = new SoundPool.Builder()
                    .setAudioAttributes(audioAttributes)
                    .setMaxStreams(12)
                    .build();
        } else {
            soundPool = new SoundPool(12, AudioManager.STREAM_MUSIC,0);
        }
        //for every sound in the Sounds List buffering the sound in the SoundPool (memory)
        //and store the sound Id which will be returned from soundPool.load(...) in the separate list
        for (Integer resId : sounds) {
            // The load is asynchronous. The returned id is stored at the same index as its
            // resource, and play before loading finishes is silent.
            soundIds.add(soundPool.load(this.getApplicationContext(),resId,1));
        }

    }
    /* Method for seting the Locks depending if there are true values in the SharedPreferences or not.
       If the values in the SharedPreferences where false the lock will be deleted
       (set it visibility to Invisible) for the concrete btn */
    private void setLocks() {
        // Lock icons are only hidden (INVISIBLE), so the grid layout does not shift.
        for (int i = 0 ; i < locks.size(); i++) {
            if(i == RATE_BTN) {// check if rate us btn is to visible or not
                Log.v(LOG_TAG, "Btn #" + RATE_BTN +" is locked? "
                        + MySharedPrefs.loadRateAppSharedPrefs(this));
                locks.get(i).setVisibility(MySharedPrefs.loadRateAppSharedPrefs(this)?
                        View.VISIBLE : View.INVISIBLE);
            }else {
                locks.get(i).setVisibility(MySharedPrefs.loadLockSharedPrefs(this, i)?
                        View.VISIBLE : View.INVISIBLE);
            }
        }
    }
}
