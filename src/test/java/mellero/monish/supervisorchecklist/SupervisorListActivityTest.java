/*
 * Tests SupervisorListActivity against TestServer: the sheet request for store ST01 and shift 1,
 * the flattened list of category headers and items, answering Yes or No with a remark, and how
 * lost, refused and unauthorised entries are reported. sheet builds the reply with the CL01 and
 * CL02 answers chosen by each test. setUp answers every entry post with an empty JSON object.
 */
package mellero.monish.supervisorchecklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.RecordedRequest;
import com.squareup.okhttp.mockwebserver.SocketPolicy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Filling the check sheet, through SupervisorListActivity. */
@RunWith(RobolectricTestRunner.class)
public class SupervisorListActivityTest {
    static final String SHEET = "Supervisor/GetSupervisorCheckSheet";
    static final String ENTRY = "Supervisor/SupervisorCheckEntry";

    /** A sheet of two categories: CL01 and CL02 (answered as given) under Safety, CL03 under Housekeeping. */
    static String sheet(String cl01, String cl02, String remark02) {
        // Values are concatenated without escaping, so arguments must not contain quotes or
        // backslashes.
        return "[{\"CategoryCode\":\"CAT1\",\"CategoryDesc\":\"Safety\",\"CheckList\":["
                + item("CAT1", "CL01", "Fire extinguishers in place", cl01, "") + ","
                + item("CAT1", "CL02", "Walkways clear", cl02, remark02) + "]},"
                + "{\"CategoryCode\":\"CAT2\",\"CategoryDesc\":\"Housekeeping\",\"CheckList\":["
                + item("CAT2", "CL03", "Floor clean", "", "") + "]}]";
    }

    private static String item(String category, String code, String desc, String value, String remark) {
        return "{\"CategoryCode\":\"" + category + "\",\"CheckListCode\":\"" + code + "\",\"CheckListDesc\":\"" + desc
                + "\",\"CheckValue\":\"" + value + "\",\"CheckRemark\":\"" + remark + "\"}";
    }

    /** Starts a list screen for store ST01, shift 1, and waits until its rows are laid out. */
    static RecyclerView start(Class<? extends BaseActivity> screen) {
        Intent intent = new Intent().putExtra("StoreCode", "ST01").putExtra("Shiftno", 1);
        BaseActivity activity = Robolectric.buildActivity(screen, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv);
        // Waiting for a laid-out child, not just an adapter, makes the row helper usable right
        // after start.
        TestServer.waitUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so this
        // only works for visible rows.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Before
    public void setUp() {
        TestServer.reset();
        TestServer.route(ENTRY, 200, "{}");
    }

    @Test
    public void yesSendsTheItemAndTheReloadedSheetHidesIt() {
        TestServer.route(SHEET, 200, sheet("", "Y", ""));
        RecyclerView list = start(SupervisorListActivity.class);
        assertTrue(TestServer.last(SHEET).getPath().endsWith("pstrStoreCode=ST01&pintShiftNo=1"));
        // 5 rows are 2 headers and 3 items: 0 Safety, 1 CL01, 2 CL02, 3 Housekeeping, 4 CL03.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("Safety", text(row(list, 0), R.id.header));
        assertEquals("Fire extinguishers in place", text(row(list, 1), R.id.text_item));
        // An unanswered item shows its answer buttons, while CL02, answered "Y", hides them.
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.lyt_child).getVisibility());
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.lyt_child).getVisibility());
        assertEquals("Housekeeping", text(row(list, 3), R.id.header));

        // Re-routed before the tap, so the reload that follows the entry returns CL01 as answered.
        TestServer.route(SHEET, 200, sheet("Y", "Y", ""));
        row(list, 1).findViewById(R.id.btn_ok).performClick();
        // A second sheet request is the reload after a successful entry.
        TestServer.waitUntil(() -> TestServer.count(SHEET) == 2);

        RecordedRequest entry = TestServer.last(ENTRY);
        // Store and shift go in the query string, and the answered item goes in the JSON body.
        assertTrue(entry.getPath().startsWith("/" + TestServer.API + "/api/" + ENTRY + "?pstrStoreCode=ST01&pintShiftNo=1"));
        assertEquals("{\"CategoryCode\":\"CAT1\",\"CheckListCode\":\"CL01\",\"CheckValue\":\"Y\",\"CheckRemark\":\"\"}", entry.getUtf8Body());
        TestServer.waitUntil(() -> row(list, 1).findViewById(R.id.lyt_child).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, row(list, 4).findViewById(R.id.lyt_child).getVisibility());
    }

    @Test
    public void noNeedsARemarkAndCancelSendsNothing() {
        TestServer.route(SHEET, 200, sheet("", "", ""));
        RecyclerView list = start(SupervisorListActivity.class);

        // Row 2 is CL02.
        row(list, 2).findViewById(R.id.btn_notOk).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(dialog.isShowing());
        TestServer.settle();
        assertEquals(0, TestServer.count(ENTRY));

        row(list, 2).findViewById(R.id.btn_notOk).performClick();
        dialog = ShadowDialog.getLatestDialog();
        EditText remark = dialog.findViewById(R.id.text_dialog);
        dialog.findViewById(R.id.btnSave).performClick();
        // The error text must match the app's message exactly, spelling included.
        assertEquals("Please Enter Reamrk", remark.getError().toString());
        // An empty remark keeps the dialog open and sends nothing.
        assertTrue(dialog.isShowing());
        assertEquals(0, TestServer.count(ENTRY));

        remark.setText("Oil on the walkway");
        dialog.findViewById(R.id.btnSave).performClick();
        TestServer.waitUntil(() -> TestServer.count(ENTRY) == 1);
        assertEquals("{\"CategoryCode\":\"CAT1\",\"CheckListCode\":\"CL02\",\"CheckValue\":\"N\",\"CheckRemark\":\"Oil on the walkway\"}",
                TestServer.last(ENTRY).getUtf8Body());
    }

    @Test
    public void refusedOrLostEntryIsToldAndAnExpiredSessionReturnsToLogin() {
        TestServer.route(SHEET, 200, sheet("", "", ""));
        RecyclerView list = start(SupervisorListActivity.class);
        // The list's context is the activity that hosts it.
        BaseActivity activity = (BaseActivity) list.getContext();

        // The connection drops after the request is received, so there is no reply, and the screen
        // shows its generic failure toast.
        TestServer.route(ENTRY, new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST));
        row(list, 1).findViewById(R.id.btn_ok).performClick();
        TestServer.waitUntil(() -> "Supervisor CheckSheet Not Submitted".equals(ShadowToast.getTextOfLatestToast()));

        // A 400 reply shows the server's Message as it is.
        TestServer.route(ENTRY, 400, "{\"Message\":\"Unknown store: ST01\"}");
        row(list, 1).findViewById(R.id.btn_ok).performClick();
        TestServer.waitUntil(() -> "Unknown store: ST01".equals(ShadowToast.getTextOfLatestToast()));
        TestServer.settle();
        // Failed entries do not reload the sheet, so the sheet count stays at the single first
        // load.
        assertEquals(1, TestServer.count(SHEET));
        assertFalse(activity.isFinishing());

        // A 401 on an entry, unlike the 400, ends the screen and opens LoginActivity.
        TestServer.route(ENTRY, 401, "{\"Message\":\"Invalid Session. Please try to login again.\"}");
        row(list, 1).findViewById(R.id.btn_ok).performClick();
        TestServer.waitUntil(() -> activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), MenuActivityTest.next(activity));
    }
}
