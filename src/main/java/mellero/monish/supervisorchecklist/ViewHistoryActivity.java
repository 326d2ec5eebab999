/*
 * Screen for choosing a date range, a time, a location and a shift, then opening ViewListActivity
 * with the chosen shift number and store code. onCreate sets fonts and sets both date labels to
 * today and the time label to now. If the device is online, it starts loading the store list; only
 * a successful store load goes on to load the shift list, so the two requests run one after the
 * other. The date icons set lStrValdDate, which tells onDateSet which label to fill. Dropdown
 * picks fill the code and name fields that Submit checks before it starts the next activity.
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

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ViewHistoryActivity  extends BaseActivity implements DatePickerDialog.OnDateSetListener, com.sleepbot.datetimepicker.time.TimePickerDialog.OnTimeSetListener{
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.vsHeader)
    ViewStub vsHeader;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.svMainCreateBatch)
    ScrollView svMainCreateBatch;
    @BindView(R.id.auto_line)
    AutoCompleteTextView auto_line;
    @BindView(R.id.auto_Shift)
    AutoCompleteTextView autoShift;
    @BindView(R.id.auto_Vehicle)
    AutoCompleteTextView autoVehicle;
    @BindView(R.id.auto_Machine_Name)
    AutoCompleteTextView autoMachineName;
    @BindView(R.id.auto_Machine_Family)
    AutoCompleteTextView autoMachineFamily;
    @BindView(R.id.auto_Part_no)
    AutoCompleteTextView autoPartNo;
    @BindView(R.id.Edt_Traning)
    EditText EdtTraning;
    @BindView(R.id.btn_Signature)
    Button btnSignature;
    @BindView(R.id.btn_Submit)
    Button btnSubmit;
    @BindView(R.id.lyt_mahcine_main)
    RelativeLayout lytMahcineMain;

    @BindView(R.id.txt_lbl_line)
    TextView txt_lbl_line;
    @BindView(R.id.txt_lbl_Shift)
    TextView txtLblShift;
    @BindView(R.id.txt_lbl_Vehicle)
    TextView txtLblVehicle;
    @BindView(R.id.txt_lbl_Machine_Name)
    TextView txtLblMachineName;
    @BindView(R.id.txt_lbl_Machine_Family)
    TextView txtLblMachineFamily;
    @BindView(R.id.txt_lbl_Part_no)
    TextView txtLblPartNo;
    @BindView(R.id.txt_lbl_training)
    TextView txtLblTraining;
    @BindView(R.id.txt_SelectDate)
    TextView txtSelectDate;
    @BindView(R.id.txt_Select_Time)
    TextView txtSelectTime;
    @BindView(R.id.txt_lbl_Signature)
    TextView txtLblSignature;
    @BindView(R.id.img_SelectDate)
    ImageView imgSelectDate;
    @BindView(R.id.img_ToSelectDate)
    ImageView img_ToSelectDate;
    @BindView(R.id.txt_DisplayDate)
    TextView txtDisplayDate;
    @BindView(R.id.txt_TODisplayDate)
    TextView txt_TODisplayDate;
    @BindView(R.id.txt_TOSelectDate)
    TextView txt_TOSelectDate;
    @BindView(R.id.img_SelectTime)
    ImageView imgSelectTime;
    @BindView(R.id.txt_Display_Time)
    TextView txtDisplayTime;
    @BindView(R.id.btn_SelectTime)
    ImageView btnSelectTime;

    /**
     * Created once in onCreate; dialog is replaced by each load method, so it refers to the
     * progress dialog of the latest request.
     */
    private DataHandler datHandler;
    private ConnectionDetector connectionDetector;
    private ProgressDialog dialog;

    int day_x;
    int month_x;
    int year_x;
    int corePoolSize = 60;
    int Intposition = 0;
    int maximumPoolSize = 80;
    int keepAliveTime = 10;
    /**
     * Holds "From" or "To", set by the date icon that was tapped last; onDateSet fills the From
     * label only for "From" and the To label for anything else.
     */
    String lStrValdDate = "";
    /**
     * Code of the last picked location, sent as the "StoreCode" extra; it stays empty until an
     * item is picked.
     */
    String lStrStoreCode = "";
    /**
     * Both adapters stay null until their list loads. Until then the dropdowns have no rows, so
     * the item-click listeners that dereference them cannot fire.
     */
    MyAutoCompelete adapter = null;
    ShiftAdapter shift_adapter = null;
    private List<Shift> getShiftlist;
    private List<GetStoreList> getstorelist;
    ArrayList<GetStoreList> customers = null;
    Typeface Font, FontBold;
    /**
     * The shift name and store description of the last pick; Submit compares the typed text
     * against them, so an empty value means nothing has been picked yet.
     */
    String lStrShiftName = "";
    String lStrStoreDesc = "";
    int IntShiftNo = 0;

    /**
     * Fragment tags for showing the pickers; both date icons show the same dialog under
     * DATEPICKER_TAG.
     */
    public static final String DATEPICKER_TAG = "datepicker";
    public static final String TIMEPICKER_TAG = "timepicker";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The font assets are loaded before the views are bound and are applied to the labels,
        // fields and buttons below.
        Font = Typeface.createFromAsset(getAssets(), "Muli-Regular.ttf");
        FontBold = Typeface.createFromAsset(getAssets(), "Muli-Bold.ttf");
        setContentView(R.layout.activity_view_history);
        ButterKnife.bind(this);
        setHeader("View Supervisor Daily Cheek Sheet History", true, true);
        datHandler = new DataHandler(getApplicationContext());
        connectionDetector = new ConnectionDetector(getApplicationContext());

        // Today's date in day-first form, with day and month padded to two digits. Both the From
        // and To labels start with it, and Submit later reads this same pattern back.
        String date = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        txtDisplayDate.setText(date);
        txt_TODisplayDate.setText(date);
        String time = new SimpleDateFormat("HH:mm").format(Calendar.getInstance().getTime());
        final Calendar calendar = Calendar.getInstance();
        // One date dialog, opened at today's date, is shared by the From and To icons;
        // lStrValdDate is what tells the two apart.
        final DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), isVibrate());
        // The true argument selects a 24-hour clock, which matches the HH:mm text set just below.
        final TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true, false);
        txtDisplayTime.setText(time);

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

        // The vehicle field is read-only and shows the logged-in employee name kept in LoginInfo.
        autoVehicle.setEnabled(false);
        autoVehicle.setText(LoginInfo.gStrEmployeeName);

        // When offline, nothing is loaded and the dropdowns have no items. No pick can then
        // happen, so Submit always stops at the location check.
        if (connectionDetector.isConnectingToInternet()) {
            GetStoreList();
        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
        imgSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                datePickerDialog.setVibrate(isVibrate());
                // The picker only offers years in this range.
                datePickerDialog.setYearRange(1985, 2028);
                datePickerDialog.setCloseOnSingleTapDay(isCloseOnSingleTapDay());
                datePickerDialog.show(getSupportFragmentManager(), DATEPICKER_TAG);

                // The flag is set after show(), but the picker only reports a date after a later
                // tap, so the flag is already in place when onDateSet runs.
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
                    // Sets the flag that sends the next onDateSet result to the To label.
                    lStrValdDate = "To";

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Starts both fields with no error marker; Submit sets and clears these markers.
        auto_line.setError(null);
        autoShift.setError(null);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both date texts come from the labels: today's date or the last value from
                // onDateSet.
                String strFromDate = txtDisplayDate.getText().toString().trim();
                String strToDate = txt_TODisplayDate.getText().toString().trim();

                SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");

                String strLine = auto_line.getText().toString();
                String strShift = autoShift.getText().toString();

                try {

                    // A ParseException from either parse skips to the outer catch. It is only
                    // logged, so no error marker is shown and no activity starts.
                    formatter.parse(strFromDate);
                    formatter.parse(strToDate);

                    // Each text must be the name of the last dropdown pick, so text typed without
                    // choosing an item, or edited after it, never passes with a stale or empty code.
                    if (strLine.equalsIgnoreCase("") || !strLine.equals(lStrStoreDesc))
                        auto_line.setError("Select Location");
                    else if (strShift.equalsIgnoreCase("") || !strShift.equals(lStrShiftName))
                        autoShift.setError("Select Shift");
                    else {

                        auto_line.setError(null);
                        autoShift.setError(null);

                        // Rewrites each date from day-first to month-first, for example
                        // "05/03/yyyy" becomes "03/05/yyyy". Single-digit fields from onDateSet
                        // also parse. On a ParseException the strings keep their day-first text.
                        SimpleDateFormat input = new SimpleDateFormat("dd/MM/yyyy");
                        SimpleDateFormat output = new SimpleDateFormat("MM/dd/yyyy");
                        try {
                            strFromDate = output.format(input.parse(strFromDate));
                            strToDate = output.format(input.parse(strToDate));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // The receiving activity can read these values only under the same key
                        // strings. IntShiftNo is 0 and the store code is empty if nothing was
                        // picked, but the checks above stop that case.
                        Intent intent = new Intent(getApplicationContext(), ViewListActivity.class);
                        intent.putExtra("Shiftno", IntShiftNo);
                        intent.putExtra("StoreCode", lStrStoreCode);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // A threshold of 1 starts filtering after one typed character; the touch listener also
        // opens the full list on any touch.
        auto_line.setThreshold(1);
        auto_line
                .setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        auto_line.showDropDown();
                        // Returning false passes the touch on to the field's own handling, so
                        // focus and cursor placement still work.
                        return false;
                    }
                });

        auto_line.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                auto_line.setError(null);
                Log.i("Test", "onItemSelected i : " + position);
                // The position is the row shown in the dropdown, resolved through the same adapter
                // that drew it.
                GetStoreList store = adapter.getItem(position);
                lStrStoreCode = store.getStoreCode();
                lStrStoreDesc = store.getStoreDesc();
                // The toast shows the picked store's code, not its description.
                Toast.makeText(getApplicationContext(), lStrStoreCode, Toast.LENGTH_SHORT).show();

            }

        });

        autoShift.setThreshold(1);
        autoShift
                .setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        autoShift.showDropDown();
                        return false;
                    }
                });

        autoShift.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                autoShift.setError(null);
                Log.i("Test", "onItemSelected i : " + position);
                // The shift is read from the shift adapter at the row position that was tapped.
                Shift shift = shift_adapter.getItem(position);
                lStrShiftName = shift.getShiftName();
                // The shift number is kept for the intent, and the name for Submit's check of the
                // typed text and for the toast. Both stay at their initial values until a shift is
                // picked.
                IntShiftNo = shift.getShiftNo();
                Toast.makeText(getApplicationContext(), lStrShiftName, Toast.LENGTH_SHORT).show();

            }

        });
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
        // The picker's month is zero-based, like Calendar.MONTH used to open it, so the third
        // month arrives as 2 and is shown as 3. Day and month are not zero-padded here.
        month = month + 1;
        if (lStrValdDate.equalsIgnoreCase("From"))
            txtDisplayDate.setText(day + "/" + month + "/" + year);
        else txt_TODisplayDate.setText(day + "/" + month + "/" + year);
        // The confirmation uses the same day/month/year text that was written to the label.
        Toast.makeText(this, "Selected Date: " + day + "/" + month + "/" + year, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute) {
        // The values are joined without padding, so minute 5 shows as ":5" rather than ":05".
        txtDisplayTime.setText(hourOfDay + ":" + minute);
        Toast.makeText(this, "Selected time: " + hourOfDay + ":" + minute, Toast.LENGTH_LONG).show();
    }

    /**
     * Always true, so both pickers are always set to vibrate.
     */
    private boolean isVibrate() {
        return true;
    }

    /**
     * Always true, so the date picker closes after a single tap on a day.
     */
    private boolean isCloseOnSingleTapDay() {
        return true;
    }

    /**
     * Shows a progress dialog that cannot be cancelled, then asks the API service for the store
     * list. The reply arrives later through the callback, so this method returns before the
     * adapter exists.
     */
    public void GetStoreList() {
        dialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setMessage("Loading...");
        dialog.show();
        ApiService apiService = RestAdapter.getRestAdapter().create(ApiService.class);
        apiService.getGetStoreList(new retrofit.Callback<List<GetStoreList>>() {
            @Override
            public void success(List<GetStoreList> getstorelist, Response response) {
                // Keeps the list and builds the location adapter from it; from here on, location
                // picks are possible.
                ViewHistoryActivity.this.getstorelist = getstorelist;
                adapter = new MyAutoCompelete(ViewHistoryActivity.this, (ArrayList<GetStoreList>) getstorelist);
                auto_line.setAdapter(adapter);
                // The store dialog is dismissed before GetSHift replaces the dialog field with a
                // new one, so the first dialog is not left on screen.
                dialog.dismiss();
                // Connectivity is checked again because the network may have dropped while the
                // store request was running.
                if (connectionDetector.isConnectingToInternet()) {
                    GetSHift();
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // The result is null when the error carries no body that parses as ErrorResponse.
                // In that case Retrofit's own message is shown.
                ErrorResponse objErrorResponse = (ErrorResponse) retrofitError.getBodyAs(ErrorResponse.class);
                if (objErrorResponse != null) {
                    dialog.dismiss();

                    if (objErrorResponse.getMessage() != null) {
                        String lStrMsg = objErrorResponse.getMessage();
                        Toast.makeText(getApplicationContext(), lStrMsg, Toast.LENGTH_SHORT).show();
                        // A session error, matched regardless of case, sends the user to
                        // LoginActivity. finish() removes this screen so Back does not return to
                        // it.
                        if (lStrMsg.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                            Toast.makeText(getApplicationContext(), lStrMsg, Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                } else {
                    Toast.makeText(getApplicationContext(), retrofitError.getMessage(), Toast.LENGTH_SHORT).show();
                }
                // This dismiss covers the path with no parsed error body, where the dismiss above
                // was not reached.
                dialog.dismiss();
            }
        });
    }
    /**
     * Loads the shift list in the same way and is called only from the store-list success
     * callback; on success it attaches the shift adapter, so shift picks become possible.
     */
    public void GetSHift() {
        dialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setMessage("Loading...");
        dialog.show();
        ApiService apiService = RestAdapter.getRestAdapter().create(ApiService.class);
        apiService.GetShift(new retrofit.Callback<List<Shift>>() {
            @Override
            public void success(List<Shift> getShiftlist, Response response) {
                ViewHistoryActivity.this.getShiftlist = getShiftlist;
                shift_adapter = new ShiftAdapter(ViewHistoryActivity.this, (ArrayList<Shift>) getShiftlist);
                autoShift.setAdapter(shift_adapter);
                dialog.dismiss();
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // Unlike the store-list failure, an error with no parsed body shows no message
                // here; the dialog is still dismissed below.
                ErrorResponse objErrorResponse = (ErrorResponse) retrofitError.getBodyAs(ErrorResponse.class);
                if (objErrorResponse != null) {
                    dialog.dismiss();

                    if (objErrorResponse.getMessage() != null) {
                        String lStrMsg = objErrorResponse.getMessage();
                        Toast.makeText(getApplicationContext(), lStrMsg, Toast.LENGTH_SHORT).show();
                        if (lStrMsg.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                            Toast.makeText(getApplicationContext(), lStrMsg, Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            // Ends this screen after starting the login screen, as the store-list
                            // failure does for the same session message.
                            finish();
                        }
                    }
                }
                dialog.dismiss();

            }
        });
    }
}
