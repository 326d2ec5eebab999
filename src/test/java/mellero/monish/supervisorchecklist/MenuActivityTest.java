/*
 * Checks MenuActivity's two cards and its header, and the shared BaseActivity header on
 * SupervisorListActivity: the overflow popup's Settings and Logout, and the Home icon. Each
 * started screen is read with next, which other test classes in this package call as well.
 */
package mellero.monish.supervisorchecklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The menu, and the header of every BaseActivity screen. */
@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
    @Before
    public void setUp() {
        TestServer.reset();
    }

    /** The class name of the screen that the activity started last. */
    static String next(Activity activity) {
        // getNextStartedActivity removes the intent it returns and gives null when no activity was
        // started, so each next call checks one start and throws if there was none.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }

    @Test
    public void menuCardsOpenEntryAndHistory() {
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        assertEquals("Menu Screen", ((TextView) activity.findViewById(R.id.txtHeading)).getText().toString());
        // The menu passes showHome false and showOverflow true to setHeader.
        assertEquals(View.GONE, activity.findViewById(R.id.img_Home).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_Overflow).getVisibility());
        assertNotNull(activity.findViewById(R.id.backdrop).getBackground());

        activity.findViewById(R.id.crd_assignmanpower).performClick();
        assertEquals(EnterCheckSheetActivity.class.getName(), next(activity));
        activity.findViewById(R.id.crd_line_report).performClick();
        assertEquals(ViewHistoryActivity.class.getName(), next(activity));
    }

    @Test
    public void headerHomeAndOverflowLeadToMenuSettingsAndLogout() {
        Intent intent = new Intent().putExtra("StoreCode", "ST01").putExtra("Shiftno", 1);
        // An empty sheet lets the list screen finish loading without any rows.
        TestServer.route("Supervisor/GetSupervisorCheckSheet", 200, "[]");
        BaseActivity activity = Robolectric.buildActivity(SupervisorListActivity.class, intent).setup().get();
        assertEquals("Daily Supervisor Check Sheet", ((TextView) activity.findViewById(R.id.txtHeading)).getText().toString());

        activity.findViewById(R.id.img_Overflow).performClick();
        assertTrue(activity.pw.isShowing());
        activity.popupView.findViewById(R.id.txt_PopupSettings).performClick();
        assertEquals(SettingActivity.class.getName(), next(activity));
        // Settings closes the popup before starting SettingActivity.
        assertTrue(!activity.pw.isShowing());

        // Each tap builds a new popup, so popupView now refers to the new one.
        activity.findViewById(R.id.img_Overflow).performClick();
        activity.popupView.findViewById(R.id.txt_PopupLogout).performClick();
        assertEquals(LoginActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());

        // The first activity is finishing after Logout, so Home is tried on a new instance.
        BaseActivity other = Robolectric.buildActivity(SupervisorListActivity.class, intent).setup().get();
        other.findViewById(R.id.img_Home).performClick();
        assertEquals(MenuActivity.class.getName(), next(other));
        assertTrue(other.isFinishing());
    }
}
