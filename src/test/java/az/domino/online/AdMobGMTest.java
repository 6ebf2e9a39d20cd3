package az.domino.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.yoyogames.runner.RunnerJNILib;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each job through AdMobGM as the runner joins it: the runner's activity first, then the extension. */
@RunWith(RobolectricTestRunner.class)
public class AdMobGMTest {

    private static final String AD_UNIT = "ca-app-pub-1234567890123456/1111111111";
    /**
     * Lacks the slash and second digit group, so AdRequest.serves rejects it and each load fails.
     */
    private static final String MALFORMED_AD_UNIT = "ca-app-pub-1234567890123456";

    private AdMobGM gm;

    @Before
    public void startRunner() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "0123456789abcdef");
        Robolectric.buildActivity(RunnerActivity.class).setup();
        gm = new AdMobGM();
        // Drains events from setup and construction, so each test's first events() sees only its
        // own calls.
        RunnerJNILib.takeEvents();
    }

    /** Runs what AdMobGM posted, then returns the game's new events as "event" or "event=value". */
    private List<String> events() {
        // Without idling, work the extension posted through the handler has not run and its events
        // are not yet queued.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> events = new ArrayList<>();
        for (RunnerJNILib.Event event : RunnerJNILib.takeEvents()) {
            // Any event with another code or type fails the test rather than being filtered out.
            assertEquals(70, event.code);
            assertEquals("AdMob", event.map.get("type"));
            Object value = event.map.get("value");
            // A success value of 1.0 gives "RewardedAd_Load=1.0", since the value is appended as
            // the stored Double.
            events.add(event.map.get("event") + (value == null ? "" : "=" + value));
        }
        return events;
    }

    @Test
    public void initializeSendsItsEvent() {
        gm.Admob_initialize();
        assertEquals(List.of("initialize"), events());
    }

    @Test
    public void testDeviceIdIsTheUppercaseMd5OfAndroidIdInLaterRequests() {
        gm.Admob_setTestDeviceId();
        gm.Admob_RewardedVideoAd_Init(AD_UNIT);
        gm.Admob_RewardedVideoAd_Load();
        // Runs the posted load so the rewarded ad holds its last request before it is read.
        events();
        assertEquals(List.of("4032AF8D61035123906E58E067140CC5"),
                gm.rewardedAd.getLastRequest().getTestDeviceIds());
    }

    @Test
    public void bannerIsCreatedMovedHiddenShownReplacedAndRemovedInTheAdLayout() {
        // Banners are expected as children of this layout in the activity's main content.
        ViewGroup layout = RunnerActivity.CurrentActivity.findViewById(R.id.ad);
        gm.Admob_Banner_init(AD_UNIT);
        gm.Admob_Banner_create(0, 10, 20);
        assertEquals(List.of("Banner_onAdLoaded"), events());
        assertEquals(1, layout.getChildCount());
        View banner = layout.getChildAt(0);
        assertEquals(10, ((AbsoluteLayout.LayoutParams) banner.getLayoutParams()).x);

        gm.Admob_Banner_move(30, 40);
        gm.Admob_Banner_hide();
        events();
        AbsoluteLayout.LayoutParams moved = (AbsoluteLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(30, moved.x);
        assertEquals(40, moved.y);
        assertEquals(View.GONE, banner.getVisibility());
        gm.Admob_Banner_show();
        events();
        assertEquals(View.VISIBLE, banner.getVisibility());

        // A second create keeps one child but a new view, so the old banner is replaced, not added
        // to.
        gm.Admob_Banner_create(1, 0, 0);
        assertEquals(List.of("Banner_onAdLoaded"), events());
        assertEquals(1, layout.getChildCount());
        assertNotSame(banner, layout.getChildAt(0));

        gm.Admob_Banner_remove();
        events();
        assertEquals(0, layout.getChildCount());
    }

    @Test
    public void interstitialLoadsReportsLoadedAndShows() {
        gm.Admob_Interstitial_Init(AD_UNIT);
        gm.Admob_Interstitial_Load();
        assertEquals(List.of("Interstitial_onAdLoaded"), events());
        // isLoaded answers with the previous check and posts a new one.
        assertEquals(0, gm.Admob_Interstitial_isLoaded(), 0);
        events();
        // Idling ran the check posted by the previous call, so the loaded state now reads 1.
        assertEquals(1, gm.Admob_Interstitial_isLoaded(), 0);
        gm.Admob_Interstitial_Show();
        assertEquals(List.of("Interstitial_onAdOpened", "Interstitial_onAdClosed"), events());
    }

    @Test
    public void rewardedAdLoadsShowsRewardsAndIsNotShownTwice() {
        gm.Admob_RewardedVideoAd_Init(AD_UNIT);
        gm.Admob_RewardedVideoAd_Load();
        assertEquals(List.of("RewardedAd_Load=1.0"), events());
        assertEquals(1, gm.Admob_RewardedVideoAd_isLoaded(), 0);
        gm.Admob_RewardedVideoAd_Show();
        assertEquals(List.of("RewardedAd_Opened", "RewardedAd_UserEarnedReward", "RewardedAd_Closed"), events());
        assertEquals(0, gm.Admob_RewardedVideoAd_isLoaded(), 0);
        gm.Admob_RewardedVideoAd_Show();
        assertEquals(List.of("RewardedAd_FailedToShow"), events());
    }

    @Test
    public void coppaSetsTheChildDirectedTag() {
        gm.Admob_COPPA_set(1);
        assertEquals(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE,
                MobileAds.getRequestConfiguration().getTagForChildDirectedTreatment());
        gm.Admob_COPPA_set(0);
        assertEquals(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE,
                MobileAds.getRequestConfiguration().getTagForChildDirectedTreatment());
    }

    @Test
    public void interstitialCallsBeforeInitAndRewardedShowBeforeLoadDoNothing() {
        gm.Admob_Interstitial_Load();
        gm.Admob_Interstitial_Show();
        assertEquals(0, gm.Admob_Interstitial_isLoaded(), 0);
        gm.Admob_RewardedVideoAd_Show();
        // The empty list also shows that nothing was posted that later sends an event.
        assertEquals(List.of(), events());
    }

    @Test
    public void malformedAdUnitIdGivesTheFailureEvents() {
        gm.Admob_Banner_init(MALFORMED_AD_UNIT);
        gm.Admob_Banner_create(0, 0, 0);
        gm.Admob_Interstitial_Init(MALFORMED_AD_UNIT);
        gm.Admob_Interstitial_Load();
        gm.Admob_RewardedVideoAd_Init(MALFORMED_AD_UNIT);
        gm.Admob_RewardedVideoAd_Load();
        // Events arrive in call order; the failed rewarded load carries value 0.0 rather than a
        // separate failure event.
        assertEquals(List.of("Banner_onAdFailedToLoad", "Interstitial_onAdFailedToLoad", "RewardedAd_Load=0.0"),
                events());
        assertEquals(0, gm.Admob_RewardedVideoAd_isLoaded(), 0);
    }

    @Test
    public void consentIsRequestedLoadedShownAndReset() {
        gm.AdMob_Consent_reset(); // the app's consent state outlives a test
        gm.AdMob_Consent_requestInfoUpdate(1);
        assertEquals(List.of("Consent_requestInfoUpdate"), events());
        assertEquals(2, gm.AdMob_Consent_getStatus(), 0);
        assertEquals(1, gm.AdMob_Consent_isFormAvailable(), 0);
        gm.AdMob_Consent_load();
        assertEquals(List.of("Consent_load"), events());
        gm.AdMob_Consent_show();
        assertEquals(List.of("Consent_show"), events());
        assertEquals(3, gm.AdMob_Consent_getStatus(), 0);
        assertEquals(1, gm.AdMob_Consent_getType(), 0);
        gm.AdMob_Consent_reset();
        assertEquals(0, gm.AdMob_Consent_getStatus(), 0);
    }

    @Test
    public void consentWithoutDebugIsNotRequiredAndHasNoFormToLoad() {
        gm.AdMob_Consent_requestInfoUpdate(0);
        assertEquals(List.of("Consent_requestInfoUpdate"), events());
        assertEquals(1, gm.AdMob_Consent_getStatus(), 0);
        assertEquals(0, gm.AdMob_Consent_isFormAvailable(), 0);
        gm.AdMob_Consent_load();
        assertEquals(List.of("Consent_load_failure"), events());
    }
}
