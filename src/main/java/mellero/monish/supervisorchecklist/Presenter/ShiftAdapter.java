package mellero.monish.supervisorchecklist.Presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;

import mellero.monish.supervisorchecklist.Model.Shift;
import mellero.monish.supervisorchecklist.R;

/**
 * Autocomplete adapter for shifts that matches on the start of the shift name.
 */
public class ShiftAdapter  extends ArrayAdapter<Shift> {
    ArrayList<Shift> description,tempStoreDesc,suggestions;
    public ShiftAdapter(Context context, ArrayList<Shift> description) {
        super(context, android.R.layout.simple_list_item_1, description);
        this.description = description;
        // Separate copies, so clearing the adapter does not empty the filter source
        tempStoreDesc = new ArrayList<Shift>(description);
        suggestions = new ArrayList<Shift>(description);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position

        Shift shift = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.my_auto_row, parent, false);
        }
        // Lookup view for data population

        TextView tvCustomerCode = (TextView) convertView.findViewById(R.id.tvCustomer);
        // Populate the data into the template view using the data object

        if (tvCustomerCode != null) {
            tvCustomerCode.setText(shift.getShiftName());
           }
        // Return the completed view to render on screen
        return convertView;
    }
    @Override
    public Filter getFilter() {
        return myFilter;
    }

    Filter myFilter = new Filter() {
        // Sets what the text field shows after a pick: the shift name instead of the object's
        // toString.
        public CharSequence convertResultToString(Object str) {
            return ((Shift)str).getShiftName();
        }
        @Override
        protected FilterResults performFiltering(CharSequence str)
        {
            FilterResults filterResults = null;
            if(str != null)
            {
                // A new list for each pass, so the one handed to publishResults before is not
                // cleared while the UI thread reads it.
                suggestions = new ArrayList<Shift>();

                for (Shift shift : tempStoreDesc)
                {


                    // Case-insensitive prefix match: "mo" matches "Morning" but not "Day Morning".
                    if(shift.getShiftName().toLowerCase().startsWith(str.toString().toLowerCase()))
                    {
                        suggestions.add(shift);
                    }
                }

                filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();

                return filterResults;
            }
            else
            {
                // A null constraint returns empty results with count 0, so the list shown does not
                // change.
                return new FilterResults();
            }
        }
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results)
        {
            ArrayList<Shift> filterList = (ArrayList<Shift>) results.values;
            // Both a null result and zero matches leave the previous suggestions visible.
            // results.values is read on the line above this check, so a null results would throw
            // there first.
            if(results != null && results.count > 0)
            {
                // clear() empties only the adapter's own list. tempStoreDesc is a separate copy,
                // so later searches still see every shift.
                clear();
                for(Shift shift : filterList)
                {
                    add(shift);
                    notifyDataSetChanged();
                }

            }
        }
    };
}
