/*
 * Shows a read-only list of supervisor check-sheet items for one store and shift, as fetched from
 * a server. onCreate reads the shift number and store code from the launching intent and sets up
 * the RecyclerView. If the device is online, it calls GetHouseKeepingList, which blocks the screen
 * with a progress dialog while Retrofit requests the categories. On success, createData flattens
 * the categories into a single list in which each category's items follow a header row. That list
 * feeds a ViewListAdpater that reports clicks back through yesClicked and noClicked, and noClicked
 * opens a dialog showing the item's saved remark without letting it be edited.
 */
package mellero.monish.supervisorchecklist;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import mellero.monish.supervisorchecklist.Model.ApiService;
import mellero.monish.supervisorchecklist.Model.CheckList;
import mellero.monish.supervisorchecklist.Model.ConnectionDetector;
import mellero.monish.supervisorchecklist.Model.DataHandler;
import mellero.monish.supervisorchecklist.Model.ErrorResponse;
import mellero.monish.supervisorchecklist.Model.HouseKeepingCategory;
import mellero.monish.supervisorchecklist.Model.RowType;
import mellero.monish.supervisorchecklist.Model.SendBodyHouseKeeping;
import mellero.monish.supervisorchecklist.Presenter.ViewListAdpater;
import mellero.monish.supervisorchecklist.util.RestAdapter;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ViewListActivity extends BaseActivity implements ViewListAdpater.OnItemClickedListner {
    Typeface FontMedium, FontSemiBold;
    private DataHandler datHandler;
    private ConnectionDetector connectionDetector;
    /**
     * Starts empty and is replaced by the server's list on success; createData reads it, so
     * calling createData before a successful response yields an empty list.
     */
    List<HouseKeepingCategory> responseList = new ArrayList<>();
    private RecyclerView recyclerView;
    private ViewListAdpater adapter;
    private PopupWindow pw;
    private View popupView;
    String DeviceID;
    private LinearLayoutManager llm;
    SendBodyHouseKeeping sendBodyHouseKeeping;
    private List<CheckList> checkLists = new ArrayList<>();
    FragmentManager mFragmentManager;
    FragmentTransaction mFragmentTransaction;
    ProgressDialog myProgressDialog;
    String lStrGetStoreCode = "", lStrShift = "";
    int IntShiftNo = 0;
    TextView txtHeading;
    ImageView img_Home, img_Overflow;
    int IntGetShift = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FontMedium = Typeface.createFromAsset(getAssets(), "Muli-Regular.ttf");
        FontSemiBold = Typeface.createFromAsset(getAssets(), "Muli-Bold.ttf");
        setContentView(R.layout.activity_supervisor_list);
        setHeader("View Daily Supervisor Check Sheet History", true, true);
        datHandler = new DataHandler(getApplicationContext());
        connectionDetector = new ConnectionDetector(getApplicationContext());
        sendBodyHouseKeeping = new SendBodyHouseKeeping();

        DeviceID = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        Intent intent = getIntent();
        // Defaults to 0 if the launching intent carries no "Shiftno" extra; a missing "StoreCode"
        // leaves lStrGetStoreCode null, and that value is passed unchanged to the request.
        IntShiftNo = intent.getIntExtra("Shiftno", 0);
        lStrGetStoreCode = intent.getStringExtra("StoreCode");
        lStrShift = "1";


        recyclerView = (RecyclerView) findViewById(R.id.rv);

// use this setting to improve performance if you know that changes
// in content do not change the layout size of the RecyclerView
        recyclerView.setHasFixedSize(true);

        llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        // When offline, only a toast is shown: the RecyclerView gets no adapter and this method
        // makes no retry.
        if (connectionDetector.isConnectingToInternet()) {
            GetHouseKeepingList();
        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    public void GetHouseKeepingList() {

        // Not cancelable, so the user cannot act on the screen until the success or failure
        // callback dismisses it.
        myProgressDialog = new ProgressDialog(ViewListActivity.this, R.style.AppTheme_Dark_Dialog);
        myProgressDialog.setIndeterminate(true);
        myProgressDialog.setCancelable(false);
        myProgressDialog.setMessage("Authenticating...");
        myProgressDialog.show();

        ApiService service = RestAdapter.getRestAdapter().create(ApiService.class);
        // Retrofit's asynchronous callback runs on the Android main thread, so the handlers below
        // can touch views directly.
        service.GetSupervisorCheckSheet(lStrGetStoreCode, IntShiftNo, new Callback<ArrayList<HouseKeepingCategory>>() {
            @Override
            public void success(ArrayList<HouseKeepingCategory> houseKeepingCategories, Response response) {
                responseList = houseKeepingCategories;
                // A new adapter is built from the flattened rows, with this activity registered as
                // its click listener.
                adapter = new ViewListAdpater(createData(), ViewListActivity.this);
                recyclerView.setAdapter(adapter);
                myProgressDialog.dismiss();
            }

            @Override
            public void failure(RetrofitError error) {
                // getBodyAs yields null when there is no parseable error body, for example on a
                // network failure; in that case only the final dismiss below runs and no message
                // is shown.
                ErrorResponse errorResponse = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                if (errorResponse != null) {
                    myProgressDialog.dismiss();
                    if (errorResponse.getMessage() != null) {
                        String message = errorResponse.getMessage();
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        // A case-insensitive match on the session-expiry text sends the user to
                        // LoginActivity, and finish() removes this screen so Back does not return
                        // to it.
                        if (message.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                }
                // Runs on every failure path, including when errorResponse is null, so the dialog
                // never stays up after a failed request.
                myProgressDialog.dismiss();
            }
        });

    }

    /**
     * Builds one row list where each category is followed by its items, e.g. categories A with 3
     * items and B with 0 give 5 rows: header A, A's three items, then header B. A header row
     * carries only the row type, category code and description.
     */
    public ArrayList<CheckList> createData() {
        ArrayList<CheckList> mFullItems = new ArrayList<CheckList>();
        for (HouseKeepingCategory category : responseList) {
            CheckList header = new CheckList();
            header.setRowType(RowType.HEADER);
            header.setCategoryCode(category.getCategoryCode());
            header.setCategoryDesc(category.getCategoryDesc());
            mFullItems.add(header);
            mFullItems.addAll(category.getCheckList());
        }
        return mFullItems;
    }

    /**
     * Only fills the shared sendBodyHouseKeeping with this item's codes, value "Y" and an empty
     * remark, overwriting whatever item was stored before; no request is made here.
     */
    @Override
    public void yesClicked(CheckList checkList) {
        sendBodyHouseKeeping.setCategoryCode(checkList.getCategoryCode());
        sendBodyHouseKeeping.setCheckListCode(checkList.getCheckListCode());
        sendBodyHouseKeeping.setCheckValue("Y");
        sendBodyHouseKeeping.setCheckRemark("");
    }

    @Override
    public void noClicked(CheckList checkList) {
        String lStrCheckRemark = checkList.getCheckRemark();

        // An empty remark means nothing was recorded for the item, so a toast is shown instead of
        // the dialog.
        if (lStrCheckRemark.equalsIgnoreCase("")) {
            Toast.makeText(getApplicationContext(), "You Have Not Fill Check Sheet Yet !", Toast.LENGTH_SHORT).show();
        } else {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable, so Back or an outside touch cannot close it; the OK button is the
            // way out.
            dialog.setCancelable(false);
            Typeface Face = Typeface.createFromAsset(getAssets(), "Muli-Regular.ttf");
            Typeface FaceMedium = Typeface.createFromAsset(getAssets(), "Muli-Bold.ttf");
            dialog.setContentView(R.layout.alert_dailog);
            EditText mTxtRemark = (EditText) dialog.findViewById(R.id.text_dialog);
            Button mBtnNo = (Button) dialog.findViewById(R.id.btnCancel);
            Button mBtnYes = (Button) dialog.findViewById(R.id.btnSave);
            TextView mTxtHeader = (TextView) dialog.findViewById(R.id.header_txt);
            mTxtHeader.setTypeface(FaceMedium);
            mTxtHeader.setText("View Remark For Not Ok");
            mBtnNo.setTypeface(Face);
            // Cancel is hidden, which leaves the relabelled save button (OK) as the only control
            // that dismisses the dialog.
            mBtnNo.setVisibility(View.GONE);
            mBtnYes.setTypeface(Face);
            mBtnYes.setText("OK");
            mTxtRemark.setTypeface(Face);
            // Disabled so the saved remark is shown for reading only and cannot be changed from
            // this screen.
            mTxtRemark.setEnabled(false);
            mTxtRemark.setText(lStrCheckRemark);
            mBtnNo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            mBtnYes.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
}
