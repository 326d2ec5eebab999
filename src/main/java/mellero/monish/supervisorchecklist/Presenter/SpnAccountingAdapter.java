/*
 * Feeds a spinner with accounting entries and shows each entry's financial period as plain text,
 * both in the closed spinner and in its drop-down list. The adapter keeps its own reference to the
 * list it passes to the superclass and serves the count, items and views from that list.
 */
package mellero.monish.supervisorchecklist.Presenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import mellero.monish.supervisorchecklist.Model.AccountingResponse;

public class SpnAccountingAdapter  extends ArrayAdapter<AccountingResponse> {

    // Your sent context
    private Context context;
    // The accounting periods shown in the spinner
    private List<AccountingResponse> objects;

    public SpnAccountingAdapter(Context context, int textViewResourceId,
                                            List<AccountingResponse> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.objects = objects;
    }

    /**
     * Appends straight to the shared list without notifying, so the caller must call
     * notifyDataSetChanged for the spinner to show the new entry.
     */
    public void add(AccountingResponse item)
    {
        objects.add(item);
    }
    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public AccountingResponse getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new TextView is built on each call and convertView is never reused. getDropDownView
        // below does the same.
        TextView label = new TextView(context);
        label.setText(objects.get(position).getFinPeriod());
        // And finally return your dynamic (or custom) view for each spinner item
        return label;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView label = new TextView(context);
        label.setText(objects.get(position).getFinPeriod());
        return label;
    }


}
