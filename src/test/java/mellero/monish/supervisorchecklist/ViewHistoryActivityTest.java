package mellero.monish.supervisorchecklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The history criteria (ViewHistoryActivity) and the history list (ViewListActivity). */
@RunWith(RobolectricTestRunner.class)
public class ViewHistoryActivityTest {
    @Before
    public void setUp() {
        EnterCheckSheetActivityTest.routeStoresAndShifts();
    }

    @Test
    public void historyCriteriaOpenTheListForThePickedStoreAndShift() {
        ViewHistoryActivity activity = EnterCheckSheetActivityTest.startLoaded(ViewHistoryActivity.class);
        assertEquals("View Supervisor Daily Cheek Sheet History", ((TextView) activity.findViewById(R.id.txtHeading)).getText().toString());
        EnterCheckSheetActivityTest.pickDatesAndTime(activity);

        Intent next = EnterCheckSheetActivityTest.fillAndSubmit(activity);
        assertEquals(ViewListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ST02", next.getStringExtra("StoreCode"));
        assertEquals(3, next.getIntExtra("Shiftno", 0));
    }

    private static int color(View button) {
        return ((BitmapDrawable) button.getBackground()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void historyShowsTheAnswersAndTheRemarkOfANo() {
        TestServer.route(SupervisorListActivityTest.SHEET, 200, SupervisorListActivityTest.sheet("Y", "N", "Oil on the walkway"));
        RecyclerView list = SupervisorListActivityTest.start(ViewListActivity.class);
        assertEquals(5, list.getAdapter().getItemCount());
        View yesRow = SupervisorListActivityTest.row(list, 1);
        View noRow = SupervisorListActivityTest.row(list, 2);
        View openRow = SupervisorListActivityTest.row(list, 4);
        int chosen = color(yesRow.findViewById(R.id.btn_ok));
        int open = color(yesRow.findViewById(R.id.btn_notOk));
        assertTrue(chosen != open);
        assertEquals(chosen, color(noRow.findViewById(R.id.btn_notOk)));
        assertEquals(open, color(noRow.findViewById(R.id.btn_ok)));
        assertEquals(open, color(openRow.findViewById(R.id.btn_ok)));
        assertEquals(open, color(openRow.findViewById(R.id.btn_notOk)));

        noRow.findViewById(R.id.btn_notOk).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("View Remark For Not Ok", ((TextView) dialog.findViewById(R.id.header_txt)).getText().toString());
        EditText remark = dialog.findViewById(R.id.text_dialog);
        assertEquals("Oil on the walkway", remark.getText().toString());
        assertFalse(remark.isEnabled());
        assertEquals(View.GONE, dialog.findViewById(R.id.btnCancel).getVisibility());
        dialog.findViewById(R.id.btnSave).performClick();
        assertFalse(dialog.isShowing());

        openRow.findViewById(R.id.btn_notOk).performClick();
        assertEquals("You Have Not Fill Check Sheet Yet !", ShadowToast.getTextOfLatestToast());
        TestServer.settle();
        assertEquals(0, TestServer.count(SupervisorListActivityTest.ENTRY));
    }
}
