/*
 * Shows a store's daily supervisor check sheet for one shift and sends each yes or no answer to a
 * server. onCreate reads the store code and shift number from the intent and, when online,
 * GetHouseKeepingList fetches the categories. createData flattens those categories into header and
 * check rows for the adapter. The adapter reports answers through yesClicked and noClicked; both
 * fill the shared sendBodyHouseKeeping and call SendShiftList, whose success calls RefreshNewList
 * to reload the whole sheet. In all three request callbacks, a failure whose message is the
 * invalid-session text opens LoginActivity and finishes this screen.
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
import mellero.monish.supervisorchecklist.Presenter.MyCustomSupervisorlistAdapter;
import mellero.monish.supervisorchecklist.util.RestAdapter;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SupervisorListActivity extends BaseActivity implements  MyCustomSupervisorlistAdapter.OnItemClickedListner {

    private RecyclerView recyclerView;
    private MyCustomSupervisorlistAdapter adapter;
    /**
     * Each successful fetch replaces this list, and createData reads it. It stays empty until the
     * first reply arrives.
     */
    List<HouseKeepingCategory> responseList=new ArrayList<>();
    private LinearLayoutManager llm;
    TextView txtHeading;
    ImageView  img_Home, img_Overflow;
    FragmentManager mFragmentManager;
    FragmentTransaction mFragmentTransaction;
    private List<CheckList> checkLists = new ArrayList<CheckList>();
    private PopupWindow pw;
    private View popupView;
    String   lStrGetStoreCode="",lStrShift = "",DeviceID;
    int IntShiftNo=0,IntGetShift =0;
    /**
     * Each request creates a new dialog in this field. Callbacks dismiss whatever the field holds
     * when they run, that is, the most recently shown dialog.
     */
    ProgressDialog myProgressDialog;
    Typeface FontMedium,FontSemiBold;
    /**
     * One request body is reused for every answer. All four of its fields are overwritten before
     * each send, so no value carries over from an earlier answer.
     */
    SendBodyHouseKeeping sendBodyHouseKeeping;
    private ConnectionDetector connectionDetector;
    private DataHandler datHandler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FontMedium = Typeface.createFromAsset(getAssets(), "Muli-Regular.ttf");
        FontSemiBold = Typeface.createFromAsset(getAssets(), "Muli-Bold.ttf");
        setContentView(R.layout.activity_supervisor_list);
        setHeader("Daily Supervisor Check Sheet", true,true);
        datHandler = new DataHandler(getApplicationContext());
        connectionDetector = new ConnectionDetector(getApplicationContext());
        sendBodyHouseKeeping = new SendBodyHouseKeeping();
        // The device's ANDROID_ID is sent with every check entry in SendShiftList.
        DeviceID = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Intent intent = getIntent();
        // If the intent has no "Shiftno" extra, shift 0 is used in both the fetch and the entry
        // requests.
        IntShiftNo = intent.getIntExtra("Shiftno",0);
        lStrGetStoreCode = intent.getStringExtra("StoreCode");
        lStrShift = "1";
        // Lookup the recyclerview in activity layout
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        // Set layout manager to position the items
        recyclerView.setHasFixedSize(true);
        llm=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);

        // When offline, only a toast is shown and the list stays empty. Nothing retries the fetch
        // later.
        if(connectionDetector.isConnectingToInternet())
        {
            GetHouseKeepingList();
        }
        else
        {
            Toast.makeText(getApplicationContext(),getResources().getString(R.string.no_internet),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows a non-cancelable progress dialog, then starts the fetch asynchronously. The dialog
     * stays up until one of the two callbacks dismisses it.
     */
    public void GetHouseKeepingList()

    {
        myProgressDialog= new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        myProgressDialog.setIndeterminate(true);
        myProgressDialog.setCancelable(false);
        myProgressDialog.setMessage("Authenticating...");
        myProgressDialog.show();

        RestAdapter
                .getRestAdapter()
                .create(ApiService.class)
                .GetSupervisorCheckSheet(
                        lStrGetStoreCode,
                        IntShiftNo,
                        new Callback<ArrayList<HouseKeepingCategory>>() {

                            public void success(ArrayList<HouseKeepingCategory> arrayList, Response response) {

                                // get response body and parse with appropriate object
                                responseList = arrayList;
                                // A new adapter is built from the fresh data rather than updating
                                // the old one, and this activity is passed as its click listener.
                                adapter=new MyCustomSupervisorlistAdapter(createData(),SupervisorListActivity.this);
                                recyclerView.setAdapter(adapter);
                                myProgressDialog.dismiss();

                            }

                            // getBodyAs gives null when the error carries no readable body, as
                            // after a network failure. In that case only the final dismiss runs
                            // and no message is shown.
                            public void failure(RetrofitError error) {

                                // parse the response body
                                ErrorResponse errorResponse = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                                if (errorResponse != null) {
                                    myProgressDialog.dismiss();
                                    if (errorResponse.getMessage() !=  null) {
                                        String message = errorResponse.getMessage();
                                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                                        // The comparison ignores case but must otherwise match the
                                        // server's session-expired text exactly. Any other message
                                        // only produces the toast.
                                        if (message.equalsIgnoreCase("Invalid Session. Please try to login again.")){
                                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                            startActivity(intent);
                                            // Finishing removes this screen, so pressing back from
                                            // the login screen does not return to it.
                                            finish();

                                        }

                                    }
                                }
                                myProgressDialog.dismiss();
                            }

                        }
                );

    }

    // Flattens the categories into a header row followed by its check list rows
    public ArrayList<CheckList> createData() {

        // For example, category A with two checks and category B with one give five rows: header
        // A, A1, A2, header B, B1. Header rows carry only the row type, code and description. An
        // empty response gives an empty list, and a category whose check list is null makes addAll
        // throw.
        ArrayList<CheckList> parent = new ArrayList<>();
        for(HouseKeepingCategory houseKeepingCategory :  responseList)
        {
            CheckList mCheckList = new CheckList();
            mCheckList.setRowType(RowType.HEADER);
            mCheckList.setCategoryCode(houseKeepingCategory.getCategoryCode());
            mCheckList.setCategoryDesc(houseKeepingCategory.getCategoryDesc());
            parent.add(mCheckList);
            parent.addAll(houseKeepingCategory.getCheckList());
        }

        return parent;
    }

    @Override
    public void yesClicked(CheckList dataObject) {
        // A yes answer is sent at once, with check value "Y" and an empty remark. Unlike a no
        // answer, it needs no dialog.
        sendBodyHouseKeeping.setCategoryCode(dataObject.getCategoryCode());
        sendBodyHouseKeeping.setCheckListCode(dataObject.getCheckListCode());
        sendBodyHouseKeeping.setCheckValue("Y");
        sendBodyHouseKeeping.setCheckRemark("");

        if(connectionDetector.isConnectingToInternet())
        {
            SendShiftList();
        }
        else
        {
            Toast.makeText(getApplicationContext(),getResources().getString(R.string.no_internet),Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void noClicked(CheckList dataObject) {

        // The codes are copied into final locals because the save listener reads them after this
        // method returns.
        final String lStrCheckListCode = dataObject.getCheckListCode();
        final String lStrCategoryCode = dataObject.getCategoryCode();
        // A non-cancelable dialog without a title, so it closes only through its Cancel or Save
        // buttons.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        final Typeface FontMedium = Typeface.createFromAsset(getAssets(), "Muli-Regular.ttf");
        Typeface FontSemiBold = Typeface.createFromAsset(getAssets(), "Muli-Bold.ttf");
        dialog.setContentView(R.layout.alert_dailog);

        final EditText edt_remark = (EditText) dialog.findViewById(R.id.text_dialog);

        Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
        Button btnSave = (Button) dialog.findViewById(R.id.btnSave);
        TextView header_txt = (TextView) dialog.findViewById(R.id.header_txt);
        header_txt.setTypeface(FontSemiBold);
        btnCancel.setTypeface(FontMedium);
        btnSave.setTypeface(FontMedium);
        edt_remark.setTypeface(FontMedium);
        // Any error left from an earlier use is cleared before the dialog is shown.
        edt_remark.setError(null);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                edt_remark.setError(null);

                String lStrRemark = edt_remark.getText().toString();
                // Only a fully empty remark is rejected. A remark of only spaces passes and is
                // sent.
                if (lStrRemark.equalsIgnoreCase("")) {
                    edt_remark.setError("Please Enter Reamrk");
                } else {
                    sendBodyHouseKeeping.setCategoryCode(lStrCategoryCode);
                    sendBodyHouseKeeping.setCheckListCode(lStrCheckListCode);
                    // A no answer is sent with check value "N" and the typed remark.
                    sendBodyHouseKeeping.setCheckValue("N");
                    sendBodyHouseKeeping.setCheckRemark(lStrRemark);
                    if(connectionDetector.isConnectingToInternet())
                    {
                        SendShiftList();
                    }
                    else
                    {
                        Toast.makeText(getApplicationContext(),getResources().getString(R.string.no_internet),Toast.LENGTH_SHORT).show();
                    }

                    // The dialog closes after the send is started, or after the offline toast.
                    // When offline, the typed remark is not kept.
                    dialog.dismiss();
                }

            }
        });
        dialog.show();


    }

    /**
     * Sends the current contents of sendBodyHouseKeeping, together with the store code, shift and
     * device id. The body must be filled before this is called.
     */
    public void SendShiftList()
    {
        myProgressDialog= new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        myProgressDialog.setIndeterminate(true);
        myProgressDialog.setCancelable(false);
        myProgressDialog.setMessage("Sending Data...");
        myProgressDialog.show();

        RestAdapter
                .getRestAdapter()
                .create(ApiService.class)
                .SupervisorCheckEntry(
                        lStrGetStoreCode,
                        IntShiftNo,
                        DeviceID,
                        sendBodyHouseKeeping,
                        new Callback<SendBodyHouseKeeping>() {

                            public void success(SendBodyHouseKeeping reply, Response response) {

                                myProgressDialog.dismiss();
                                // The sheet is reloaded from the server, not edited locally, so
                                // the list shows the server's state after the entry.
                                RefreshNewList();
                                Toast.makeText(getApplicationContext(),"Supervisor CheckSheet Submitted Sucessfully",Toast.LENGTH_LONG).show();


                            }

                            public void failure(RetrofitError error) {

                                // parse the response body
                                ErrorResponse errorResponse = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                                // Only a failure without a readable body shows "Not Submitted". A
                                // failure with a server message shows that message instead.
                                if (errorResponse != null) {
                                    myProgressDialog.dismiss();
                                    if (errorResponse.getMessage() !=  null) {
                                        String message = errorResponse.getMessage();
                                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                                        if (message.equalsIgnoreCase("Invalid Session. Please try to login again.")){
                                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                            startActivity(intent);
                                            finish();

                                        }

                                    }
                                } else {
                                    // No readable reply, as after a network error or a timeout:
                                    // the answer was not saved.
                                    Toast.makeText(getApplicationContext(),"Supervisor CheckSheet Not Submitted",Toast.LENGTH_LONG).show();
                                }
                                // This also closes the dialog on the path where the body was
                                // readable but had no message.
                                myProgressDialog.dismiss();
                            }

                        }
                );

    }

    /**
     * Sends the same request as GetHouseKeepingList, but with no progress dialog. It runs in the
     * background after a successful entry.
     */
    public void RefreshNewList()
    {

        RestAdapter
                .getRestAdapter()
                .create(ApiService.class)
                .GetSupervisorCheckSheet(
                        lStrGetStoreCode,
                        IntShiftNo,
                        new Callback<ArrayList<HouseKeepingCategory>>() {

                            public void success(ArrayList<HouseKeepingCategory> arrayList, Response response) {

                                // get response body and parse with appropriate object
                                responseList = arrayList;
                                // The adapter is replaced, not updated, so the rows are rebuilt
                                // from the new response each time.
                                adapter=new MyCustomSupervisorlistAdapter(createData(),SupervisorListActivity.this);
                                recyclerView.setAdapter(adapter);



                            }

                            public void failure(RetrofitError error) {

                                // parse the response body
                                ErrorResponse errorResponse = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                                // A failure without a readable body is ignored here, and the
                                // previously shown list stays on screen.
                                if (errorResponse != null) {
                                    if (errorResponse.getMessage() !=  null) {
                                        String message = errorResponse.getMessage();
                                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                                        if (message.equalsIgnoreCase("Invalid Session. Please try to login again.")){
                                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                            startActivity(intent);
                                            finish();

                                        }

                                    }
                                }
                            }

                        }
                );

    }

}
