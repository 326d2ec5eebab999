/*
 * Tests SettingActivity's chained spinners against TestServer. setUp routes two companies, one
 * site and two periods, and each list request carries the current choice above it: C01 for sites
 * and S01 for periods. With an empty reply, saving stores codes and names and opens MenuActivity.
 * A reply with a Message shows it as a toast and stores nothing. A 401 on the company list returns
 * to LoginActivity.
 */
package mellero.monish.supervisorchecklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import mellero.monish.supervisorchecklist.Model.DataHandler;

/** Company, site and period, and the expired session, through SettingActivity. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private DataHandler data;

    @Before
    public void setUp() {
        TestServer.reset();
        data = new DataHandler(RuntimeEnvironment.getApplication());
        TestServer.route("SelectDate/SelectCompany", 200,
                "[{\"CoCode\":\"C01\",\"CoName\":\"Mellero Castings\"},{\"CoCode\":\"C02\",\"CoName\":\"Mellero Forgings\"}]");
        TestServer.route("SelectDate/SelectSite", 200, "[{\"SiteCode\":\"S01\",\"SiteName\":\"Pune Plant\"}]");
        TestServer.route("SelectDate/SelectControl", 200,
                "[{\"PKId\":101,\"FinPeriod\":\"2026-2027\"},{\"PKId\":102,\"FinPeriod\":\"2025-2026\"}]");
    }

    /** Starts the screen and waits until companies, sites and periods have loaded in turn. */
    private SettingActivity startLoaded() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Spinner periods = activity.findViewById(R.id.SPn_Accounting);
        // Periods load last in the chain, so two periods in their adapter mean that companies and
        // sites are already loaded.
        TestServer.waitUntil(() -> periods.getAdapter() != null && periods.getAdapter().getCount() == 2);
        // Lets the selection callbacks still posted by the spinners run before the test acts.
        TestServer.settle();
        return activity;
    }

    @Test
    public void choiceLoadsInTurnAndSavingItOpensTheMenu() {
        SettingActivity activity = startLoaded();
        // The first company, C01, is selected without any tap, which triggers the site request;
        // its first site S01 then triggers the period request.
        assertTrue(TestServer.last("SelectDate/SelectSite").getPath().endsWith("pstrCoCode=C01"));
        assertTrue(TestServer.last("SelectDate/SelectControl").getPath().endsWith("pstrSiteCode=S01"));
        Spinner periods = activity.findViewById(R.id.SPn_Accounting);
        // Position 1 is period 102, whose FinPeriod is "2025-2026".
        periods.setSelection(1);
        TestServer.settle();

        TestServer.route("SelectDate/SelectDateOk", 200, "");
        activity.findViewById(R.id.btnSave).performClick();
        TestServer.waitUntil(() -> activity.isFinishing());

        assertTrue(TestServer.last("SelectDate/SelectDateOk").getPath().endsWith("pstrCoCode=C01&pstrSiteCode=S01&pintPKId=102"));
        assertEquals("Saved", data.getData("IsFirstTime"));
        assertEquals("C01", data.getData("COCOde"));
        assertEquals("S01", data.getData("SiteCOde"));
        // Codes and display names are stored separately: "SiteCOde" holds S01 while "SiteCode"
        // holds the site name, keys that differ only by case.
        assertEquals("102", data.getData("AccountPeriod"));
        assertEquals("Mellero Castings", data.getData("Company"));
        assertEquals("Pune Plant", data.getData("SiteCode"));
        assertEquals("2025-2026", data.getData("Account Period"));
        assertEquals(MenuActivity.class.getName(), MenuActivityTest.next(activity));
    }

    @Test
    public void refusedChoiceShowsTheMessageAndStays() {
        SettingActivity activity = startLoaded();
        // Re-routing before the pick makes C02 load an empty site list.
        TestServer.route("SelectDate/SelectSite", 200, "[]");
        ((Spinner) activity.findViewById(R.id.Spn_Company)).setSelection(1);
        TestServer.waitUntil(() -> TestServer.last("SelectDate/SelectSite").getPath().endsWith("pstrCoCode=C02"));
        TestServer.settle();
        TestServer.route("SelectDate/SelectDateOk", 200, "{\"Message\":\"Company, site and accounting period do not match.\"}");
        activity.findViewById(R.id.btnSave).performClick();
        TestServer.waitUntil(() -> "Company, site and accounting period do not match.".equals(ShadowToast.getTextOfLatestToast()));
        // With no site the site code is sent empty and pintPKId as 0, and the server refuses that
        // combination.
        assertTrue(TestServer.last("SelectDate/SelectDateOk").getPath().endsWith("pstrCoCode=C02&pstrSiteCode=&pintPKId=0"));

        assertTrue(!activity.isFinishing());
        // IsFirstTime stays unset, so the next login still goes through this screen.
        assertEquals("", data.getData("IsFirstTime"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void expiredSessionReturnsToLogin() {
        TestServer.route("SelectDate/SelectCompany", 401, "{\"Message\":\"Invalid Session. Please try to login again.\"}");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TestServer.waitUntil(() -> activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), MenuActivityTest.next(activity));
    }
}
