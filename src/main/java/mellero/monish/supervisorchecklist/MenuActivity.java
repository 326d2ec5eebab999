/*
 * Builds the menu screen. onCreate loads two fonts from assets, styles a collapsing toolbar and
 * the header texts with them, and loads a backdrop image over the network into the header. Tapping
 * either of the two cards that get listeners opens the check sheet entry screen or the history
 * screen. Inside onCreate the layout is set before any view lookup, and the image view is found
 * before the image load starts.
 */
package mellero.monish.supervisorchecklist;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import mellero.monish.supervisorchecklist.com.mungiengineerspvtltd.dataholder.DataHolder;

public class MenuActivity extends BaseActivity {

    String lStrEmployeeName = "";
    Typeface Font,FontBold;
    private DataHolder session;
    CardView crd_assignmanpower,crd_line_report,crd_machine_report;
    ImageView imageView;
    // TextToSpeech instance
    private TextToSpeech mTts;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The asset names must match font files bundled under assets, and both typefaces are
        // created before any setTypeface call below uses them.
        Font= Typeface.createFromAsset(getAssets(), "Muli-Regular.ttf");
        FontBold= Typeface.createFromAsset(getAssets(), "Muli-Bold.ttf");
        setContentView(R.layout.activity_menu);

        session=new DataHolder(MenuActivity.this);
        CollapsingToolbarLayout ctl = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);

        ctl.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
        ctl.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar);
        // These two calls replace the appearances set just above, so only the Plus1 styles take
        // effect.
        ctl.setExpandedTitleTextAppearance(R.style.ExpandedAppBarPlus1);
        ctl.setCollapsedTitleTextAppearance(R.style.CollapsedAppBarPlus1);
        // Color and typeface are set after the appearances so that they override whatever color
        // and font those styles carry.
        ctl.setCollapsedTitleTextColor(Color.WHITE);
        ctl.setExpandedTitleColor(Color.WHITE);
        ctl.setExpandedTitleTypeface(Font);
        ctl.setCollapsedTitleTypeface(Font);

        crd_assignmanpower=findViewById(R.id.crd_assignmanpower);
        crd_line_report=findViewById(R.id.crd_line_report);
        crd_machine_report=findViewById(R.id.crd_machine_report);
        // loadBackdrop loads into this view, so the view has to be found before that call.
        imageView=(ImageView)findViewById(R.id.backdrop);
        TextView tv_hdr_info=(TextView)findViewById(R.id.txt_hdr_info);
        TextView txt_hdr_desc=(TextView)findViewById(R.id.txt_hdr_desc);
        TextView txt_header_mid1=(TextView)findViewById(R.id.txt_header_mid1);
        TextView txt_header_mid2=(TextView)findViewById(R.id.txt_header_mid2);
        TextView txt_desc_mid1=(TextView)findViewById(R.id.txt_desc_mid1);
        TextView txt_desc_mid2=(TextView)findViewById(R.id.txt_desc_mid2);
        tv_hdr_info.setTypeface(FontBold);
        txt_hdr_desc.setTypeface(FontBold);
        txt_desc_mid1.setTypeface(Font);
        txt_header_mid1.setTypeface(FontBold);
        txt_header_mid2.setTypeface(FontBold);
        txt_desc_mid2.setTypeface(Font);

        loadBackdrop();
        setHeader("Menu Screen", false, true);
        ctl.setTitle("Supervisor Daily Check Sheet");

        tv_hdr_info.setText("Enter Supervisor Daily Check Sheet");
        txt_header_mid1.setText("View Daily Check Sheet History");

        crd_assignmanpower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The application context only names the package for the target, and startActivity
                // is this activity's own. Since MenuActivity does not finish, Back returns here.
                Intent intent = new Intent(getApplicationContext(), EnterCheckSheetActivity.class);
                    startActivity(intent);


            }
        });

        crd_line_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getApplicationContext(), ViewHistoryActivity.class);
                       startActivity(intent);

            }
        });
    }


    /**
     * Glide fetches and decodes the image off the main thread and binds the request to this
     * activity's lifecycle through with(this). centerCrop fills the view and trims whatever
     * overflows it.
     */
    private void loadBackdrop() {
        // Loading Backdrop Image using Glide library
        Glide.with(this).load("http://www.guangdonginspection.com/images/Quality-Control-Company-Philippines.jpg")
                .centerCrop()
                .into(imageView);
    }

}
