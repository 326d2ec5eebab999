/*
 * Shows bill records in a RecyclerView, lets the user tick rows and open a detail view for one,
 * and narrows the rows to bills whose bill number contains a search text. The full list stList and
 * the shown list mFilteredList start as the same object. The filter builds a new shown list on a
 * worker thread, and publishResults swaps it in and redraws. Binding always reads mFilteredList,
 * so positions refer to the current search result. Ticks are stored on the bill objects
 * themselves, and filtered lists hold the same objects as stList, so a tick made while filtered is
 * still there in the full list.
 */
package mellero.monish.supervisorchecklist.Presenter;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mellero.monish.supervisorchecklist.Model.GetBillNoList;
import mellero.monish.supervisorchecklist.R;

public class NewSearchAdapter extends RecyclerView.Adapter<NewSearchAdapter.ViewHolder> implements Filterable {

    /**
     * Every bill given to the constructor. The filter always searches this list, never the shown
     * one.
     */
    private ArrayList<GetBillNoList> stList;
    /**
     * Rows currently shown: either stList itself or a list built by the last filter run.
     */
    private ArrayList<GetBillNoList> mFilteredList;
    OnItemClickedListner onItemClickedListner;
    /**
     * Loaded in onCreateViewHolder and read in onBindViewHolder, which can only run after a holder
     * has been created.
     */
    Typeface Font;
    Typeface FontBold;

    public NewSearchAdapter(ArrayList<GetBillNoList> stList, OnItemClickedListner onItemClickedListner) {
        this.stList = stList;
        this.onItemClickedListner = onItemClickedListner;
        // Both fields start as the same list object, so until a search runs the shown rows are
        // stList itself.
        this.mFilteredList = stList;
    }

    /**
     * Looks up each row view once, when the holder is created, so binding only sets text, fonts
     * and listeners.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvVechalNo, tvPartyNo, txt_header_TrnModeDesc, txt_header_PartyName, txt_ChallanType,txt_header_ChallanNo,
                txt_header_SubDoc;

        public TextView txt_lbl_ChallanNo, txt_lbl_TrnModeDesc, txt_lbl_PartyName, txt_lbl_VehicleNo, txt_lbl_SubDoc;

        public CheckBox chkSelected;

        public LinearLayout lyt_trnsmode, lyt_vehicleno;
        public Button btn_view;
        public GetBillNoList singleGetBillNoList;

        public ViewHolder(final View itemView) {
            super(itemView);

            tvVechalNo = (TextView) itemView.findViewById(R.id.txt_header_VehicleNo);
            // tvPartyNo and txt_header_PartyName resolve to the same view,
            // R.id.txt_header_PartyName.
            tvPartyNo = (TextView) itemView.findViewById(R.id.txt_header_PartyName);
            txt_header_TrnModeDesc = (TextView) itemView.findViewById(R.id.txt_header_TrnModeDesc);
            txt_header_PartyName = (TextView) itemView.findViewById(R.id.txt_header_PartyName);
            txt_ChallanType = (TextView) itemView.findViewById(R.id.txt_ChallanType);

            txt_header_SubDoc = (TextView) itemView.findViewById(R.id.txt_header_SubDoc);
            txt_header_ChallanNo = (TextView) itemView.findViewById(R.id.txt_header_ChallanNo);
            txt_lbl_TrnModeDesc = (TextView) itemView.findViewById(R.id.txt_lbl_TrnModeDesc);
            txt_lbl_PartyName = (TextView) itemView.findViewById(R.id.txt_lbl_PartyName);
            txt_lbl_VehicleNo = (TextView) itemView.findViewById(R.id.txt_lbl_VehicleNo);
            txt_lbl_SubDoc = (TextView) itemView.findViewById(R.id.txt_lbl_SubDoc);
            txt_lbl_ChallanNo = (TextView) itemView.findViewById(R.id.txt_lbl_ChallanNo);
            lyt_vehicleno = (LinearLayout) itemView.findViewById(R.id.lyt_vehicleno);
            lyt_trnsmode = (LinearLayout) itemView.findViewById(R.id.lyt_trnsmode);
            btn_view = (Button) itemView.findViewById(R.id.btn_view);

            chkSelected = (CheckBox) itemView.findViewById(R.id.chkSelected);

        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Fonts are read from assets each time a holder is created and are kept in fields that all
        // rows share.
        Font = Typeface.createFromAsset(viewGroup.getContext().getAssets(), "Muli-Regular.ttf");
        FontBold = Typeface.createFromAsset(viewGroup.getContext().getAssets(), "Muli-Bold.ttf");

        View itemLayoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_row_layout, null);
        ViewHolder viewHolder = new ViewHolder(itemLayoutView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int pos) {
        final GetBillNoList getBillNoList = mFilteredList.get(pos);

        viewHolder.txt_header_ChallanNo.setTypeface(FontBold);
        viewHolder.txt_ChallanType.setTypeface(FontBold);
        viewHolder.tvPartyNo.setTypeface(Font);
        viewHolder.txt_header_TrnModeDesc.setTypeface(Font);
        viewHolder.tvVechalNo.setTypeface(Font);
        viewHolder.txt_header_SubDoc.setTypeface(Font);
        viewHolder.txt_lbl_TrnModeDesc.setTypeface(Font);
        viewHolder.txt_lbl_PartyName.setTypeface(Font);
        viewHolder.txt_lbl_VehicleNo.setTypeface(Font);
        viewHolder.txt_lbl_SubDoc.setTypeface(Font);
        viewHolder.btn_view.setTypeface(FontBold);
        viewHolder.txt_lbl_ChallanNo.setTypeface(FontBold);


        // Example: ASN "A12" and bill "B7" show "ASN No:-  A12" in the header and "Bill No:-  B7"
        // in the label row. The bill number also fills txt_header_SubDoc, and the vehicle number
        // fills both txt_ChallanType and tvVechalNo.
        viewHolder.txt_header_ChallanNo.setText("ASN No:-  "+mFilteredList.get(pos).getASNNo());
        viewHolder.tvPartyNo.setText(mFilteredList.get(pos).getPartyName());
        viewHolder.txt_header_SubDoc.setText(mFilteredList.get(pos).getBillNo());
        viewHolder.txt_ChallanType.setText(mFilteredList.get(pos).getVehicleNo());

        viewHolder.tvVechalNo.setText(mFilteredList.get(pos).getVehicleNo());

        viewHolder.txt_lbl_ChallanNo.setText("Bill No:-  "+mFilteredList.get(pos).getBillNo());

        viewHolder.txt_header_TrnModeDesc.setText(mFilteredList.get(pos).getTrnModeDesc());

        // The box state is read from the bill on each bind, because a recycled holder still shows
        // the tick of the row it showed before.
        viewHolder.chkSelected.setChecked(mFilteredList.get(pos).isSelected());
        // The tag ties the box to the bill it was bound with, and the click handler reads it back.
        viewHolder.chkSelected.setTag(mFilteredList.get(pos));

        viewHolder.chkSelected.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox cb = (CheckBox) v;
                GetBillNoList bill = (GetBillNoList) cb.getTag();
                // Writes the new state to the tagged bill and to the bill at the captured
                // position. While mFilteredList is unchanged since binding, both are the same
                // object.
                bill.setSelected(cb.isChecked());
                mFilteredList.get(pos).setSelected(cb.isChecked());
            }
        });



        // Captured on each bind, so the button reports the bill that this holder was last bound
        // to.
        final GetBillNoList checkList = mFilteredList.get(pos);
        viewHolder.btn_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickedListner.DetailedViewClicked(checkList);
            }
        });

    }


    @Override
    public int getItemCount() {
        return mFilteredList.size();
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call. performFiltering runs on a worker thread and
        // publishResults on the UI thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                String charString = charSequence.toString();
                ArrayList<GetBillNoList> resultList;

                // An empty query shows the full list again, reusing the stList object rather than
                // a copy.
                if (charString.isEmpty()) {

                    resultList = stList;
                } else {

                    ArrayList<GetBillNoList> filteredList = new ArrayList<>();

                    for (GetBillNoList bill : stList) {

                        // Case-insensitive substring match on the bill number only: the query "ab"
                        // keeps "XAB12" and drops "X1B". Every bill number must be non-null here,
                        // since toLowerCase is called on it.
                        if (bill.getBillNo().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(bill);
                        }
                    }

                    // Only publishResults, on the UI thread, assigns mFilteredList, so binding
                    // never reads a list that this background thread has just replaced.
                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replacing the list and then calling notifyDataSetChanged redraws every row from
                // the new result.
                mFilteredList = (ArrayList<GetBillNoList>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public interface OnItemClickedListner {
        void DetailedViewClicked(GetBillNoList getBillNoList);
    }

    /**
     * Both getters return the list being shown. With no search, or an empty one, this is stList
     * itself, so callers get the same objects the adapter binds.
     */
    public List<GetBillNoList> getGetBillNoListist() {
        return mFilteredList;
    }

    public ArrayList<GetBillNoList> getSearchResult(){
        return mFilteredList;
    }
}
