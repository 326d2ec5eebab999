/*
 * Lets a supervisor choose a location and a shift on one screen, along with a from/to date range
 * and a time, and then opens the supervisor list for that location and shift. On start, both date
 * fields are set to today and the time to now. If the device is online, the store list is fetched
 * first, and only when that succeeds is the shift list fetched; each list fills the adapter of its
 * autocomplete box. Picking an item from either dropdown saves its code and name in fields. Submit
 * goes ahead only when the box text still equals the saved name, and then starts
 * SupervisorListActivity with the saved shift number and store code. One date picker serves both
 * date fields, and lStrValdDate, set by whichever icon opened it, tells onDateSet which field to
 * write.
 */
package mellero.monish.supervisorchecklist;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.sleepbot.datetimepicker.time.RadialPickerLayout;
import com.sleepbot.datetimepicker.time.TimePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import mellero.monish.supervisorchecklist.Model.ApiService;
import mellero.monish.supervisorchecklist.Model.ConnectionDetector;
import mellero.monish.supervisorchecklist.Model.DataHandler;
import mellero.monish.supervisorchecklist.Model.ErrorResponse;
import mellero.monish.supervisorchecklist.Model.GetStoreList;
import mellero.monish.supervisorchecklist.Model.Shift;
import mellero.monish.supervisorchecklist.Presenter.MyAutoCompelete;
import mellero.monish.supervisorchecklist.Presenter.ShiftAdapter;
import mellero.monish.supervisorchecklist.com.mungiengineers.login.info.LoginInfo;
import mellero.monish.supervisorchecklist.util.RestAdapter;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The activity is its own listener for both picker dialogs, so onDateSet and onTimeSet receive
 * every date and time picked on this screen.
 */
public class EnterCheckSheetActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    @BindView(R.id.svMainCreateBatch  )              ScrollView svMainCreateBatch;
    @BindView(R.id.linearLayout       )            LinearLayout linearLayout;



    @BindView(R.id.txt_lbl_line       )
    TextView txt_lbl_line;

    @BindView(R.id.auto_Part_no         )         AutoCompleteTextView autoPartNo;
    @BindView(R.id.auto_line)                     AutoCompleteTextView auto_line;
    @BindView(R.id.auto_Vehicle              )    AutoCompleteTextView autoVehicle;
    @BindView(R.id.auto_Shift                )    AutoCompleteTextView autoShift;
    @BindView(R.id.auto_Machine_Name         )    AutoCompleteTextView autoMachineName;
    @BindView(R.id.auto_Machine_Family       )    AutoCompleteTextView autoMachineFamily;

    @BindView(R.id.txt_lbl_Shift           )      TextView txtLblShift;
    @BindView(R.id.txt_lbl_Vehicle         )      TextView txtLblVehicle;
    @BindView(R.id.txt_lbl_Part_no         )      TextView txtLblPartNo;
    @BindView(R.id.txt_lbl_Machine_Name    )      TextView txtLblMachineName;
    @BindView(R.id.txt_lbl_Machine_Family  )      TextView txtLblMachineFamily;

    @BindView(R.id.btn_Signature   )              Button btnSignature;
    @BindView(R.id.btn_Submit      )              Button btnSubmit;


    @BindView(R.id.txt_lbl_Signature   )          TextView txtLblSignature;
    @BindView(R.id.txt_lbl_training   )           TextView txtLblTraining;
    @BindView(R.id.Edt_Traning)                   EditText EdtTraning;

    @BindView(R.id.img_SelectDate )               ImageView imgSelectDate;
    @BindView(R.id.img_SelectTime )               ImageView imgSelectTime;
    @BindView(R.id.btn_SelectTime)                ImageView btnSelectTime;

    @BindView(R.id.txt_SelectDate)                TextView txtSelectDate;

    @BindView(R.id.txt_Select_Time)               TextView txtSelectTime;

    @BindView(R.id.txt_DisplayDate)               TextView txtDisplayDate;

    @BindView(R.id.txt_Display_Time)              TextView txtDisplayTime;


    @BindView(R.id.txt_TOSelectDate)              TextView txt_TOSelectDate;
    @BindView(R.id.img_ToSelectDate)              ImageView img_ToSelectDate;
    @BindView(R.id.txt_TODisplayDate)             TextView txt_TODisplayDate;


    int corePoolSize = 60;
    int Intposition = 0;
    int maximumPoolSize = 80;
    int keepAliveTime = 10;
    Typeface Font,FontBold;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    public static final String DATEPICKER_TAG = "datepicker";
    public static final String TIMEPICKER_TAG = "timepicker";
    int day_x;

    int month_x;

    int year_x;
    @BindView(R.id.lyt_mahcine_main)                    RelativeLayout lytMahcineMain;
    @BindView(R.id.vsHeader)                            ViewStub vsHeader;
    private                                             DataHandler datHandler;
    // Which date field the picker result goes to: "From" or "To"
    String lStrValdDate = "";
    private ProgressDialog dialog;
    /**
     * Null until the store list arrives, and the location box has no adapter until then, so its
     * dropdown has nothing to show.
     */
    MyAutoCompelete adapter = null;
    ArrayList<GetStoreList> customers = null;
    private List<GetStoreList> getstorelist;
    private List<Shift> getShiftlist;
    private ConnectionDetector connectionDetector;
    /**
     * Null until the shift list arrives; it is created only after the store list has loaded.
     */
    ShiftAdapter shift_adapter=null;
    /**
     * Code and name of the last location picked from the dropdown. Both start empty, so Submit
     * refuses every location until a pick is made: empty text fails the first test, and any other
     * text does not equal "".
     */
    String lStrStoreCode="";
    String lStrShiftName="";
    String lStrStoreDesc="";
    /**
     * Stays 0 until a shift is picked; together with lStrShiftName it is replaced on every later
     * pick.
     */
    int IntShiftNo = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fonts come from the app's assets and are applied to the labels and buttons below
        // once the views are bound.
        Font =  Typeface.createFromAsset(getAssets(), "Muli-Regular.ttf");
        FontBold =  Typeface.createFromAsset(getAssets(), "Muli-Bold.ttf");
        setContentView(R.layout.activity_enter_check_sheet);

        // Has to run after setContentView, because it looks up each @BindView id in the inflated
        // layout; until it runs, every bound field is null.
        ButterKnife.bind(this);
        setHeader("Enter Supervisor Daily Cheek Sheet", true, true);

        datHandler = new DataHandler(getApplicationContext());
        connectionDetector = new ConnectionDetector(getApplicationContext());
        // Today's date in day-first form, so 5 March 2024 becomes "05/03/2024". The same string
        // goes into both date fields, so the range starts as a single day.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String currentDateandTime = sdf.format(new Date());
        txtDisplayDate.setText(currentDateandTime);
        txt_TODisplayDate.setText(currentDateandTime);
        final Calendar cal = Calendar.getInstance();
        String currentTime = new SimpleDateFormat("HH:mm").format(Calendar.getInstance().getTime());
        // Both dialogs are built once, starting at the current date and time, and the click
        // listeners below reuse them for every pick.
        final DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), isVibrate());
        final TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(this, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), true, false);

        txtDisplayTime.setText(currentTime);
        txtLblShift.setTypeface(Font);
        txtSelectDate.setTypeface(Font);
        txtSelectTime.setTypeface(Font);
        txtLblVehicle.setTypeface(Font);
        txtDisplayTime.setTypeface(Font);
        txtDisplayDate.setTypeface(Font);

        txt_TOSelectDate.setTypeface(Font);
        txt_TODisplayDate.setTypeface(Font);
        txt_lbl_line.setTypeface(Font);

        autoShift.setTypeface(Font);
        auto_line.setTypeface(Font);
        autoVehicle.setTypeface(Font);

        btnSubmit.setTypeface(FontBold);
        btnSignature.setTypeface(FontBold);
        // The employee box is read-only and shows the logged-in name held in LoginInfo.
        autoVehicle.setEnabled(false);
        autoVehicle.setText(LoginInfo.gStrEmployeeName);

        // With no connection, neither list is fetched, so both dropdowns stay empty. No pick can
        // then be made, and Submit cannot pass validation while this screen is open.
        if (connectionDetector.isConnectingToInternet())
        {
            GetStoreList();
        }
        else {
            Toast.makeText(getApplicationContext(),getResources().getString(R.string.no_internet),   Toast.LENGTH_SHORT).show();
        }


        imgSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog.setVibrate(isVibrate());
                // Limits the years the picker offers to 1985 through 2028.
                datePickerDialog.setYearRange(1985, 2028);
                datePickerDialog.setCloseOnSingleTapDay(isCloseOnSingleTapDay());
                datePickerDialog.show(getSupportFragmentManager(), DATEPICKER_TAG);
                // The flag is set right after show. The picker reports back only when the user
                // confirms a date, and by then the flag names the From field.
                lStrValdDate = "From";

            }
        });
        imgSelectTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePickerDialog.setVibrate(isVibrate());
                timePickerDialog.show(getSupportFragmentManager(), TIMEPICKER_TAG);
            }
        });

        img_ToSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog.setVibrate(isVibrate());
                datePickerDialog.setYearRange(1985, 2028);
                datePickerDialog.setCloseOnSingleTapDay(isCloseOnSingleTapDay());
                datePickerDialog.show(getSupportFragmentManager(), DATEPICKER_TAG);

                try {
                    // The shared picker now reports to the To field. The last icon tapped decides
                    // the target, whichever field the dialog opened from before.
                    lStrValdDate = "To";

                }catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        });

        auto_line.setError(null);
        autoShift.setError(null);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both dates are read as displayed text. onCreate and onDateSet always write that
                // text day first, separated by slashes.
                String lStrFromDate = txtDisplayDate.getText().toString().trim();
                String lStrToDate = txt_TODisplayDate.getText().toString().trim();

                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

                String lStrLocation = auto_line.getText().toString();
                String lStrShift = autoShift.getText().toString();

                // Any exception in this block, including a ParseException from either date, only
                // prints a stack trace. No error appears on screen and no navigation happens.
                try {

                    // These parses keep no result. Their only effect is that a throw jumps to the
                    // catch below and skips the checks and the navigation.
                    sdf.parse(lStrFromDate);
                    sdf.parse(lStrToDate);

                            // The codes put in the Intent are whatever the last dropdown pick
                            // stored, so each text must be the name of that pick: text typed
                            // without picking, or edited after it, is refused.
                            if (lStrLocation.equalsIgnoreCase("") || !lStrLocation.equals(lStrStoreDesc))
                            {
                                auto_line.setError("Select Location");


                            }else if (lStrShift.equalsIgnoreCase("") || !lStrShift.equals(lStrShiftName)){
                                autoShift.setError("Select Shift");
                            }
                            else
                            {
                                auto_line.setError(null);
                                autoShift.setError(null);

                                SimpleDateFormat srcDf = new SimpleDateFormat("dd/MM/yyyy");
                                SimpleDateFormat destDf = new SimpleDateFormat("MM/dd/yyyy");

                                // parse the original dates
                                try {
                                    destDf.format(srcDf.parse(lStrFromDate));
                                    destDf.format(srcDf.parse(lStrToDate));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                // The next screen receives only the shift number and the store
                                // code; the dates and time on this screen are not put in the
                                // Intent.
                                Intent intent = new Intent(getApplicationContext(), SupervisorListActivity.class);

                                intent.putExtra("Shiftno", IntShiftNo);
                                intent.putExtra("StoreCode", lStrStoreCode);
                                startActivity(intent);

                            }

                }catch (Exception e)
                {
                   e.printStackTrace();
                }

            }
        });

        // Filtering starts after one typed character. The touch listener also opens the list on
        // any touch, even with nothing typed. Returning false lets the box still handle the touch
        // in its usual way, such as taking focus and placing the cursor.
        auto_line.setThreshold(1);
        auto_line.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                auto_line.showDropDown();
                return false;
            }
        });

        auto_line.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                auto_line.setError(null);
                Log.i("Test", "onItemSelected i : " + position);
                // The picked store supplies the code sent to the next screen and the description
                // Submit compares the box text with. The toast shows the code.
                GetStoreList store = adapter.getItem(position);

                lStrStoreCode = store.getStoreCode();
                lStrStoreDesc = store.getStoreDesc();
                 Toast.makeText(getApplicationContext(), lStrStoreCode, Toast.LENGTH_SHORT).show();
            }

        });

        // Same pattern as the location box: filter after one character, and open the full list on
        // touch without consuming the event.
        autoShift.setThreshold(1);
        autoShift.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                autoShift.showDropDown();
                return false;
            }
        });

        autoShift.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                autoShift.setError(null);
                Log.i("Test", "onItemSelected i : " + position);
                Shift shift = shift_adapter.getItem(position);

                lStrShiftName = shift.getShiftName();
                // The shift number is what the next screen receives; the name is what Submit
                // compares the typed text with, and what the toast shows.
                IntShiftNo = shift.getShiftNo();
               Toast.makeText(getApplicationContext(), lStrShiftName, Toast.LENGTH_SHORT).show();
            }

        });


    }


    /**
     * Fixed settings passed to the picker dialogs each time they are shown: vibration on, and the
     * date picker closes as soon as a day is tapped.
     */
    private boolean isVibrate() {
        return true;

    }
    private boolean isCloseOnSingleTapDay() {
        return true;}

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
        // The picker was given Calendar's zero-based month, so one is added for display: March
        // arrives as 2 and is shown as 3. For day 5, month 2, year 2024 the text becomes
        // "5/3/2024", without the zero padding of "05/03/2024" that onCreate writes.
        month = month+1;

        // Any value other than "From", compared without regard to case, sends the date to the To
        // field.
        if (lStrValdDate.equalsIgnoreCase("From"))
        {
            txtDisplayDate.setText(day + "/" + (month) + "/" + year);
        }
        else
        {
            txt_TODisplayDate.setText(day + "/" + (month) + "/" + year);
        }

        Toast.makeText(this, "Selected Date: " + day + "/" + (month) + "/" + year, Toast.LENGTH_LONG).show();
    }


    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute) {
        // Values are not padded, so 9:05 is shown as "9:5", while onCreate writes "09:05".
        txtDisplayTime.setText(hourOfDay + ":" + minute);
        Toast.makeText(this, "Selected time: " + hourOfDay + ":" + minute, Toast.LENGTH_LONG).show();
    }


    /**
     * Loads the locations for the location box behind a blocking progress dialog. On success it
     * hands over to GetSHift, so the two requests always run one after the other, never at the
     * same time.
     */
    public void GetStoreList() {

        // A new dialog that cannot be cancelled is created on each call and stored in the shared
        // field the callbacks dismiss. GetSHift replaces this field, which is why success
        // dismisses it before calling GetSHift.
        dialog = new ProgressDialog(EnterCheckSheetActivity.this, R.style.AppTheme_Dark_Dialog);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setMessage("Loading...");
        dialog.show();
        // The request runs asynchronously. This method returns at once, and the list arrives later
        // in success or failure.
        RestAdapter.getRestAdapter().create(ApiService.class).getGetStoreList(new Callback<List<GetStoreList>>() {
            @Override
            public void success(List<GetStoreList> storeList, Response response) {

                getstorelist = storeList;


                // The adapter wraps the received list, so the dropdown offers exactly the stores
                // the server returned.
                adapter = new MyAutoCompelete(EnterCheckSheetActivity.this, (ArrayList<GetStoreList>) storeList);

               auto_line.setAdapter(adapter);

                dialog.dismiss();
                // The shift list is requested only after the stores have loaded. A failed store
                // request therefore leaves the shift dropdown empty as well, and the connection is
                // checked again before the second request.
                if (connectionDetector.isConnectingToInternet()) {
                    GetSHift();
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void failure(RetrofitError error) {
                // A network failure with no parsable body gives null here, and Retrofit's own
                // message is shown.
                ErrorResponse errorResponse = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                if (errorResponse != null) {
                    dialog.dismiss();
                    if (errorResponse.getMessage() != null) {
                        String errorMessage = errorResponse.getMessage();
                        Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_SHORT).show();
                        // The session-expiry message is matched without regard to case. It sends
                        // the user back to login and closes this screen, so Back does not return
                        // to it.
                        if (errorMessage.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                            Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                    Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Loads the shifts into the shift box with the same dialog and error handling as GetStoreList.
     * It is called only from that method's success callback.
     */
    public void GetSHift() {

        dialog = new ProgressDialog(EnterCheckSheetActivity.this, R.style.AppTheme_Dark_Dialog);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setMessage("Loading...");
        dialog.show();
        RestAdapter.getRestAdapter().create(ApiService.class).GetShift(new Callback<List<Shift>>() {
            @Override
            public void success(List<Shift> shiftList, Response response) {

                getShiftlist = shiftList;

                // The shift list is wrapped for the dropdown, and the item-click listener reads it
                // to get the picked shift's name and number.
                shift_adapter = new ShiftAdapter(EnterCheckSheetActivity.this, (ArrayList<Shift>) shiftList);

                autoShift.setAdapter(shift_adapter);

                dialog.dismiss();
            }

            @Override
            public void failure(RetrofitError error) {
                // Only a server error body with a message shows text. A session-expiry message
                // also sends the user to login and closes this screen.
                ErrorResponse errorResponse = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                if (errorResponse != null) {
                    dialog.dismiss();
                    if (errorResponse.getMessage() != null) {
                        String errorMessage = errorResponse.getMessage();
                        Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_SHORT).show();
                        if (errorMessage.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                            Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                    dialog.dismiss();
                } else {
                    // Unlike the store request, a failure here without a readable error body shows
                    // no message; it only closes the dialog.
                    dialog.dismiss();
                }
            }
        });
    }


}
