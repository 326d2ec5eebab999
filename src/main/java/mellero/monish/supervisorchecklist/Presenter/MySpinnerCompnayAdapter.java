package mellero.monish.supervisorchecklist.Presenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import mellero.monish.supervisorchecklist.Model.CompanyList;

/**
 * Spinner adapter that renders each company by its name, reading straight from the list passed in
 * rather than from the base adapter's own storage.
 */
public class MySpinnerCompnayAdapter extends ArrayAdapter<CompanyList> {

    // Your sent context
    private Context context;
    // The companies shown in the spinner
    private List<CompanyList> objects;

    public MySpinnerCompnayAdapter(Context context, int textViewResourceId, List<CompanyList> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        // The adapter keeps the caller's list itself, so changes the caller makes to it show on
        // the next redraw.
        this.objects = objects;
    }
    /**
     * Adds to the shared list directly and does not call notifyDataSetChanged, so the spinner only
     * shows the new item after its next refresh.
     */
    public void add(CompanyList item)
    {
        objects.add(item);
    }
    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public CompanyList getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not stay with an item when the list order
        // changes.
        return position;
    }

    // This is for the "passive" state of the spinner
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A dynamic TextView showing the company name
        TextView label = new TextView(context);
        // A new TextView is built on every call and convertView is never reused, so no old state
        // carries over between rows.
        label.setText(objects.get(position).getCoName());

        return label;
    }

    // And here is when the "chooser" is popped up
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView label = new TextView(context);
        label.setText(objects.get(position).getCoName());

        return label;
    }

}
