/*
 * Tests LoginActivity against TestServer: the floating button's settings dialog that sets
 * Constants.BASE_URL, a first login that stores the user and opens SettingActivity, and a later
 * login that posts the saved company, site and period with the session cookie and opens
 * MenuActivity. Field validation, a refused login, having no network and the back-press
 * confirmation are covered too. Preferences are seeded and read through a DataHandler on the
 * Robolectric application, so the test sees what the activity saved.
 */
package mellero.monish.supervisorchecklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import mellero.monish.supervisorchecklist.Model.Constants;
import mellero.monish.supervisorchecklist.Model.DataHandler;

/** Server settings, logging in and leaving, through LoginActivity. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private DataHandler data;

    @Before
    public void setUp() {
        TestServer.reset();
        data = new DataHandler(RuntimeEnvironment.getApplication());
    }

    private LoginActivity start() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * The key spellings, including "websrevicelink", must match the activity's keys character for
     * character.
     */
    private void saveSettings() {
        data.addData("IpAddress", TestServer.address());
        data.addData("ApiName", TestServer.API);
        data.addData("websrevicelink", TestServer.address() + "/" + TestServer.API);
    }

    private void logIn(LoginActivity activity, String user, String password) {
        ((EditText) activity.findViewById(R.id.edt_Username)).setText(user);
        ((EditText) activity.findViewById(R.id.edt_Password)).setText(password);
        activity.findViewById(R.id.btn_Login_Sining).performClick();
    }

    private static String title(Dialog dialog) {
        // The dialogs are support-library AlertDialogs, so the title is found by the appcompat
        // alertTitle id.
        return ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void settingsDialogChecksSavesAndIsRestoredOnNextStart() {
        LoginActivity activity = start();
        View fab = activity.findViewById(R.id.fab);
        assertEquals(View.VISIBLE, fab.getVisibility());
        fab.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText ip = (EditText) dialog.findViewById(R.id.edt_ipaddress);
        EditText api = (EditText) dialog.findViewById(R.id.edt_api_name);
        View save = dialog.findViewById(R.id.btnSave);

        // With both fields empty, the IP address is flagged first; only then is the API name
        // checked.
        save.performClick();
        assertEquals("Enter IP Address", ip.getError().toString());
        ip.setText(TestServer.address());
        save.performClick();
        assertEquals("Enter API Name", api.getError().toString());
        api.setText(TestServer.API);
        save.performClick();

        // The link is the address, a slash, then the API name, and it must reach both the static
        // BASE_URL and the preferences.
        String link = TestServer.address() + "/" + TestServer.API;
        assertEquals(link, Constants.BASE_URL);
        assertEquals(link, data.getData("websrevicelink"));
        assertEquals(TestServer.address(), data.getData("IpAddress"));
        assertEquals(TestServer.API, data.getData("ApiName"));
        assertTrue(!dialog.isShowing());

        // Clearing the static means that the next start can only get the link back from the saved
        // preferences.
        Constants.BASE_URL = "";
        LoginActivity next = start();
        // Once settings are saved, the next start hides the settings button.
        assertEquals(View.GONE, next.findViewById(R.id.fab).getVisibility());
        assertEquals(link, Constants.BASE_URL);
    }

    @Test
    public void firstLoginStoresTheUserAndOpensSettings() {
        saveSettings();
        // The Set-Cookie header gives the session id that later requests must send back.
        TestServer.route("LogIn/Login", new MockResponse().addHeader("Set-Cookie", "SessionId=abc; path=/; HttpOnly")
                .setBody("{\"UserCode\":\"SUP01\",\"UserID\":\"11\",\"UserName\":\"Ravi Patil\"}"));
        LoginActivity activity = start();
        logIn(activity, "SUP01", "pass1");
        TestServer.waitUntil(() -> activity.isFinishing());

        RecordedRequest login = TestServer.last("LogIn/Login");
        assertEquals("POST", login.getMethod());
        // The credentials travel in the query string of a POST.
        assertTrue(login.getPath().contains("pstrUserCode=SUP01&pstrPassword=pass1"));
        // No log line may contain the password.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> String.valueOf(log.msg).contains("pass1")));
        assertEquals(SettingActivity.class.getName(), MenuActivityTest.next(activity));
        assertEquals("SUP01", data.getData("UserCode"));
        assertEquals("11", data.getData("UserID"));
        assertEquals("Ravi Patil", data.getData("UserName"));

        // A fresh login screen fills in the saved UserCode.
        EditText user = start().findViewById(R.id.edt_Username);
        assertEquals("SUP01", user.getText().toString());
    }

    @Test
    public void laterLoginPostsTheSavedChoiceWithTheSessionCookieAndOpensTheMenu() {
        saveSettings();
        // IsFirstTime set to "Saved" selects the path that skips SettingActivity and posts the
        // saved choice right after login.
        data.addData("IsFirstTime", "Saved");
        data.addData("COCOde", "C01");
        data.addData("SiteCOde", "S01");
        data.addData("AccountPeriod", "101");
        TestServer.route("LogIn/Login", new MockResponse().addHeader("Set-Cookie", "SessionId=xyz; path=/; HttpOnly")
                .setBody("{\"UserCode\":\"SUP01\",\"UserID\":\"11\",\"UserName\":\"Ravi Patil\"}"));
        TestServer.route("SelectDate/SelectDateOk", 200, "");
        LoginActivity activity = start();
        logIn(activity, "SUP01", "pass1");
        TestServer.waitUntil(() -> activity.isFinishing());

        RecordedRequest choice = TestServer.last("SelectDate/SelectDateOk");
        // Parameters come in the order company, site, then AccountPeriod as pintPKId, so 101 is
        // the saved period.
        assertTrue(choice.getPath().endsWith("pstrCoCode=C01&pstrSiteCode=S01&pintPKId=101"));
        // The Cookie header carries the Set-Cookie value exactly as received, attributes included.
        assertEquals("SessionId=xyz; path=/; HttpOnly", choice.getHeader("Cookie"));
        assertEquals(MenuActivity.class.getName(), MenuActivityTest.next(activity));
    }

    @Test
    public void loginChecksSettingsThenEachField() {
        LoginActivity activity = start();
        logIn(activity, "SUP01", "pass1");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With no settings saved, the settings dialog appears and the fields are not checked, so
        // the username has no error.
        assertTrue(title(dialog).contains("Please Insert Settings"));
        EditText user = activity.findViewById(R.id.edt_Username);
        assertNull(user.getError());

        saveSettings();
        logIn(activity, "", "pass1");
        assertEquals("Enter UserCode", user.getError().toString());
        logIn(activity, "SUP01", "");
        assertEquals("Enter Password", ((EditText) activity.findViewById(R.id.edt_Password)).getError().toString());
        // Settling first makes sure a late request could not slip past the zero count.
        TestServer.settle();
        assertEquals(0, TestServer.count("LogIn/Login"));
    }

    @Test
    public void refusedLoginShowsTheServersMessage() {
        saveSettings();
        TestServer.route("LogIn/Login", 401, "{\"Message\":\"Invalid UserCode or Password.\"}");
        LoginActivity activity = start();
        logIn(activity, "SUP01", "wrong");
        TestServer.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        Dialog dialog = ShadowDialog.getLatestDialog();
        // The expected title ends with a space, and the message is the server's Message followed
        // by " Please try Again".
        assertEquals("Login Failed ", title(dialog));
        assertEquals("Invalid UserCode or Password. Please try Again", message(dialog));
        assertTrue(!activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A refused login stores nothing, so UserID still reads as empty.
        assertEquals("", data.getData("UserID"));
    }

    @Test
    public void offlineLoginShowsNoInternet() {
        saveSettings();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, ConnectionDetector reports false.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        LoginActivity activity = start();
        // The reset comes after start, so only toasts from the login click are checked.
        ShadowToast.reset();
        logIn(activity, "SUP01", "pass1");
        assertEquals(activity.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        TestServer.settle();
        assertEquals(0, TestServer.count("LogIn/Login"));
    }

    @Test
    public void backAsksBeforeLeaving() {
        LoginActivity activity = start();
        activity.onBackPressed();
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to leave the application?", shadowOf(dialog).getMessage().toString());
        assertTrue(!activity.isFinishing());
        // Only the positive button finishes the activity; until it is tapped the activity stays
        // open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.settle();
        assertTrue(activity.isFinishing());
    }
}
