/*
 * Drives EnterCheckSheetActivity under Robolectric, with TestServer routes serving the store and
 * shift lists. It checks the read-only supervisor field, the date and time pickers, drop-down
 * filtering when typing is fast, the refusal of typed or edited values that were never picked, and
 * the intent that opens SupervisorListActivity. The static helpers take any BaseActivity that has
 * the auto_line, auto_Shift and btn_Submit views. They assume routeStoresAndShifts has already
 * routed both lists.
 */
package mellero.monish.supervisorchecklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.sleepbot.datetimepicker.time.RadialPickerLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import mellero.monish.supervisorchecklist.com.mungiengineers.login.info.LoginInfo;

/** The check sheet criteria, through EnterCheckSheetActivity. */
@RunWith(RobolectricTestRunner.class)
public class EnterCheckSheetActivityTest {
    @Before
    public void setUp() {
        routeStoresAndShifts();
        LoginInfo.gStrEmployeeName = "Ravi Patil";
    }

    /** Resets the server and gives it two stores and two shifts. */
    static void routeStoresAndShifts() {
        TestServer.reset();
        // Only "Paint Shop" contains "pa", so typing "pa" offers exactly one store, and its code
        // ST02 is what the intent must carry.
        TestServer.route("HouseKeepingCheckList/GetStoreList", 200,
                "[{\"StoreCode\":\"ST01\",\"StoreDesc\":\"Assembly Line\",\"ParentId\":1},{\"StoreCode\":\"ST02\",\"StoreDesc\":\"Paint Shop\",\"ParentId\":1}]");
        // Night Shift has ShiftNo 3 but is second in the list, so an intent carrying 3 proves the
        // number comes from the picked item and not from its position.
        TestServer.route("Supervisor/GetShift", 200,
                "[{\"ShiftNo\":1,\"ShiftName\":\"First Shift\"},{\"ShiftNo\":3,\"ShiftName\":\"Night Shift\"}]");
    }

    /** Starts the given criteria screen and waits until both drop-downs have their lists. */
    static <T extends BaseActivity> T startLoaded(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        AutoCompleteTextView shift = activity.findViewById(R.id.auto_Shift);
        // Both lists load off the main thread, so the test waits for an adapter instead of
        // asserting right after setup.
        TestServer.waitUntil(() -> shift.getAdapter() != null);
        return activity;
    }

    /** Types a prefix into a drop-down and taps the first item that it offers. */
    static void pick(AutoCompleteTextView field, String prefix, int expectedMatches) {
        // AutoCompleteTextView offers suggestions for the focused field, so focus comes before
        // typing.
        field.requestFocus();
        field.setText(prefix);
        // Waiting for the expected count, for example 1 for "pa", makes sure filtering has
        // finished before the drop-down is opened.
        TestServer.waitUntil(() -> field.getAdapter().getCount() == expectedMatches);
        field.showDropDown();
        // Each settle lets the work posted by the previous step run before the next step depends
        // on it.
        TestServer.settle();
        field.setListSelection(0);
        TestServer.settle();
        // performCompletion takes the selected list item as a real tap would. That fires the
        // screen's pick handling, which the plain setText calls below deliberately bypass.
        field.performCompletion();
        TestServer.settle();
    }

    /** Picks the criteria, checks the two empty-field messages, and submits. */
    static Intent fillAndSubmit(BaseActivity activity) {
        AutoCompleteTextView location = activity.findViewById(R.id.auto_line);
        AutoCompleteTextView shift = activity.findViewById(R.id.auto_Shift);
        // With nothing picked, the location is flagged first.
        activity.findViewById(R.id.btn_Submit).performClick();
        assertEquals("Select Location", location.getError().toString());

        pick(location, "pa", 1);
        assertEquals("Paint Shop", location.getText().toString());
        activity.findViewById(R.id.btn_Submit).performClick();
        assertEquals("Select Shift", shift.getError().toString());
        // While any field is invalid, submitting must start no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A shift typed without picking it, then a location edited after its pick, are refused.
        shift.setText("Night Shift");
        activity.findViewById(R.id.btn_Submit).performClick();
        assertEquals("Select Shift", shift.getError().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        pick(shift, "Ni", 1);
        assertEquals("Night Shift", shift.getText().toString());
        location.setText("Assembly Line");
        activity.findViewById(R.id.btn_Submit).performClick();
        assertEquals("Select Location", location.getError().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Picking the location again makes both fields valid, so this submit returns the intent;
        // it would return null if the screen still refused.
        pick(location, "pa", 1);
        activity.findViewById(R.id.btn_Submit).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Typing fast: Android matches a second text on its filter thread before the main thread shows
     * the first one's matches. Robolectric filters on the calling thread, so this runs the two
     * halves of the drop-down's filter in that order. The first text's matches stay offered.
     */
    static void typeQuickly(AutoCompleteTextView field, String first, String second) throws Exception {
        Filter filter = ((Filterable) field.getAdapter()).getFilter();
        // Both texts are matched before either result is published, the same order as a slow main
        // thread behind the filter thread.
        Object firstMatches = ReflectionHelpers.callInstanceMethod(filter, "performFiltering", ClassParameter.from(CharSequence.class, first));
        Object secondMatches = ReflectionHelpers.callInstanceMethod(filter, "performFiltering", ClassParameter.from(CharSequence.class, second));
        // FilterResults is a protected nested class, so it is loaded by its binary name to
        // describe the parameter type.
        Class<?> results = Class.forName("android.widget.Filter$FilterResults");
        ReflectionHelpers.callInstanceMethod(filter, "publishResults", ClassParameter.from(CharSequence.class, first), ClassParameter.from(results, firstMatches));
        ReflectionHelpers.callInstanceMethod(filter, "publishResults", ClassParameter.from(CharSequence.class, second), ClassParameter.from(results, secondMatches));
        // "paz" or "niz" matches nothing, so a count of 1 shows that the late second publish did
        // not wipe out the single match from the first text.
        assertEquals(1, field.getAdapter().getCount());
    }

    /** The From and To date pickers and the time picker write their fields. */
    static void pickDatesAndTime(BaseActivity activity) {
        activity.findViewById(R.id.img_SelectDate).performClick();
        TestServer.settle();
        ((DatePickerDialog) activity.getSupportFragmentManager().findFragmentByTag("datepicker")).onDayOfMonthSelected(2026, 2, 5);
        TestServer.settle();
        assertEquals("5/3/2026", ((TextView) activity.findViewById(R.id.txt_DisplayDate)).getText().toString());

        activity.findViewById(R.id.img_ToSelectDate).performClick();
        TestServer.settle();
        ((DatePickerDialog) activity.getSupportFragmentManager().findFragmentByTag("datepicker")).onDayOfMonthSelected(2026, 2, 9);
        TestServer.settle();
        assertEquals("9/3/2026", ((TextView) activity.findViewById(R.id.txt_TODisplayDate)).getText().toString());
        // Both pickers use the tag "datepicker", yet the To pick must leave the From field
        // unchanged.
        assertEquals("5/3/2026", ((TextView) activity.findViewById(R.id.txt_DisplayDate)).getText().toString());

        activity.findViewById(R.id.img_SelectTime).performClick();
        TestServer.settle();
        DialogFragment time = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("timepicker");
        ((RadialPickerLayout) time.getView().findViewById(com.fourmob.datetimepicker.R.id.time_picker)).setTime(9, 5);
        time.getView().findViewById(com.fourmob.datetimepicker.R.id.done_button).performClick();
        TestServer.settle();
        assertEquals("9:5", ((TextView) activity.findViewById(R.id.txt_Display_Time)).getText().toString());
    }

    @Test
    public void criteriaOpenTheSheetForThePickedStoreAndShift() throws Exception {
        EnterCheckSheetActivity activity = startLoaded(EnterCheckSheetActivity.class);
        AutoCompleteTextView supervisor = activity.findViewById(R.id.auto_Vehicle);
        assertEquals("Ravi Patil", supervisor.getText().toString());
        // The supervisor field is filled from the login and cannot be edited.
        assertFalse(supervisor.isEnabled());
        pickDatesAndTime(activity);
        // The fast typing comes before fillAndSubmit, so the stale filter results must not count
        // as a pick when the fields are validated.
        typeQuickly(activity.findViewById(R.id.auto_line), "pa", "paz");
        typeQuickly(activity.findViewById(R.id.auto_Shift), "ni", "niz");

        Intent next = fillAndSubmit(activity);
        assertEquals(SupervisorListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ST02", next.getStringExtra("StoreCode"));
        // 3 is Night Shift's ShiftNo; the default 0 would show that the extra was missing.
        assertEquals(3, next.getIntExtra("Shiftno", 0));
    }

    @Test
    public void expiredSessionOnTheStoreListReturnsToLogin() {
        // Replaces the store route from setUp with a 401, so the very first list request fails.
        TestServer.route("HouseKeepingCheckList/GetStoreList", 401, "{\"Message\":\"Invalid Session. Please try to login again.\"}");
        EnterCheckSheetActivity activity = Robolectric.buildActivity(EnterCheckSheetActivity.class).setup().get();
        TestServer.waitUntil(() -> activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), MenuActivityTest.next(activity));
        // No adapter on the shift field means the screen did not go on to fill the shifts after
        // the refused store call.
        assertNull(((AutoCompleteTextView) activity.findViewById(R.id.auto_Shift)).getAdapter());
    }
}
