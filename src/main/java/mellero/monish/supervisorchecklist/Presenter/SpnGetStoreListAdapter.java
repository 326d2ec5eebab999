/*
 * Feeds a spinner with stores and shows each store's description in the Muli regular font, both in
 * the closed spinner and in its drop-down list. Both view methods inflate
 * R.layout.simple_spinner_item, style its txt_spn text view and return that text view. The count
 * and items come from the list reference the adapter keeps beside the one it passes to the
 * superclass.
 */
package mellero.monish.supervisorchecklist.Presenter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import mellero.monish.supervisorchecklist.Model.GetStoreList;
import mellero.monish.supervisorchecklist.R;

public class SpnGetStoreListAdapter  extends ArrayAdapter<GetStoreList> {

    // Your sent context
    private Context context;
    // The stores shown in the spinner
    private List<GetStoreList> objects;

    public SpnGetStoreListAdapter(Context context, int textViewResourceId,
                                  List<GetStoreList> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.objects = objects;
    }

    /**
     * Appends to the shared list without notifying. Call notifyDataSetChanged afterwards to
     * refresh the spinner.
     */
    public void add(GetStoreList item)
    {
        objects.add(item);
    }
    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public GetStoreList getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on each call, and convertView is not reused.
        View row = inflater.inflate(R.layout.simple_spinner_item, parent, false);
        // The font is loaded from assets on every call.
        Typeface Font = Typeface.createFromAsset(context.getAssets(), "Muli-Regular.ttf");
        TextView label = (TextView)row.findViewById(R.id.txt_spn);
        label.setTypeface(Font);
        // Only the text view is returned, not the inflated row around it.
        label.setText(objects.get(position).getStoreDesc());

        // And finally return your dynamic (or custom) view for each spinner item
        return label;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(R.layout.simple_spinner_item, parent, false);

        Typeface Font = Typeface.createFromAsset(context.getAssets(), "Muli-Regular.ttf");
        TextView label = (TextView)row.findViewById(R.id.txt_spn);
        label.setTypeface(Font);
        label.setText(objects.get(position).getStoreDesc());

        return label;    }

}
