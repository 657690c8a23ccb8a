/*
 * Drives HomeActivity and ContactDetailsActivity under Robolectric and checks the ads from
 * outside: the banner child, the remove-ads menu item, and the isAdsEnabled and isBillingReady
 * flags. Most tests first force AdActivity's static showAds by reflection, then poll with
 * TestSupport.waitUntil until the activity reaches the opposite state. Billing purchases,
 * connectivity, stored secure longs and a local Dataway server are set up before each activity is
 * built.
 */
package com.galberia;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galberia.activities.ContactDetailsActivity;
import com.galberia.activities.HomeActivity;
import com.galberia.libs.activities.AdActivity;
import com.galberia.models.Contact;
import com.galberia.models.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Set;

import dataway.DatawayServer;
import unnamed.ApiError;
import unnamed.AppPreferences;
import unnamed.PreferenceUtils;
import unnamed.PurchaseRecord;
import unnamed.ServiceResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Ads, billing, the ad-free period and analytics, through their stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsBillingTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Each test starts with area code 11 stored, as the intro leaves it once a code is chosen.
        PreferenceUtils.putString(context, R.string.pref_ddd, "11");
    }

    /**
     * The ads state is kept for the whole process; each test starts from the opposite of what it
     * expects, so that the change is seen.
     */
    private static void adsShown(boolean shown) throws Exception {
        // showAds is private and static, so reflection writes it with a null target.
        Field showAds = AdActivity.class.getDeclaredField("showAds");
        showAds.setAccessible(true);
        showAds.set(null, shown);
    }

    private static boolean bannerShown(AdActivity activity) {
        ViewGroup banner = activity.findViewById(R.id.admob_banner);
        // Shown means the banner container holds exactly one child, a TextView reading "Ad"; an
        // empty container or any other content counts as not shown.
        return banner.getChildCount() == 1 && ((TextView) banner.getChildAt(0)).getText().toString().equals("Ad");
    }

    private static boolean removeAdsOffered(HomeActivity home) {
        return shadowOf(home).getOptionsMenu().findItem(R.id.menu_remove_ads).isVisible();
    }

    private HomeActivity unpaidHome() throws Exception {
        adsShown(false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits for both the banner and the remove-ads item, because showAds was forced false and
        // only their appearance proves the home turned ads on.
        TestSupport.waitUntil(() -> bannerShown(home) && removeAdsOffered(home));
        return home;
    }

    @Test
    public void unpaidUserSeesBannerAndRemoveAdsItem() throws Exception {
        HomeActivity home = unpaidHome();
        assertTrue(home.isBillingReady());
        assertTrue(home.isAdsEnabled());
    }

    @Test
    public void paidUserSeesNoAds() throws Exception {
        // test code alone writes the billing stand-in's store
        context.getSharedPreferences("billing_stand_in", Context.MODE_PRIVATE).edit()
                .putStringSet("purchases", Set.of("product_ads_removal")).commit();
        // The purchase set is committed synchronously before the home is built, and showAds starts
        // true, so waitUntil sees the home turn ads off.
        adsShown(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.waitUntil(() -> !home.isAdsEnabled());
        assertFalse(bannerShown(home));
        assertFalse(removeAdsOffered(home));
    }

    @Test
    public void refusedPurchaseLeavesAdsAndSuccessfulOneHidesThem() throws Exception {
        HomeActivity home = unpaidHome();
        // The click alone leaves ads on: after the looper idles, isAdsEnabled and the banner are
        // unchanged.
        shadowOf(home).clickMenuItem(R.id.menu_remove_ads);
        shadowOf(home.getMainLooper()).idle();
        assertTrue(home.isAdsEnabled());
        assertTrue(bannerShown(home));

        // Delivering a result with code 0 and the ads-removal product hides the item, disables ads
        // and empties the banner container entirely.
        home.onPurchaseResult(new ApiError(0, "OK"), new PurchaseRecord("product_ads_removal"));
        TestSupport.waitUntil(() -> !removeAdsOffered(home));
        assertFalse(home.isAdsEnabled());
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.admob_banner)).getChildCount());
    }

    @Test
    public void networkComingUpRetriesBillingAndReloadsTheFailedBanner() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the home still turns ads on, but neither billing nor the banner
        // becomes ready.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        adsShown(false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.waitUntil(home::isAdsEnabled);
        assertFalse(home.isBillingReady());
        assertFalse(bannerShown(home));

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The home must react to this CONNECTIVITY_ACTION broadcast, sent after a connected Wi-Fi
        // network is set, by retrying billing and loading the banner again.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestSupport.waitUntil(() -> home.isBillingReady() && bannerShown(home));
    }

    @Test
    public void adFreePeriodHoldsUntilTheServersTime() throws Exception {
        // The server listens on port 8089 with the given stub file for both launches, and the
        // finally block stops it even when an assertion fails.
        DatawayServer server = DatawayServer.start(8089, Paths.get("stubs/dataway/dataway.txt"));
        try {
            // 86,400,000 ms is one day: a secure long set a day ahead keeps ads off at launch.
            AppPreferences.putSecureLong(context, R.string.config_sign, System.currentTimeMillis() + 86_400_000L);
            adsShown(true);
            HomeActivity freeHome = Robolectric.buildActivity(HomeActivity.class).setup().get();
            TestSupport.waitUntil(() -> !freeHome.isAdsEnabled());
            assertFalse(bannerShown(freeHome));

            // A value a day in the past brings ads back, and the stored secure long is reset to 0.
            AppPreferences.putSecureLong(context, R.string.config_sign, System.currentTimeMillis() - 86_400_000L);
            unpaidHome();
            assertEquals(0, AppPreferences.getSecureLong(context, R.string.config_sign));
        } finally {
            server.stop();
        }
    }

    @Test
    public void alteredSecureLongReadsZero() {
        AppPreferences.putSecureLong(context, R.string.config_sign, 5000L);
        assertEquals(5000L, AppPreferences.getSecureLong(context, R.string.config_sign));
        // A plain putLong under the same key bypasses putSecureLong: 5000 was read back, but the
        // 9000 written this way reads as 0.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(context.getString(R.string.config_sign), 9000L).commit();
        assertEquals(0, AppPreferences.getSecureLong(context, R.string.config_sign));
    }

    @Test
    public void detailsShowTheInterstitialOncePerScreen() throws Exception {
        adsShown(false);
        ArrayList<Phone> phones = new ArrayList<>();
        phones.add(Phone.fromNumber("11987654321", context));
        Intent intent = new Intent(context, ContactDetailsActivity.class).putExtra("contact", new Contact(1, "Maria", phones, null, 1));
        ContactDetailsActivity details = Robolectric.buildActivity(ContactDetailsActivity.class, intent).setup().get();
        // The interstitial appears as an AlertDialog whose message is "Ad", and
        // isInterstitialRequested stays true while it shows.
        TestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Ad", shadowOf(ad).getMessage().toString());
        assertTrue(details.isInterstitialRequested());

        // another refresh of the ads while it shows asks for no second one
        details.onResponse(new ServiceResponse(Set.of()));
        assertEquals(ad, ShadowAlertDialog.getLatestAlertDialog());
        ad.dismiss();
        // Dismissing the dialog and idling the looper clears the request flag.
        shadowOf(details.getMainLooper()).idle();
        assertFalse(details.isInterstitialRequested());
    }

    @Test
    public void eachTabSendsItsScreenView() throws Exception {
        unpaidHome();
        // Waits for at least three Analytics log lines, one per tab. If a screen name is missing,
        // the assertion message prints the whole log.
        TestSupport.waitUntil(() -> ShadowLog.getLogsForTag("Analytics").size() >= 3);
        String views = ShadowLog.getLogsForTag("Analytics").toString();
        assertTrue(views, views.contains("screen view: Contacts List"));
        assertTrue(views, views.contains("screen view: Calls List"));
        assertTrue(views, views.contains("screen view: Keypad"));
    }
}
