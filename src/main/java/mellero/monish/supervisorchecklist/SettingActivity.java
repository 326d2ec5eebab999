/*
 * Lets the user pick a company, a site and an accounting period from three chained spinners filled
 * by server requests, then posts that choice and saves it locally. onCreate shows earlier saved
 * choices and requests companies; choosing a company requests its sites, choosing a site requests
 * its periods, and choosing a period records its id. The selection listeners keep the chosen
 * names, codes and id in shared fields, and clear the lower levels whenever a higher one changes.
 * Save posts the codes and id, and only a reply with no body leads to storing them and opening the
 * menu. Every request shows a non-cancelable progress dialog that its callbacks dismiss.
 */
package mellero.monish.supervisorchecklist;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import mellero.monish.supervisorchecklist.Model.AccountingResponse;
import mellero.monish.supervisorchecklist.Model.ApiService;
import mellero.monish.supervisorchecklist.Model.CompanyList;
import mellero.monish.supervisorchecklist.Model.ConnectionDetector;
import mellero.monish.supervisorchecklist.Model.ConnectionStringResponse;
import mellero.monish.supervisorchecklist.Model.DataHandler;
import mellero.monish.supervisorchecklist.Model.ErrorResponse;
import mellero.monish.supervisorchecklist.Model.SlectedCompanyList;
import mellero.monish.supervisorchecklist.Presenter.MySiteCodeAdapter;
import mellero.monish.supervisorchecklist.Presenter.MySpinnerCompnayAdapter;
import mellero.monish.supervisorchecklist.Presenter.SpnAccountingAdapter;
import mellero.monish.supervisorchecklist.util.RestAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class SettingActivity extends BaseActivity {

    ImageView img_Home,img_Overflow;
    Typeface FontMedium,FontSemiBold;
    /**
     * Shared by all four requests: each one replaces it with a new dialog, and its callbacks
     * dismiss whatever this field holds when they run.
     */
    private ProgressDialog dialog;
    private ConnectionDetector connectionDetector;

    /**
     * Local store, read in onCreate and written only after an accepted save. The keys SiteCode and
     * SiteCOde are different strings: the first holds the site name and the second the site code.
     */
    private DataHandler datHandler;

    JSONObject jsonObject;
    JSONArray jsonCompanyArray,jsonSiteCodeArray,jsonAccountinPeriodArray,newjsonCompanyArray;

    /**
     * Filled by GetAccountingPeriod with AccountingResponse items, which the period listener casts
     * back to that type.
     */
    @BindView(R.id.SPn_Accounting)
    Spinner SPnAccounting;

    /**
     * Filled by GetSites with SlectedCompanyList items, which the site listener casts back.
     */
    @BindView(R.id.SPn_SiteCode)
    Spinner SPnSiteCode;

    /**
     * Filled by GetCompany with CompanyList items, which the company listener casts back.
     */
    @BindView(R.id.Spn_Company)
    Spinner SpnCompany;

    List<String> CompanyArray;
    List<String> SiteCodeArray;
    List<String> AccountinPeriodArray;

    ArrayAdapter<String> CompanyAdapter;
    ArrayAdapter<String> SiteCodeAdapter;
    ArrayAdapter<String> AccountingPeriodAdapter;


    /**
     * The three labels show the last saved choice, as in "Company :-name", and are set only in
     * onCreate, not as the spinners change.
     */
    @BindView(R.id.txt_Accounting)
    TextView txtAccounting;

    @BindView(R.id.txt_Company)
    TextView txtCompany;

    @BindView(R.id.SiteCode)
    TextView SiteCode;

    @BindView(R.id.txt_Header)
    TextView txtHeader;


    @BindView(R.id.btnSave)
    Button btnSave;

    @BindView(R.id.btnCancel)
    Button btnCancel;

    TextView txtHeading;
    /**
     * Holds the last server message from a failure or a save reply.
     */
    String Status,message;
    private PopupWindow pw;
    private View popupView;

    /**
     * The latest list from each request, kept next to the adapter built from that same list.
     */
    private List<SlectedCompanyList> siteCodelist;
    private List<CompanyList> companyLists;
    private List<AccountingResponse> accountlist;

    MySpinnerCompnayAdapter mySpnAdpter;
    MySiteCodeAdapter mySpnSiteCodeAdpater;
    SpnAccountingAdapter mySpnAccountingPeriod;

    /**
     * lStrCOCOde is the company code GetSites sends, and lStrSelecSiteCode is the site code that
     * GetAccountingPeriod and the save send. lStrCCCompany and lStrSSSiteCode are display names
     * that start as the saved values and are stored on save.
     */
    String lStrSiteCode = "", lStrCOCOde = "", lStrSelecSiteCode = "", lStrCCCompany = "";
    String lStrSSSiteCode ="",lStrAccountPeriod = "";
    int IntPkid = 104;
    String IsSaveDefault = "";

    /**
     * Is 0 until an accounting period is picked, and again once another company or site is
     * picked; that is the value sent on save if none has been chosen.
     */
    int IntAccPKId = 0;
    /**
     * The company code posted and stored on save. It stays empty until a company is selected, so a
     * save before that sends an empty code.
     */
    String lStrNewCOmanyCode="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        FontMedium = Typeface.createFromAsset(getAssets(), "Muli-Regular.ttf");
        FontSemiBold= Typeface.createFromAsset(getAssets(), "Muli-Bold.ttf");

        setContentView(R.layout.activity_setting);
        setHeader("SETTINGS",true,true);
        // Binding has to follow setContentView, because it looks the annotated views up in that
        // layout, and it must precede the typeface calls that use them.
        ButterKnife.bind(this);

        datHandler=new DataHandler(getApplicationContext());
        connectionDetector = new ConnectionDetector(getApplicationContext());


        CompanyArray = new ArrayList<String>();
        SiteCodeArray = new ArrayList<String>();
        AccountinPeriodArray = new ArrayList<String>();

        txtCompany.setTypeface(FontMedium);
        SiteCode.setTypeface(FontMedium);
        txtAccounting.setTypeface(FontMedium);
        txtHeader.setTypeface(FontSemiBold);

        btnSave.setTypeface(FontSemiBold);

        // An empty stored value means nothing was saved, and the layout's own label text stays.
        // The same strings become the starting names until a company or site selection replaces
        // them.
        lStrCCCompany = datHandler.getData("Company");
        if(!lStrCCCompany.equalsIgnoreCase("")){
            txtCompany.setText("Company :-"+lStrCCCompany);
        }
        lStrSSSiteCode=datHandler.getData("SiteCode");
        if(!lStrSSSiteCode.equalsIgnoreCase("")){
            SiteCode.setText("SiteCode :-"+lStrSSSiteCode);

        }
        lStrAccountPeriod=datHandler.getData("Account Period");

        if(!lStrAccountPeriod.equalsIgnoreCase("")){
            txtAccounting.setText("Account Period :-"+lStrAccountPeriod);
        }

        // Without a connection no companies are loaded, so the spinners stay empty and none of the
        // chained requests runs.
        if(connectionDetector.isConnectingToInternet()){
            GetCompany();

            }else{
            Toast.makeText(getApplicationContext(),
                    getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT)
                    .show();
        }

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Connectivity is checked again when the button is tapped rather than relying on
                // the check in onCreate.
                if(connectionDetector.isConnectingToInternet()){
                    SendCompanyDeatils();

                }else{
                    Toast.makeText(getApplicationContext(),
                            getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT)
                            .show();
                }

            }
        });

        SpnCompany.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Log.i("Test", "onItemSelected i : " + i);

                // The spinner also fires this for its first item once GetCompany sets the adapter,
                // so the chain starts without a tap.
                CompanyList company = (CompanyList) SpnCompany.getItemAtPosition(i);
                String selectedCompany = company.getCoName();
                lStrCOCOde=company.getCoCode();
                lStrCCCompany=selectedCompany;
                // The save posts this copy, not lStrCOCOde, so both must be updated together.
                lStrNewCOmanyCode=lStrCOCOde;
                // The last company's site and period are dropped, so they are never saved with
                // this one if its sites or periods fail to load.
                lStrSelecSiteCode="";
                lStrSSSiteCode="";
                IntAccPKId=0;
                lStrAccountPeriod="";
                // Sites are requested only for a non-empty code; otherwise the site spinner keeps
                // whatever list it had.
                if (!lStrCOCOde.equals("") && !lStrCOCOde.equals(null)) {
                    GetSites();
                }
                Toast.makeText(getApplicationContext(), ""+selectedCompany + lStrCOCOde, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Log.i("Test", "onItemSelected  : " + adapterView);
            }
        });

        SPnSiteCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Log.i("Test", "onItemSelected i : " + i);
                SlectedCompanyList site = (SlectedCompanyList) SPnSiteCode.getItemAtPosition(i);
                // The name is kept for display and is stored under SiteCode; the code is used for
                // requests and is stored under SiteCOde.
                lStrSSSiteCode=site.getSiteName();
                lStrSelecSiteCode=site.getSiteCode();
                // This is the same reset as for a company change, one level down.
                IntAccPKId=0;
                lStrAccountPeriod="";
                if (!lStrSelecSiteCode.equals("") && !lStrSelecSiteCode.equals(null)) {
                    GetAccountingPeriod();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Log.i("Test", "onItemSelected  : " + adapterView);
            }
        });

        SPnAccounting.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Log.i("Test", "onItemSelected i : " + i);
                AccountingResponse period = (AccountingResponse) SPnAccounting.getItemAtPosition(i);
                // PKId is what the save posts, while FinPeriod is only the display text stored
                // under Account Period.
                IntAccPKId=period.getPKId();
                lStrAccountPeriod=period.getFinPeriod();


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Log.i("Test", "onItemSelected  : " + adapterView);
            }
        });

    }


    /**
     * Requests the company list. On success the list becomes the company spinner's adapter, which
     * selects the first company and so fires the company listener.
     */
    public void GetCompany() {

        dialog = new ProgressDialog(SettingActivity.this, R.style.AppTheme_Dark_Dialog);
        dialog.setIndeterminate(true);
        // The dialog is not cancelable, so only a success or failure callback can remove it.
        dialog.setCancelable(false);
        dialog.setMessage("Loading...");
        dialog.show();
        RestAdapter.getRestAdapter().create(ApiService.class).getCompanyResponse(new retrofit.Callback<List<CompanyList>>() {
                    @Override
                    public void success(List<CompanyList> companies, Response response) {
                        companyLists = companies;
                        mySpnAdpter = new MySpinnerCompnayAdapter(SettingActivity.this, android.R.layout.simple_list_item_1, companies);
                        SpnCompany.setAdapter(mySpnAdpter);
                        dialog.dismiss();

                    }

                    @Override
                    public void failure(RetrofitError error) {

                        // Parses the error body as ErrorResponse. The result is null when there
                        // was no HTTP response or no body, and then only the dialog is dismissed.
                        ErrorResponse restError= (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                        if(restError!=null){
                           dialog.dismiss();
                            if(restError.getMessage()!=null){
                                message=restError.getMessage();
                                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                                // Only this exact text, ignoring case, sends the user back to
                                // login and closes this screen; any other message is just shown.
                                if(message.equalsIgnoreCase("Invalid Session. Please try to login again.")){
                                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                                    Intent intent=new Intent(getApplicationContext(),LoginActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        }
                        // Covers the path with no parsed body, and dismissing a dialog that is no
                        // longer showing has no effect.
                        dialog.dismiss();
                    }

                });
    }



    /**
     * Sends lStrCOCOde as it is at call time. A successful list replaces the site adapter, whose
     * first site then fires the site listener and requests that site's periods.
     */
    public void GetSites(){
        dialog = new ProgressDialog(SettingActivity.this, R.style.AppTheme_Dark_Dialog);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setMessage("Get Sites...");
        dialog.show();

        RestAdapter.getRestAdapter().create(ApiService.class).getSitesd(lStrCOCOde,new retrofit.Callback<List<SlectedCompanyList>>() {
            @Override
            public void success(List<SlectedCompanyList> sites, Response response) {
                siteCodelist = sites;
                mySpnSiteCodeAdpater = new MySiteCodeAdapter(SettingActivity.this, android.R.layout.simple_spinner_item, sites);
                SPnSiteCode.setAdapter(mySpnSiteCodeAdpater);
                dialog.dismiss();

            }

            @Override
            public void failure(RetrofitError error) {
                ErrorResponse restError= (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                if(restError!=null){
                    dialog.dismiss();
                    if(restError.getMessage()!=null){
                        message=restError.getMessage();
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        if(message.equalsIgnoreCase("Invalid Session. Please try to login again.")){
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                            Intent intent=new Intent(getApplicationContext(),LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                }
                dialog.dismiss();
            }

        });
    }

    /**
     * Sends lStrSelecSiteCode. The first entry of the new period adapter is selected, which sets
     * IntAccPKId through the period listener.
     */
    public void GetAccountingPeriod() {
        dialog = new ProgressDialog(SettingActivity.this, R.style.AppTheme_Dark_Dialog);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setMessage("Get Accounting Period...");
        dialog.show();

        RestAdapter.getRestAdapter().create(ApiService.class).getAccounting(lStrSelecSiteCode,new retrofit.Callback<List<AccountingResponse>>() {
                    @Override
                    public void success(List<AccountingResponse> periods, Response response) {
                        accountlist = periods;
                        mySpnAccountingPeriod = new SpnAccountingAdapter(SettingActivity.this, android.R.layout.simple_spinner_item, periods);
                        SPnAccounting.setAdapter(mySpnAccountingPeriod);
                        dialog.dismiss();

                    }

                    @Override
                    public void failure(RetrofitError error) {

                        ErrorResponse restError= (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                        if(restError!=null){
                            dialog.dismiss();
                            if(restError.getMessage()!=null){
                                message=restError.getMessage();
                                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                                if(message.equalsIgnoreCase("Invalid Session. Please try to login again.")){
                                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                                    Intent intent=new Intent(getApplicationContext(),LoginActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        }
                        dialog.dismiss();
                    }

                });
    }



    /**
     * Posts the company code, site code and period id. A reply with a body is treated as a server
     * message and nothing is stored, so the user stays here; a reply with no body counts as
     * accepted.
     */
    public void SendCompanyDeatils(){
        dialog = new ProgressDialog(SettingActivity.this, R.style.AppTheme_Dark_Dialog);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setMessage("Sending Data...");
        dialog.show();

        RestAdapter.getRestAdapter().create(ApiService.class).postCompanyResponse(lStrNewCOmanyCode,lStrSelecSiteCode,IntAccPKId,new retrofit.Callback<ConnectionStringResponse>() {
            @Override
            public void success(ConnectionStringResponse reply, Response response) {
                if(reply!=null){
                    dialog.dismiss();

                    Log.i("Test", reply.toString());
                    if(reply.getMessage()!=null){
                        message=reply.getMessage();
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    }


                }
                else{
                    dialog.dismiss();
                    // Example: after choosing company code C1, site code S1 and period id 7, this
                    // stores COCOde=C1, SiteCOde=S1 and AccountPeriod=7, plus the three display
                    // names. With no period chosen, the id is stored as 0.
                    datHandler.addData("Company",lStrCCCompany);
                    datHandler.addData("SiteCode",lStrSSSiteCode);
                    datHandler.addData("Account Period",lStrAccountPeriod);
                    datHandler.addData("IsFirstTime","Saved");
                    datHandler.addData("COCOde",lStrNewCOmanyCode);
                    datHandler.addData("SiteCOde",lStrSelecSiteCode);
                    datHandler.addData("AccountPeriod",""+IntAccPKId);

                    Intent intent=new Intent(getApplicationContext(),MenuActivity.class);
                    startActivity(intent);
                    // finish removes this screen, so Back from the menu does not return to it.
                    finish();
                }


            }

            @Override
            public void failure(RetrofitError error) {

                ErrorResponse restError= (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                if(restError!=null){
                    dialog.dismiss();
                    if(restError.getMessage()!=null){
                        message=restError.getMessage();
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        if(message.equalsIgnoreCase("Invalid Session. Please try to login again.")){
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                            Intent intent=new Intent(getApplicationContext(),LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                }else{
                    // Without a parsed body, the RetrofitError's own message is shown instead.
                    Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }


        });
    }
}
