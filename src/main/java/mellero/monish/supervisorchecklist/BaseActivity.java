/*
 * Screens after login extend this class and call setHeader after their content view, which holds
 * vsHeader, is set. An inflated ViewStub leaves the view tree, so a second setHeader call on the
 * same activity would find no stub. showPopup needs img_Overflow from setHeader as its anchor. It
 * builds a new popup on each tap, storing it in pw and popupView, which tests in this package read
 * directly.
 */
package mellero.monish.supervisorchecklist;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Base of the screens after login. setHeader inflates the layout's ViewStub vsHeader into a header
 * with the title, a home icon back to the menu and an overflow icon with Settings and Logout.
 */
public class BaseActivity extends AppCompatActivity {
    TextView txtHeading;
    ImageView img_Home, img_Overflow;
    /**
     * Replaced on every overflow tap; the Settings and Logout handlers dismiss whichever popup is
     * current.
     */
    PopupWindow pw;
    View popupView;

    public void setHeader(String title, boolean showHome, boolean showOverflow) {
        ViewStub vsHeader = (ViewStub) findViewById(R.id.vsHeader);
        View header = vsHeader.inflate();
        txtHeading = (TextView) header.findViewById(R.id.txtHeading);
        img_Home = (ImageView) header.findViewById(R.id.img_Home);
        img_Overflow = (ImageView) header.findViewById(R.id.img_Overflow);
        txtHeading.setText(title);
        // GONE rather than INVISIBLE, so a hidden icon takes no space in the header row.
        img_Home.setVisibility(showHome ? View.VISIBLE : View.GONE);
        img_Overflow.setVisibility(showOverflow ? View.VISIBLE : View.GONE);
        img_Home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MenuActivity.class);
                // If MenuActivity is already in the back stack, CLEAR_TOP removes the screens
                // above it, and finish() also ends this one, so Back from the menu does not return
                // here.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        img_Overflow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup();
            }
        });
    }

    private void showPopup() {
        popupView = LayoutInflater.from(this).inflate(R.layout.header_popup, null);
        // The last argument makes the popup focusable, so it takes focus while shown.
        pw = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupView.findViewById(R.id.txt_PopupSettings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pw.dismiss();
                startActivity(new Intent(getApplicationContext(), SettingActivity.class));
            }
        });
        popupView.findViewById(R.id.txt_PopupLogout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pw.dismiss();
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                // CLEAR_TASK only works together with NEW_TASK; the pair empties the task, so Back
                // from the login screen cannot reach a logged-in screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });
        pw.showAsDropDown(img_Overflow);
    }
}
