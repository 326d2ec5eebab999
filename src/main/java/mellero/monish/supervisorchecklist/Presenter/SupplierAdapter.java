package mellero.monish.supervisorchecklist.Presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;

import mellero.monish.supervisorchecklist.Model.SupplierList;
import mellero.monish.supervisorchecklist.R;

/**
 * Autocomplete adapter for suppliers that matches on the start of the supplier name.
 */
public class SupplierAdapter extends ArrayAdapter<SupplierList>  {
    ArrayList<SupplierList> description,tempStoreDesc,suggestions;
    public SupplierAdapter(Context context, ArrayList<SupplierList> description) {
        super(context, android.R.layout.simple_list_item_1, description);
        this.description = description;
        // Separate copies, so clearing the adapter does not empty the filter source
        tempStoreDesc = new ArrayList<SupplierList>(description);
        suggestions = new ArrayList<SupplierList>(description);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position

        SupplierList supplier = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.my_auto_row, parent, false);
        }
        // Lookup view for data population

        TextView tvCustomerCode = (TextView) convertView.findViewById(R.id.tvCustomer);
        // Populate the data into the template view using the data object

        if (tvCustomerCode != null) {
            tvCustomerCode.setText(supplier.getSupplierName());
           }
        // Return the completed view to render on screen
        return convertView;
    }
    @Override
    public Filter getFilter() {
        return myFilter;
    }

    Filter myFilter = new Filter() {
        public CharSequence convertResultToString(Object str) {
            // Sets what the text field shows after a pick: the supplier name instead of the
            // object's toString.
            return ((SupplierList)str).getSupplierName();
        }
        @Override
        protected FilterResults performFiltering(CharSequence str)
        {
            FilterResults filterResults = null;
            if(str != null)
            {
                // Each filter run fills a new list, so the list from the run before stays as it
                // was while it is published.
                suggestions = new ArrayList<SupplierList>();

                for (SupplierList supplier : tempStoreDesc)
                {


                    // Case-insensitive prefix match on the supplier name. A null name would throw.
                    if(supplier.getSupplierName().toLowerCase().startsWith(str.toString().toLowerCase()))
                    {
                        suggestions.add(supplier);
                    }
                }

                filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();

                return filterResults;
            }
            else
            {
                // A null constraint gives empty results, and publishResults then leaves the list
                // as it was.
                return new FilterResults();
            }
        }
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results)
        {
            ArrayList<SupplierList> filterList = (ArrayList<SupplierList>) results.values;
            // When nothing matches, the old list stays visible, because clear() is only called
            // when there is at least one match.
            if(results != null && results.count > 0)
            {
                // Only the adapter's working list is emptied here. tempStoreDesc keeps the full
                // supplier set for later searches.
                clear();
                for(SupplierList supplier : filterList)
                {
                    add(supplier);
                    notifyDataSetChanged();
                }

            }
        }
    };
}
