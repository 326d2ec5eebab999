/*
 * Holds four public text views and one package-private image view for an employee row; it has no
 * logic of its own.
 */
package mellero.monish.supervisorchecklist.Presenter;

import android.widget.ImageView;
import android.widget.TextView;

public class EmpViewHolder
{

    public TextView txt_empname;
    public TextView txt_empcode;
    public TextView txt_emp_desg;
    public TextView txt_emp_dept;
    ImageView list_image;

}
