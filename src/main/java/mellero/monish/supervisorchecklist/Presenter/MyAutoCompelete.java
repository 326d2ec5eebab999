/*
 * Supplies store entries to an autocomplete field, shows each store's description in a custom row,
 * and narrows the list by case-insensitive prefix match as the user types. The constructor keeps a
 * separate copy of the starting stores as the pool that every query searches, while the adapter's
 * shown items are cleared and refilled with each query's matches. performFiltering picks the
 * matches and publishResults swaps them in. convertResultToString makes a chosen entry put its
 * description into the field.
 */
package mellero.monish.supervisorchecklist.Presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;

import mellero.monish.supervisorchecklist.Model.GetStoreList;
import mellero.monish.supervisorchecklist.R;

public class MyAutoCompelete extends ArrayAdapter<GetStoreList> {
    ArrayList<GetStoreList> description;
    ArrayList<GetStoreList> tempStoreDesc;
    ArrayList<GetStoreList> suggestions;

    public MyAutoCompelete(Context context, ArrayList<GetStoreList> description) {
        super(context, android.R.layout.simple_list_item_1, description);
        this.description = description;
        // This is a separate copy, so clearing the adapter's items in publishResults does not
        // empty the pool that later queries search.
        this.tempStoreDesc = new ArrayList<GetStoreList>(description);
        this.suggestions = new ArrayList<GetStoreList>(description);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a fresh row is inflated from my_auto_row. The text is set on every call, so a
        // recycled row shows the store at this position.
        GetStoreList store = getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.my_auto_row, parent, false);
        }
        TextView tvCustomer = (TextView) convertView.findViewById(R.id.tvCustomer);
        if (tvCustomer != null) {
            tvCustomer.setText(store.getStoreDesc());
        }
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return myFilter;
    }

    Filter myFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return ((GetStoreList) resultValue).getStoreDesc();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if (constraint != null ) {
                // Each query fills a new list, so results that the UI thread is still publishing
                // are left as they were.
                suggestions = new ArrayList<GetStoreList>();
                for (GetStoreList storeList : tempStoreDesc) {
                    // Both sides are lowercased and only the start is compared, so "ca" matches
                    // "Cafe" and "CAMP" but not "Mocha".
                    if ((storeList.getStoreDesc().toLowerCase().startsWith(constraint.toString().toLowerCase()))) {
                        suggestions.add(storeList);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                // A null constraint gives empty results with a count of 0. publishResults ignores
                // these, so the list keeps its current items.
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            ArrayList<GetStoreList> filterList = (ArrayList<GetStoreList>) results.values;
            // Only a non-empty result replaces the shown items. Zero matches leave the previous
            // suggestions in place rather than clearing the list.
            if (results != null && results.count > 0) {
                clear();
                for (GetStoreList store : filterList) {
                    add(store);
                    notifyDataSetChanged();
                }
            }
        }
    };
}
