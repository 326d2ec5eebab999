/*
 * Runs the sign-in screen. It restores saved settings and the last user code from DataHandler,
 * lets the user enter the server location through a settings dialog, and posts the credentials
 * with the device's Android ID to the login service. On success it stores the returned user
 * details and hands the first Set-Cookie value to RestAdapter. It then either posts the saved
 * company, site and account period before opening MenuActivity, when IsFirstTime is "Saved", or
 * opens SettingActivity. The company, site and account values are read once in onCreate and reused
 * by SendCompanyDeatils, and myProgressDialog is shared by both requests.
 */
package mellero.monish.supervisorchecklist;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import mellero.monish.supervisorchecklist.Model.ApiService;
import mellero.monish.supervisorchecklist.Model.ConnectionDetector;
import mellero.monish.supervisorchecklist.Model.ConnectionStringResponse;
import mellero.monish.supervisorchecklist.Model.Constants;
import mellero.monish.supervisorchecklist.Model.DataHandler;
import mellero.monish.supervisorchecklist.Model.ErrorResponse;
import mellero.monish.supervisorchecklist.Model.LoginResponse;
import mellero.monish.supervisorchecklist.com.mungiengineers.login.info.LoginInfo;
import mellero.monish.supervisorchecklist.util.RestAdapter;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;

public class LoginActivity extends AppCompatActivity {
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.txt_header)
    TextView txtHeader;
    @BindView(R.id.edt_Username)
    EditText edtUsername;
    @BindView(R.id.edt_Password)
    EditText edtPassword;
    @BindView(R.id.btn_Login_Sining)
    Button btnLoginSining;
    Typeface FontMedium, FontSemiBold;
    /**
     * Taken from the text fields on each login click and sent unchanged by LoginApi.
     */
    String lStrUserCode,lStrPassword;
    String lStrErrorMessage="";
    private ConnectionDetector connectionDetector;
    String lStrApiLink = "";
    private DataHandler datHandler;
    String lStrSettingLink="";
    ProgressDialog myProgressDialog;
    /**
     * Shared text for ErrorDailog, set by the login failure callback just before the dialog is
     * built.
     */
    String message;
    String UserName;
    String pstrDeviceId="";
    String lStrCoCode="";
    String lStrSelecSiteCode="";
    /**
     * Title for ErrorMessgaesMthd, set just before that method is called.
     */
    String lStrLoginStatus="";
    /**
     * Account period sent by SendCompanyDeatils; stays 0 when the stored value does not parse.
     */
    int IntAccPKId=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The two fonts are loaded from assets on each creation and applied to the header, button
        // and fields below.
        FontMedium = Typeface.createFromAsset(getAssets(), "Muli-Regular.ttf");
        FontSemiBold = Typeface.createFromAsset(getAssets(), "Muli-Bold.ttf");
        setContentView(R.layout.activity_login);
        // The device identifier is read once here and sent with every login request by LoginApi.
        pstrDeviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(),Settings.Secure.ANDROID_ID);
        // Must follow setContentView, because binding looks up the annotated views in the content
        // just set.
        ButterKnife.bind(this);
        coordinatorLayout=(CoordinatorLayout)findViewById(R.id.coordinatorLayout);
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        datHandler=new DataHandler(getApplicationContext());
        connectionDetector=new ConnectionDetector(getApplicationContext());
        // Read only here, so company or site values saved after this point are not seen by
        // SendCompanyDeatils until the activity is created again.
        lStrCoCode = datHandler.getData("COCOde");
        lStrSelecSiteCode = datHandler.getData("SiteCOde");
        String lStrAccount = datHandler.getData("AccountPeriod");
        // When AccountPeriod is not a whole number, for example an empty string, parseInt throws,
        // the error is printed and IntAccPKId keeps 0.
        try{
            IntAccPKId = Integer.parseInt(lStrAccount);
        }catch(NumberFormatException e){
            System.out.println("Could not parse " + e);
        }
        txtHeader.setTypeface(FontSemiBold);
        btnLoginSining.setTypeface(FontSemiBold);
        edtUsername.setTypeface(FontMedium);
        edtPassword.setTypeface(FontMedium);
        edtUsername.setError(null);
        edtPassword.setError(null);
        //Check Api Link Saved or Not
        lStrSettingLink = datHandler.getData("websrevicelink");
        // The shared base URL takes the saved link at start-up, before any request is made from
        // this screen.
        Constants.BASE_URL = lStrSettingLink;
        // The settings button is offered only while no link is saved; once a link exists the
        // button is hidden, so the server location can't be changed from this screen.
        if(!lStrSettingLink.equalsIgnoreCase("")){
            fab.setVisibility(View.GONE);
        }else{
            fab.setVisibility(View.VISIBLE);
        }
        //GET usercode
        lStrUserCode = datHandler.getData("UserCode");
        // A remembered user code pre-fills the username and moves focus to the password field.
        if(!lStrUserCode.equalsIgnoreCase("")){
            edtUsername.setText(lStrUserCode);
            edtPassword.requestFocus();
        }
        //CHECK NETWORK
        if(!connectionDetector.isConnectingToInternet()){
            // While offline, the header shows the last saved SR number in place of its title, if
            // one was stored.
            String lStrLastSrNo = datHandler.getData("LastSrNo");
            if(!lStrLastSrNo.equalsIgnoreCase("")){
                txtHeader.setText("Last SR No :-"+lStrLastSrNo);
            }
            Toast.makeText(getApplicationContext(),getResources().getString(R.string.no_internet),Toast.LENGTH_SHORT).show();
        }
        // Opens a dialog for the server location; it saves only when both fields are filled.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog login = new Dialog(LoginActivity.this,R.style.AppTheme);
                final Typeface FontBold = Typeface.createFromAsset(getAssets(), "Muli-Regular.ttf");
                final Typeface FontRegular = Typeface.createFromAsset(getAssets(), "Muli-Bold.ttf");

                login.setContentView(R.layout.login_setting);
                TextView txt_Settings      = (TextView)login.findViewById(R.id.txt_Settings);
                final Button btnSave         = (Button) login.findViewById(R.id.btnSave);
                Button btnCancel             = (Button) login.findViewById(R.id.btnCancel);
                final EditText edt_ipaddress  = (EditText)login.findViewById(R.id.edt_ipaddress);
                final EditText edt_api_name   = (EditText)login.findViewById(R.id.edt_api_name);
                final EditText edtHandler     = (EditText)login.findViewById(R.id.edt_Handler);

                btnSave.setTypeface(FontBold);
                btnCancel.setTypeface(FontBold);
                edt_ipaddress.setTypeface(FontBold);
                edtHandler.setTypeface(FontBold);
                edt_api_name.setTypeface(FontBold);
                txt_Settings.setTypeface(FontRegular);
                btnSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both fields are trimmed and must be non-empty; only the first failing
                        // field gets an error, and the dialog stays open.
                        if(edt_ipaddress.getText().toString().trim().length() <= 0){
                            edt_ipaddress.setError("Enter IP Address");
                        }else if(edt_api_name.getText().toString().trim().length()<=0){
                            edt_api_name.setError("Enter API Name");
                        }else{
                            String lStrIpAddress = edt_ipaddress.getText().toString().trim();
                            String lStrApiName   = edt_api_name.getText().toString().trim();
                            // The link is the host and API name joined by a slash, for example
                            // "host" and "svc" give "host/svc"; no scheme is added.
                            lStrApiLink = lStrIpAddress+"/"+lStrApiName;
                            // Updated at once so this session uses the new link. It is stored as
                            // the full link, read at the next start, and as separate parts; the
                            // login button checks the IpAddress part.
                            Constants.BASE_URL=lStrApiLink;
                            datHandler.addData("websrevicelink",lStrApiLink);
                            datHandler.addData("IpAddress",lStrIpAddress);
                            datHandler.addData("ApiName",lStrApiName);
                            Toast.makeText(getApplicationContext(),"Settings Save SucessFully "+lStrApiLink,Toast.LENGTH_SHORT).show();
                            login.dismiss();
                        }

                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        login.dismiss();
                    }
                });

                login.show();
            }
        });
        btnLoginSining.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edtUsername.setError(null);
                edtPassword.setError(null);
                // Read untrimmed, so only an exactly empty string counts as missing in the checks
                // below.
                lStrUserCode =edtUsername.getText().toString();
                lStrPassword =edtPassword.getText().toString();
                String lStrwebserviceLink = datHandler.getData("IpAddress");
                // Login is refused until settings exist, judged by the stored IpAddress key rather
                // than the full link.
                if(lStrwebserviceLink.equalsIgnoreCase("")){
                    lStrLoginStatus="Please Insert Settings";
                    ErrorMessgaesMthd();
                }
                else if(lStrUserCode.equalsIgnoreCase("")){
                    edtUsername.setError("Enter UserCode");
                }else if(lStrPassword.equalsIgnoreCase("")){
                    edtUsername.setError(null);
                    edtPassword.setError("Enter Password");
                }else{
                    edtPassword.setError(null);
                    // The request is sent only with a connection; otherwise the same offline
                    // notice as at start-up is shown.
                    if (connectionDetector.isConnectingToInternet()) {
                        LoginApi();
                    } else{
                        String lStrLastSrNo = datHandler.getData("LastSrNo");
                        if(!lStrLastSrNo.equalsIgnoreCase("")){
                            txtHeader.setText("Last SR No :-"+lStrLastSrNo);
                        }
                        Toast.makeText(getApplicationContext(),getResources().getString(R.string.no_internet),Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
    /**
     * Shows a progress dialog the user cannot cancel, then posts the user code, password and
     * device id. The callback closes the dialog and decides which screen comes next.
     */
    public void LoginApi(){
        myProgressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        myProgressDialog.setIndeterminate(true);
        myProgressDialog.setCancelable(false);
        myProgressDialog.setMessage("Authenticating...");
        myProgressDialog.show();
        // Retrofit delivers this callback on the main thread, so it may update dialogs and start
        // activities directly.
        RestAdapter.getRestAdapter().create(ApiService.class).postUserDetail(lStrUserCode, lStrPassword, pstrDeviceId, new Callback<LoginResponse>() {
            @Override
            public void success(LoginResponse loginResponse, Response response) {
                Log.i("Test", String.valueOf(loginResponse));
                myProgressDialog.dismiss();
                // The cookie is read and handed to RestAdapter as a request interceptor before the
                // body is checked; an empty string is passed when the response has no Set-Cookie
                // header.
                RestAdapter.addRequestInterceptor(readCookie(response));
                if(loginResponse!=null){
                    myProgressDialog.dismiss();
                    if(loginResponse.getMessage()!=null){
                        message = loginResponse.getMessage();
                    }
                    // Each returned field is stored only when present, so a missing one leaves the
                    // previously saved value in place.
                    if(loginResponse.getUserCode()!=null){
                        datHandler.addData("UserCode",loginResponse.getUserCode());
                    }
                    if(loginResponse.getUserID()!=null){
                        datHandler.addData("UserID", loginResponse.getUserID());
                    }
                    if(loginResponse.getUserName()!=null){
                        UserName = loginResponse.getUserName();
                        // The user name is also kept in LoginInfo's static field.
                        LoginInfo.gStrEmployeeName=UserName;
                        datHandler.addData("UserName", UserName);
                    }
                }

                // Only a stored value equal to "Saved", ignoring case, takes the company step; any
                // other stored value sends the user to SettingActivity.
                String lStrIsfirstTime = datHandler.getData("IsFirstTime");
                if(lStrIsfirstTime.equalsIgnoreCase("Saved")){
                    SendCompanyDeatils();
                }else{
                    Intent intent = new Intent(LoginActivity.this, SettingActivity.class);
                    startActivity(intent);
                    // finish() removes the login screen from the back stack, so Back from the next
                    // screen does not return here.
                    finish();
                    String appname=getString(R.string.app_name);
                    Toast.makeText(getApplicationContext(),"WELCOME TO "+appname+" APPLICATION", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void failure(RetrofitError error) {
                // The error dialog shows the server's message when the error body parses, and
                // Retrofit's own message when there is no body, as after a network error.
                ErrorResponse errors = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                // With a parsed body, the error dialog and toast appear only when the body holds a
                // message.
                if(errors!=null){
                    myProgressDialog.dismiss();
                    if(errors.getMessage()!=null){
                        message= errors.getMessage();
                        ErrorDailog();
                        Toast.makeText(getApplicationContext(),message, Toast.LENGTH_SHORT).show();
                    }
                }else{
                    message= error.getMessage();
                    ErrorDailog();
                }
                // Reached on both branches, so the progress dialog is closed whatever the error
                // body held.
                myProgressDialog.dismiss();
            }
        });
    }
    /**
     * Returns the value of the first header whose name matches Set-Cookie, ignoring case. For
     * headers Content-Type, set-cookie: a=1 and Set-Cookie: b=2 it returns "a=1". It returns an
     * empty string when the response is null, has no headers or has no such header.
     */
    private String readCookie(Response response) {
        String cookie = "";
        if(response != null) {
            List<Header> headerList = response.getHeaders();
            if(headerList != null && !headerList.isEmpty()) {
                for(Header header : headerList) {
                    if(header.getName().equalsIgnoreCase("Set-Cookie")) {
                        cookie = header.getValue();
                        break;
                    }
                }
            }
        }
        return cookie;
    }
    /**
     * Posts the company code, site code and account period read in onCreate. On success it
     * replaces this screen with MenuActivity; on failure it only shows a toast, leaving the user
     * on the login screen.
     */
    public void SendCompanyDeatils(){
            myProgressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
            myProgressDialog.setIndeterminate(true);
            myProgressDialog.setCancelable(false);
            myProgressDialog.setMessage("WELCOME TO MaterialOutwardRegister APPLICATION");
            myProgressDialog.show();
            RestAdapter.getRestAdapter().create(ApiService.class).postCompanyResponse(lStrCoCode,lStrSelecSiteCode,IntAccPKId, new Callback<ConnectionStringResponse>() {
                @Override
                public void success(ConnectionStringResponse connectionStringResponse, Response response) {
                    // The returned ConnectionStringResponse is not read; any success opens the
                    // menu.
                    myProgressDialog.dismiss();
                    Intent intent = new Intent(getApplicationContext(), MenuActivity.class);
                    startActivity(intent);
                    finish();
                    String appname=getString(R.string.app_name);
                    Toast.makeText(getApplicationContext(),"WELCOME TO "+appname+" APPLICATION", Toast.LENGTH_SHORT).show();
                }
                @Override
                public void failure(RetrofitError error) {
                    ErrorResponse errors = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                    if(errors!=null){
                        myProgressDialog.dismiss();
                        if(errors.getMessage()!=null){
                            message= errors.getMessage();
                            Toast.makeText(getApplicationContext(),message, Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        // Without a parsable body, as after a network error, Retrofit's own
                        // message is shown.
                        Toast.makeText(getApplicationContext(),error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    myProgressDialog.dismiss();
                }
            });
    }
    /**
     * Shows the shared message field followed by "Please try Again", so callers must set message
     * first or the previous text is shown.
     */
    public void ErrorDailog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Login Failed ");
        builder.setMessage(message +" Please try Again");
        builder.setIcon(R.drawable.smile);
        // The OK listener is empty; AlertDialog closes itself when a button is pressed.
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {

            }
        });
        builder.show();
    }
    @Override
    public void onBackPressed() {
        // Back never leaves directly from this screen; it first asks for confirmation, and only
        // YES finishes the activity.
        backButtonHandler();
    }
    public void backButtonHandler() {
        final String apName=getResources().getString(R.string.app_name);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);

        builder.setTitle(apName);
        builder.setMessage("Are you sure you want to leave the application?");
        builder.setIcon(R.mipmap.ic_launcher);

        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Things to do when the user click 'cancel'
                dialog.cancel();
            }
        });
        builder.show();
    }
    /**
     * Uses lStrLoginStatus as the dialog title, so callers set it first; both buttons only close
     * the dialog.
     */
    public void ErrorMessgaesMthd(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(" "+lStrLoginStatus);
        builder.setMessage("Please try again !");
        builder.setIcon(R.drawable.ic_highlight_off_red_700_36dp);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener()
        {
            @SuppressLint("NewApi")
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.cancel();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // cancel the dialog
                dialog.cancel();
            }
        });
        builder.show();
    }
}
