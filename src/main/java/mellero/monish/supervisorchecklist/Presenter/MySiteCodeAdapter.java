/*
 * Feeds site names to a spinner-style control. Each shown row and each drop-down row is a new
 * TextView holding the site name. The count, item lookup and add methods all work on the list
 * passed to the constructor.
 */
package mellero.monish.supervisorchecklist.Presenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import mellero.monish.supervisorchecklist.Model.SlectedCompanyList;

public class MySiteCodeAdapter extends ArrayAdapter<SlectedCompanyList> {
    private Context context;
    private List<SlectedCompanyList> objects;

    public MySiteCodeAdapter(Context context, int
            textViewResourceId, List<SlectedCompanyList> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.objects = objects;
    }

    public int getCount() {
        return objects.size();
    }

    public SlectedCompanyList getItem(int position) {
        return objects.get(position);
    }

    /**
     * The position is also used as the item id.
     */
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new TextView is created on every call and convertView is ignored. textViewResourceId
        // therefore has no effect on how these rows look.
        TextView label = new TextView(context);
        label.setText(objects.get(position).getSiteName());
        return label;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView label = new TextView(context);
        label.setText(objects.get(position).getSiteName());
        return label;
    }

    @Override
    public void add(SlectedCompanyList category) {
        // This appends straight to the caller's list, so the new site counts toward getCount from
        // then on.
        objects.add(category);
    }
}
