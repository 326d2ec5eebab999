/*
 * Connects an EnterCheckSheetActivity to the views of its layout for the ButterKnife library. The
 * constructor looks up each view by resource id and stores it in the matching activity field.
 * unbind() sets every one of those same fields back to null. The constructor must run after the
 * activity's content view is set, because the lookups search the view tree as it is at that
 * moment. unbind() may be called only once per binding.
 */
package mellero.monish.supervisorchecklist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.ViewStub;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EnterCheckSheetActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only from construction until unbind(); a null value afterwards marks the
   * binding as cleared.
   */
  private EnterCheckSheetActivity target;

  @UiThread
  public EnterCheckSheetActivity_ViewBinding(EnterCheckSheetActivity target) {
    // Binds against the window's decor view, which contains the whole content of the activity, so
    // every id below is searched in the full window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterCheckSheetActivity_ViewBinding(EnterCheckSheetActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the id is absent from the
    // source tree or the view is not of the given class. A layout change that removes or retypes
    // any of these views therefore fails at binding time, not later with a null field.
    target.lytMahcineMain = Utils.findRequiredViewAsType(source, R.id.lyt_mahcine_main, "field 'lytMahcineMain'", RelativeLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.vsHeader = Utils.findRequiredViewAsType(source, R.id.vsHeader, "field 'vsHeader'", ViewStub.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.svMainCreateBatch = Utils.findRequiredViewAsType(source, R.id.svMainCreateBatch, "field 'svMainCreateBatch'", ScrollView.class);
    target.txtSelectDate = Utils.findRequiredViewAsType(source, R.id.txt_SelectDate, "field 'txtSelectDate'", TextView.class);
    target.txtDisplayDate = Utils.findRequiredViewAsType(source, R.id.txt_DisplayDate, "field 'txtDisplayDate'", TextView.class);
    target.imgSelectDate = Utils.findRequiredViewAsType(source, R.id.img_SelectDate, "field 'imgSelectDate'", ImageView.class);
    target.imgSelectTime = Utils.findRequiredViewAsType(source, R.id.img_SelectTime, "field 'imgSelectTime'", ImageView.class);
    target.txtSelectTime = Utils.findRequiredViewAsType(source, R.id.txt_Select_Time, "field 'txtSelectTime'", TextView.class);
    target.txtDisplayTime = Utils.findRequiredViewAsType(source, R.id.txt_Display_Time, "field 'txtDisplayTime'", TextView.class);
    // btnSelectTime is bound as an ImageView, so the layout's btn_SelectTime must be an ImageView
    // or a subclass of it.
    target.btnSelectTime = Utils.findRequiredViewAsType(source, R.id.btn_SelectTime, "field 'btnSelectTime'", ImageView.class);
    target.txtLblVehicle = Utils.findRequiredViewAsType(source, R.id.txt_lbl_Vehicle, "field 'txtLblVehicle'", TextView.class);
    target.autoVehicle = Utils.findRequiredViewAsType(source, R.id.auto_Vehicle, "field 'autoVehicle'", AutoCompleteTextView.class);
    target.txtLblPartNo = Utils.findRequiredViewAsType(source, R.id.txt_lbl_Part_no, "field 'txtLblPartNo'", TextView.class);
    target.autoPartNo = Utils.findRequiredViewAsType(source, R.id.auto_Part_no, "field 'autoPartNo'", AutoCompleteTextView.class);
    target.txtLblMachineFamily = Utils.findRequiredViewAsType(source, R.id.txt_lbl_Machine_Family, "field 'txtLblMachineFamily'", TextView.class);
    target.autoMachineFamily = Utils.findRequiredViewAsType(source, R.id.auto_Machine_Family, "field 'autoMachineFamily'", AutoCompleteTextView.class);
    target.txtLblMachineName = Utils.findRequiredViewAsType(source, R.id.txt_lbl_Machine_Name, "field 'txtLblMachineName'", TextView.class);
    target.autoMachineName = Utils.findRequiredViewAsType(source, R.id.auto_Machine_Name, "field 'autoMachineName'", AutoCompleteTextView.class);
    target.txtLblShift = Utils.findRequiredViewAsType(source, R.id.txt_lbl_Shift, "field 'txtLblShift'", TextView.class);
    target.autoShift = Utils.findRequiredViewAsType(source, R.id.auto_Shift, "field 'autoShift'", AutoCompleteTextView.class);
    target.txtLblTraining = Utils.findRequiredViewAsType(source, R.id.txt_lbl_training, "field 'txtLblTraining'", TextView.class);
    target.EdtTraning = Utils.findRequiredViewAsType(source, R.id.Edt_Traning, "field 'EdtTraning'", EditText.class);
    target.txtLblSignature = Utils.findRequiredViewAsType(source, R.id.txt_lbl_Signature, "field 'txtLblSignature'", TextView.class);
    target.btnSignature = Utils.findRequiredViewAsType(source, R.id.btn_Signature, "field 'btnSignature'", Button.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_Submit, "field 'btnSubmit'", Button.class);
    target.txt_TODisplayDate = Utils.findRequiredViewAsType(source, R.id.txt_TODisplayDate, "field 'txt_TODisplayDate'", TextView.class);
    target.txt_TOSelectDate = Utils.findRequiredViewAsType(source, R.id.txt_TOSelectDate, "field 'txt_TOSelectDate'", TextView.class);
    target.img_ToSelectDate = Utils.findRequiredViewAsType(source, R.id.img_ToSelectDate, "field 'img_ToSelectDate'", ImageView.class);
    target.txt_lbl_line = Utils.findRequiredViewAsType(source, R.id.txt_lbl_line, "field 'txt_lbl_line'", TextView.class);
    target.auto_line = Utils.findRequiredViewAsType(source, R.id.auto_line, "field 'auto_line'", AutoCompleteTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterCheckSheetActivity target = this.target;
    // A second call ends here with IllegalStateException, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the activity; the fields are then
    // nulled through the local copy.
    this.target = null;

    // Nulling each view reference means the activity object no longer keeps these views reachable
    // after unbinding.
    target.lytMahcineMain = null;
    target.coordinatorLayout = null;
    target.vsHeader = null;
    target.linearLayout = null;
    target.svMainCreateBatch = null;
    target.txtSelectDate = null;
    target.txtDisplayDate = null;
    target.imgSelectDate = null;
    target.imgSelectTime = null;
    target.txtSelectTime = null;
    target.txtDisplayTime = null;
    target.btnSelectTime = null;
    target.txtLblVehicle = null;
    target.autoVehicle = null;
    target.txtLblPartNo = null;
    target.autoPartNo = null;
    target.txtLblMachineFamily = null;
    target.autoMachineFamily = null;
    target.txtLblMachineName = null;
    target.autoMachineName = null;
    target.txtLblShift = null;
    target.autoShift = null;
    target.txtLblTraining = null;
    target.EdtTraning = null;
    target.txtLblSignature = null;
    target.btnSignature = null;
    target.btnSubmit = null;
    target.txt_TODisplayDate = null;
    target.txt_TOSelectDate = null;
    target.img_ToSelectDate = null;
    target.txt_lbl_line = null;
    target.auto_line = null;
  }
}
