/*
 * Connects the game runtime to the Google Mobile Ads SDK and the User Messaging Platform consent
 * SDK, exposing banner, interstitial, rewarded ad and consent operations as methods that take and
 * return doubles and strings. Work that touches views or ads is posted to
 * RunnerActivity.ViewHandler. SDK callbacks report back by building a map with "type" set to
 * "AdMob" and an "event" name, then passing it to RunnerJNILib.CreateAsynEventWithDSMap with
 * EVENT_OTHER_SOCIAL. Instance fields hold the current banner view, interstitial, rewarded ad and
 * consent objects, and the static activity set by the constructor is their shared context. Each
 * init method must run before its load or show counterpart, and every ad request is built by
 * AdMob_AdRequest.
 */
package az.domino.online;

import android.app.Activity;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.yoyogames.runner.RunnerJNILib;

import java.security.MessageDigest;
import java.util.Map;

/**
 * Overrides RunnerSocial's four lifecycle hooks with empty bodies. All other state lives in the
 * fields below.
 */
public class AdMobGM extends RunnerSocial {

    public AdMobGM(){
        // Every SDK call below uses this activity as its context. The field is static, so
        // constructing another instance overwrites it for all instances.
        AdMobGM.activity = RunnerActivity.CurrentActivity;
    }

    /**
     * Every callback map in the class is sent with this one event code.
     */
    private static final int EVENT_OTHER_SOCIAL = 70;
    public static Activity activity;
    public String testDeviceID;
    /**
     * Set by Admob_setTestDeviceId and never cleared. While it is true, each request built by
     * AdMob_AdRequest names this device's hashed ID as a test device.
     */
    public boolean testID_on = false;
    private AdView adView = null;
    private InterstitialAd mInterstitialAd;
    /**
     * Kept as a double, 0 or 1, so it can be returned to the runtime unchanged. It is written only
     * inside the runnable posted by Admob_Interstitial_isLoaded.
     */
    private double Interstitial_isLoaded = 0;
    public RewardedAd rewardedAd = null;
    /**
     * Set to 1 by a successful rewarded load. It is set to 0 by a failed load, by the start of a
     * new load and by a show.
     */
    public double rewardedAD_loaded = 0;
    public String rewardedAdID = null;
    public String bannerID;

    public void Admob_initialize(){

        // Initialization runs on the UI thread, so this method returns before it finishes.
        // Completion is reported only through the "initialize" event.
        RunnerActivity.ViewHandler.post( new Runnable() {
            public void run() {
                try{
                    MobileAds.initialize(activity, new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus status) {

                            // Logs each adapter's description and latency under the "yoyo" tag.
                            // The logging does not change the event sent afterwards.
                            Map<String, AdapterStatus> statusMap = status.getAdapterStatusMap();
                            for (String adapterClass : statusMap.keySet()) {
                                AdapterStatus adapterStatus = statusMap.get(adapterClass);
                                Log.d("yoyo", String.format(
                                        "Adapter name: %s, Description: %s, Latency: %d",
                                        adapterClass, adapterStatus.getDescription(), adapterStatus.getLatency()));
                            }

                            // The "initialize" event is sent once logging ends, whatever state
                            // each individual adapter reports.
                            int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
                            RunnerJNILib.DsMapAddString(dsMapIndex, "type", "AdMob");
                            RunnerJNILib.DsMapAddString(dsMapIndex, "event", "initialize");
                            RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
                        }
                    });

                } catch(Exception ex){
                    // The completion listener runs later, outside this try. Only exceptions thrown
                    // synchronously while the initialize call is being made are caught and logged
                    // here.
                    Log.i("yoyo", "Admob Init Error: " + ex.toString());
                    Log.i("yoyo", ex.toString());
                }
            }
        });
    }

    public void Admob_setTestDeviceId(){
        testID_on = true;
    }

    /**
     * No view is created or loaded here. A new ID only affects banners created by later calls to
     * Admob_Banner_create.
     */
    public void Admob_Banner_init(String banner_id) {
        //Pass in the Banner ID so it can be used when creating the banner when the Admob_Banner_create function is called.
        bannerID = banner_id;
    }

    /**
     * Each call replaces any existing banner, so at most one banner exists at a time. The old view
     * is removed from the layout and destroyed before a new AdView is built.
     */
    public void Admob_Banner_create(double adSize, double xPos, double yPos){

        RunnerActivity.ViewHandler.post( new Runnable() {
            public void run() {

                // The container is found by the R.id.ad view ID and cast to AbsoluteLayout. If it
                // is absent, the banner is still built but never attached or loaded.
                ViewGroup layout = ((AbsoluteLayout)RunnerActivity.CurrentActivity.findViewById(R.id.ad));

                if (adView != null){
                    if (layout != null){
                        // the app already has an ad view layed out
                        layout.removeView(adView);
                    }
                    // The old view is destroyed and cleared even when the container is missing, so
                    // it is never reused.
                    adView.destroy();
                    adView = null;
                }

                adView = new AdView(activity);

                // Set an AdListener for the AdView.
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {

                        // Reports a successful banner load with no size or position data in the
                        // map.
                        int dsMapIndex = RunnerJNILib.jCreateDsMap( null, null, null );
                        RunnerJNILib.DsMapAddString( dsMapIndex, "type", "AdMob" );
                        RunnerJNILib.DsMapAddString( dsMapIndex, "event", "Banner_onAdLoaded" );
                        RunnerJNILib.CreateAsynEventWithDSMap( dsMapIndex, EVENT_OTHER_SOCIAL );

                        // Setting GONE and then VISIBLE leaves the banner visible after each load,
                        // even if Admob_Banner_hide ran before the ad arrived.
                        adView.setVisibility(View.GONE);
                        adView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {

                        // The errorCode is not forwarded, so the game sees only that the load
                        // failed.
                        int dsMapIndex = RunnerJNILib.jCreateDsMap( null, null, null );
                        RunnerJNILib.DsMapAddString( dsMapIndex, "type", "AdMob" );
                        RunnerJNILib.DsMapAddString( dsMapIndex, "event", "Banner_onAdFailedToLoad" );
                        RunnerJNILib.CreateAsynEventWithDSMap( dsMapIndex, EVENT_OTHER_SOCIAL );
                    }
                });

                // The cast truncates toward zero, so 2.9 becomes 2 and selects MEDIUM_RECTANGLE.
                // Values outside 0 to 5 match no case and leave the size unset.
                int size = (int) adSize;

                switch (size){
                    case 0: //BANNER - 320x50
                        adView.setAdSize(AdSize.BANNER);
                        break;
                    case 1: //LARGE_BANNER - 320x100
                        adView.setAdSize(AdSize.LARGE_BANNER);
                        break;
                    case 2: //MEDIUM_RECTANGLE - 300x250
                        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                        break;
                    case 3: //FULL_BANNER - 468x60
                        adView.setAdSize(AdSize.FULL_BANNER);
                        break;
                    case 4: //LEADERBOARD - 728x90
                        adView.setAdSize(AdSize.LEADERBOARD);
                        break;
                    case 5: //SMART_BANNER - Device Dependant
                        adView.setAdSize(AdSize.SMART_BANNER);
                        break;
                }

                // bannerID is still null here if Admob_Banner_init was never called.
                adView.setAdUnitId(bannerID);

                // Coordinates are truncated to whole pixels of the AbsoluteLayout. For example,
                // xPos 10.7 and yPos 99.2 place the banner at 10, 99.
                AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, (int)xPos, (int)yPos);
                adView.setLayoutParams(layoutParams);

                adView.requestLayout();

                adView.setVisibility(View.VISIBLE);

                if (layout != null) {
                    layout.addView(adView);
                    // The load starts only after the view is attached, and only when the container
                    // exists.
                    adView.loadAd(AdMob_AdRequest());
                }
            }
        });
    }

    public void Admob_Banner_move(final double x, final double y){

        // The check runs on the caller's thread. If no banner exists at that moment, nothing is
        // posted. Moving replaces only the layout params and does not reload the ad.
        if (adView != null){
            RunnerActivity.ViewHandler.post( new Runnable() {
                public void run() {
                    AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, (int) x, (int) y);
                    adView.setLayoutParams(lp);
                }
            });
        }
    }

    public void Admob_Banner_show(){

        RunnerActivity.ViewHandler.post( new Runnable() {
            public void run() {
                if (adView != null) {
                    // The view keeps its loaded ad while hidden, so showing it again needs no new
                    // request.
                    adView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void Admob_Banner_hide(){

        RunnerActivity.ViewHandler.post( new Runnable() {
            public void run() {
                if (adView != null) {
                    // GONE rather than INVISIBLE, so the hidden banner takes no space in the
                    // layout.
                    adView.setVisibility(View.GONE);
                }
            }
        });
    }

    public void Admob_Banner_remove(){

        RunnerActivity.ViewHandler.post( new Runnable() {
            public void run() {

                ViewGroup layout = ((AbsoluteLayout)RunnerActivity.CurrentActivity.findViewById(R.id.ad));

                // Removal needs both a banner and the container. Afterwards adView is null, so
                // move, show and hide do nothing until the next create.
                if (adView != null && layout != null) {

                    layout.removeView(adView);
                    adView.destroy();
                    adView = null;

                }
            }
        });
    }

    public void Admob_Interstitial_Init(String adUnitId){

        // Built directly on the calling thread, not through ViewHandler. Calling this again
        // replaces the previous interstitial and its listener.
        mInterstitialAd = new InterstitialAd(activity);
        mInterstitialAd.setAdUnitId(adUnitId);

        // Set an AdListener
        mInterstitialAd.setAdListener(new AdListener() {
            // Each listener method below forwards exactly one event, with no extra fields. The
            // failure's errorCode is not included.
            @Override
            public void onAdLoaded() {

                int dsMapIndex = RunnerJNILib.jCreateDsMap( null, null, null );
                RunnerJNILib.DsMapAddString( dsMapIndex, "type", "AdMob" );
                RunnerJNILib.DsMapAddString( dsMapIndex, "event", "Interstitial_onAdLoaded" );
                RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

                int dsMapIndex = RunnerJNILib.jCreateDsMap( null, null, null );
                RunnerJNILib.DsMapAddString( dsMapIndex, "type", "AdMob" );
                RunnerJNILib.DsMapAddString( dsMapIndex, "event", "Interstitial_onAdFailedToLoad" );
                RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
            }

            @Override
            public void onAdOpened() {

                int dsMapIndex = RunnerJNILib.jCreateDsMap( null, null, null );
                RunnerJNILib.DsMapAddString( dsMapIndex, "type", "AdMob" );
                RunnerJNILib.DsMapAddString( dsMapIndex, "event", "Interstitial_onAdOpened" );
                RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
            }

            @Override
            public void onAdLeftApplication() {

                int dsMapIndex = RunnerJNILib.jCreateDsMap( null, null, null );
                RunnerJNILib.DsMapAddString( dsMapIndex, "type", "AdMob" );
                RunnerJNILib.DsMapAddString( dsMapIndex, "event", "Interstitial_onAdLeftApplication" );
                RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
            }

            @Override
            public void onAdClosed() {

                int dsMapIndex = RunnerJNILib.jCreateDsMap( null, null, null );
                RunnerJNILib.DsMapAddString( dsMapIndex, "type", "AdMob" );
                RunnerJNILib.DsMapAddString( dsMapIndex, "event", "Interstitial_onAdClosed" );
                RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
            }
        });

    }

    public void Admob_Interstitial_Load(){
        // Does nothing until Admob_Interstitial_Init has run. The load result arrives later as
        // Interstitial_onAdLoaded or Interstitial_onAdFailedToLoad.
        if (mInterstitialAd == null){
            return;
        }

        RunnerActivity.ViewHandler.post( new Runnable() {
            public void run() {
                Log.i("yoyo", "Ostrel -----> Admob_Interstitial_Load");

                mInterstitialAd.loadAd(AdMob_AdRequest());
            }
        });
    }

    public void Admob_Interstitial_Show(){
        if (mInterstitialAd == null){
            return;
        }

        RunnerActivity.ViewHandler.post( new Runnable() {
            public void run() {

                // If the interstitial is not loaded when the runnable runs, show is skipped
                // silently and no event is sent.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });

    }

    public double Admob_Interstitial_isLoaded(){
        // Returns 0 before Init. Example: the first call after a successful load returns 0 and
        // queues a refresh that sets the flag to 1, so a later call returns 1.
        if (mInterstitialAd == null){
            return 0;
        }

        // The flag is refreshed on the UI thread; the value returned here is from the previous check.
        RunnerActivity.ViewHandler.post( new Runnable() {
            public void run() {
                if (mInterstitialAd.isLoaded()){
                    Interstitial_isLoaded = 1;
                } else {
                    Interstitial_isLoaded = 0;
                }
            }
        });

        return  Interstitial_isLoaded;
    }

    public void Admob_RewardedVideoAd_Init(String adUnitId){

        // Only stores the unit ID. Admob_RewardedVideoAd_Load reads it each time it builds a new
        // ad.
        rewardedAdID = adUnitId;

    }

    public void Admob_RewardedVideoAd_Load(){

        // A new RewardedAd is built on the calling thread for every load, replacing the previous
        // one. The flag is reset to 0 before the posted load runs.
        rewardedAd = new RewardedAd(activity, rewardedAdID);
        rewardedAD_loaded = 0;
        RunnerActivity.ViewHandler.post( new Runnable() {
            public void run() {
                RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
                    @Override
                    public void onRewardedAdLoaded() {

                        rewardedAD_loaded = 1;

                        int dsMapIndex = RunnerJNILib.jCreateDsMap( null, null, null );
                        RunnerJNILib.DsMapAddString( dsMapIndex, "type", "AdMob" );
                        RunnerJNILib.DsMapAddString( dsMapIndex, "event", "RewardedAd_Load" );
                        // Both load outcomes use the event name "RewardedAd_Load". The "value"
                        // field tells them apart: 1 means loaded, 0 means failed.
                        RunnerJNILib.DsMapAddDouble( dsMapIndex, "value", 1);

                        RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
                    }
                    @Override
                    public void onRewardedAdFailedToLoad(LoadAdError adError) {

                        rewardedAD_loaded = 0;

                        int dsMapIndex = RunnerJNILib.jCreateDsMap( null, null, null );
                        RunnerJNILib.DsMapAddString( dsMapIndex, "type", "AdMob" );
                        RunnerJNILib.DsMapAddString( dsMapIndex, "event", "RewardedAd_Load" );
                        RunnerJNILib.DsMapAddDouble( dsMapIndex, "value", 0);

                        RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
                    }
                };

                // The request comes from AdMob_AdRequest, so test-device mode applies to rewarded
                // ads as well.
                rewardedAd.loadAd(AdMob_AdRequest(), adLoadCallback);
            }
        });

    }

    public void Admob_RewardedVideoAd_Show(){
        // Does nothing if Load was never called. An ad that is not loaded when the runnable runs
        // is skipped without any event.
        if (rewardedAd == null) {
            return;
        }

        RunnerActivity.ViewHandler.post( new Runnable() {
            public void run() {
                if (rewardedAd.isLoaded()) {

                    // Each callback forwards a single event. onUserEarnedReward does not pass the
                    // reward's type or amount into the map.
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {

                            // Ad opened.

                            int dsMapIndex = RunnerJNILib.jCreateDsMap( null, null, null );
                            RunnerJNILib.DsMapAddString( dsMapIndex, "type", "AdMob" );
                            RunnerJNILib.DsMapAddString( dsMapIndex, "event", "RewardedAd_Opened" );

                            RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
                        }

                        @Override
                        public void onRewardedAdClosed() {

                            int dsMapIndex = RunnerJNILib.jCreateDsMap( null, null, null );
                            RunnerJNILib.DsMapAddString( dsMapIndex, "type", "AdMob" );
                            RunnerJNILib.DsMapAddString( dsMapIndex, "event", "RewardedAd_Closed" );

                            RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
                        }

                        @Override
                        public void onUserEarnedReward(RewardItem reward) {
                            // User earned reward.

                            int dsMapIndex = RunnerJNILib.jCreateDsMap( null, null, null );
                            RunnerJNILib.DsMapAddString( dsMapIndex, "type", "AdMob" );
                            RunnerJNILib.DsMapAddString( dsMapIndex, "event", "RewardedAd_UserEarnedReward" );

                            RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
                        }

                        @Override
                        public void onRewardedAdFailedToShow(AdError adError) {

                            int dsMapIndex = RunnerJNILib.jCreateDsMap( null, null, null );
                            RunnerJNILib.DsMapAddString( dsMapIndex, "type", "AdMob" );
                            RunnerJNILib.DsMapAddString( dsMapIndex, "event", "RewardedAd_FailedToShow" );

                            RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
                        }
                    };

                    // A rewarded ad is shown once, so the game must load another before the next show.
                    rewardedAD_loaded = 0;
                    rewardedAd.show(activity, adCallback);
                }
            }
        });
    }

    /**
     * This is the flag set by the load callbacks and cleared on show; it is not checked against the
     * ad itself.
     */
    public double Admob_RewardedVideoAd_isLoaded(){

        // Reads the field directly without posting to the UI thread. The value is always 0 or 1,
        // as set by the load callbacks, a new load or a show.
        return rewardedAD_loaded;
    }


    /**
     * Values above 0.5 tag requests as child-directed, so 1 gives TRUE while 0 or 0.5 gives FALSE.
     * The setting is applied through MobileAds.setRequestConfiguration for requests made
     * afterwards.
     */
    public void Admob_COPPA_set(double value){

        RequestConfiguration.Builder builder = new RequestConfiguration.Builder();

        if (value > 0.5) {
            builder.setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE);
        } else {
            builder.setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE);
        }

        MobileAds.setRequestConfiguration(builder.build());
    }

    /**
     * Shared by banner, interstitial and rewarded loads, so the test-device setting affects all
     * three.
     */
    private AdRequest AdMob_AdRequest(){

        AdRequest.Builder builder = new AdRequest.Builder();

        if (testID_on){
            // getDeviceID is recomputed for every request rather than cached.
            builder.addTestDevice(getDeviceID());
        }

        return builder.build();
    }

    /**
     * These lifecycle overrides do nothing, so the banner is not paused or resumed along with the
     * activity.
     */
    @Override
    public void onResume() {
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {

    }

    public String getDeviceID() {

        // ANDROID_ID is read from Settings.Secure through the activity's content resolver. Its MD5
        // is returned as 32 uppercase hex digits.
        String androidID = Settings.Secure.getString(activity.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        return MD5(androidID).toUpperCase();
    }

    /**
     * Returns 32 lowercase hex digits, two for each of the 16 digest bytes. Any exception,
     * including an unsupported charset, makes it return null.
     */
    public String MD5(String s) {

        try {

            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] messageDigest = digest.digest(s.getBytes("UTF-8"));

            StringBuffer md5Buffer = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++){
                // the 0x100 bit keeps a leading zero, so each byte gives two hex digits
                md5Buffer.append(Integer.toHexString(messageDigest[i] & 0xFF | 0x100).substring(1,3));
            }

            return md5Buffer.toString();

        } catch (Exception e) {
            return null;
        }
    }

    //AdMob GDPR Consent SDK

    /** Consent information for the user. */
    public ConsentInformation consentInformation;

    /** A form that loads and presents if necessary. */
    public ConsentForm consentForm;

    public void AdMob_Consent_requestInfoUpdate(double dDebug){

        boolean bDebug = false;

        // Any value above 0.5 turns debug mode on, so 1 enables it and 0 leaves it off.
        if (dDebug > 0.5){
            bDebug = true;
        } else {
            bDebug = false;
        }

        ConsentRequestParameters.Builder paramsBuilder = new ConsentRequestParameters.Builder();

        ConsentRequestParameters params;

        if (bDebug) {

            // Debug mode forces the EEA geography and registers this device's hashed ID, so the
            // consent flow can be exercised from any location.
            ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(activity)
                    .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                    .addTestDeviceHashedId(getDeviceID())
                    .build();

            // Add the debug settings.
            paramsBuilder.setConsentDebugSettings(debugSettings);
            params = paramsBuilder.build();
        } else {
            params = paramsBuilder.build();
        }


        // This is the only place consentInformation is assigned. AdMob_Consent_getStatus, getType
        // and isFormAvailable all need this method to have run first.
        consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {

                    @Override
                    public void onConsentInfoUpdateSuccess() {

                        // The update result arrives only through these events:
                        // Consent_requestInfoUpdate on success, or
                        // Consent_requestInfoUpdate_failure on failure.
                        int dsMapIndex = RunnerJNILib.jCreateDsMap( null, null, null );
                        RunnerJNILib.DsMapAddString( dsMapIndex, "type", "AdMob" );
                        RunnerJNILib.DsMapAddString( dsMapIndex, "event", "Consent_requestInfoUpdate" );
                        RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {

                    @Override
                    public void onConsentInfoUpdateFailure(FormError formError) {

                        int dsMapIndex = RunnerJNILib.jCreateDsMap( null, null, null );
                        RunnerJNILib.DsMapAddString( dsMapIndex, "type", "AdMob" );
                        RunnerJNILib.DsMapAddString( dsMapIndex, "event", "Consent_requestInfoUpdate_failure" );
                        RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
                        // The error message is logged only. The failure event sent to the game
                        // carries no detail.
                        Log.i("yoyo", "Consent_requestInfoUpdate_failure: " + formError.getMessage());
                    }
                });
    }

    public double AdMob_Consent_getStatus(){
        // Returns the UMP consent status integer widened to double. The codes are those defined by
        // ConsentInformation.ConsentStatus.
        return consentInformation.getConsentStatus();
    }

    public double AdMob_Consent_getType(){
        return consentInformation.getConsentType();
    }

    public double AdMob_Consent_isFormAvailable(){
        double form_available = 0;
        // Converts the SDK's boolean to 1 or 0 for the runtime.
        if (consentInformation.isConsentFormAvailable()){
            form_available = 1;
        }
        return form_available;
    }

    public void AdMob_Consent_load(){
        // The form is loaded on the UI thread. The result is reported as Consent_load or
        // Consent_load_failure.
        RunnerActivity.ViewHandler.post( new Runnable() {
            public void run() {

                // Loads a consent form. Must be called on the main thread.
                UserMessagingPlatform.loadConsentForm(
                        activity,
                        new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                            @Override
                            public void onConsentFormLoadSuccess(ConsentForm loadedConsentForm) {
                                // Stored for AdMob_Consent_show. A later successful load replaces
                                // it.
                                consentForm = loadedConsentForm;

                                int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
                                RunnerJNILib.DsMapAddString(dsMapIndex, "type", "AdMob");
                                RunnerJNILib.DsMapAddString(dsMapIndex, "event", "Consent_load");
                                RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
                            }
                        },
                        new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                            @Override
                            public void onConsentFormLoadFailure(FormError formError) {

                                int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
                                RunnerJNILib.DsMapAddString(dsMapIndex, "type", "AdMob");
                                RunnerJNILib.DsMapAddString(dsMapIndex, "event", "Consent_load_failure");
                                RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
                                Log.i("yoyo", "Consent_load_failure: " + formError.getMessage());
                            }
                        });
            }
        });

    }

    public void AdMob_Consent_show(){

        // Shows the form kept by the last successful AdMob_Consent_load, so that load must have
        // succeeded first.
        RunnerActivity.ViewHandler.post( new Runnable() {
            public void run() {

                consentForm.show(
                        activity,
                        new ConsentForm.OnConsentFormDismissedListener() {
                            @Override
                            public void onConsentFormDismissed(FormError formError) {

                                // Consent_show is sent on every dismissal, whether or not an error
                                // occurred. The error itself is only logged.
                                int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
                                RunnerJNILib.DsMapAddString(dsMapIndex, "type", "AdMob");
                                RunnerJNILib.DsMapAddString(dsMapIndex, "event", "Consent_show");
                                RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
                                // formError is null when the form was dismissed without error
                                if (formError != null) {
                                    Log.i("yoyo", "Consent_show_failure: " + formError.getMessage());
                                }
                            }
                        });
            }
        });

    }

    public void AdMob_Consent_reset(){
        // Fetches consent information again instead of using the consentInformation field, so the
        // reset does not depend on a prior info update. It runs on the calling thread.
        UserMessagingPlatform.getConsentInformation(activity).reset();
    }
}
