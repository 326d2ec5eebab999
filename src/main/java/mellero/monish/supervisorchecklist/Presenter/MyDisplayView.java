/*
 * Shows challans in a RecyclerView. Each row gives the challan number, party, transport mode and
 * document types, and for most modes the vehicle number, plus a selection checkbox and a view
 * button. The adapter works on the caller's list directly: ticking a checkbox writes the selected
 * flag into that challan object, and getGetChallanNoListist returns the same list with those
 * flags. The view button passes its row's challan to the OnItemClickedListner supplied at
 * construction.
 */
package mellero.monish.supervisorchecklist.Presenter;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import mellero.monish.supervisorchecklist.Model.GetChallanNoList;
import mellero.monish.supervisorchecklist.R;

public class MyDisplayView extends RecyclerView.Adapter<MyDisplayView.ViewHolder> {
    private List<GetChallanNoList> stList;
    OnItemClickedListner onItemClickedListner;
    /**
     * Both typefaces are reloaded from assets on every onCreateViewHolder call. They are read in
     * onBindViewHolder, which always runs after a holder exists.
     */
    Typeface Font, FontBold;

    public MyDisplayView(List<GetChallanNoList> stList, OnItemClickedListner onItemClickedListner) {
        this.stList = stList;
        this.onItemClickedListner = onItemClickedListner;
    }

    @Override
    public MyDisplayView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Font = Typeface.createFromAsset(parent.getContext().getAssets(), "Muli-Regular.ttf");
        FontBold = Typeface.createFromAsset(parent.getContext().getAssets(), "Muli-Bold.ttf");
        // The row is inflated with no parent, so the root's layout width and height from
        // custom_row_layout are not applied as layout parameters.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_row_layout, null);

        MyDisplayView.ViewHolder viewHolder = new MyDisplayView.ViewHolder(v);
        return viewHolder;
    }



    @Override
    public void onBindViewHolder(final MyDisplayView.ViewHolder holder, final int pos) {


        holder.txt_header_ChallanNo.setTypeface(FontBold);
        holder.txt_ChallanType.setTypeface(FontBold);
        holder.tvPartyNo.setTypeface(Font);
        holder.txt_header_TrnModeDesc.setTypeface(Font);


        holder.tvVechalNo.setTypeface(Font);
        holder.txt_header_SubDoc.setTypeface(Font);

        holder.txt_lbl_TrnModeDesc.setTypeface(Font);
        holder.txt_lbl_PartyName.setTypeface(Font);

        holder.txt_lbl_VehicleNo.setTypeface(Font);
        holder.txt_lbl_SubDoc.setTypeface(Font);


        holder.btn_view.setTypeface(FontBold);

        // For a challan number "C-12" the header reads "Invoice/Challan No  C-12", with two spaces
        // before the number.
        holder.txt_header_ChallanNo.setText("Invoice/Challan No  "+stList.get(pos).getChallanNo());
        holder.tvPartyNo.setText(stList.get(pos).getPartyName());
        holder.txt_header_TrnModeDesc.setText(stList.get(pos).getTrnModeDesc());
        // For a sub-document type "Sales" and a document type "Invoice" this reads "Sales (
        // Invoice )".
        holder.txt_header_SubDoc.setText(stList.get(pos).getSubDocType() + " " + "(" + " " + stList.get(pos).getDocType() + " " + ")");
        holder.txt_ChallanType.setText(stList.get(pos).getDocType());

        String TrnModeDesc = stList.get(pos).getTrnModeDesc();

        // A null mode shows this challan's vehicle row, as an unknown mode does, so a recycled
        // holder keeps nothing from the row it showed before.
        if (TrnModeDesc != null) {
            // No vehicle number for hand, post and courier deliveries
            if (TrnModeDesc.equalsIgnoreCase("BY HAND")) {

                // The match ignores case, so "by hand" also hides the row. The hidden vehicle text
                // is left as it was.
                holder.lyt_vehicleno.setVisibility(View.GONE);

            } else if (TrnModeDesc.equalsIgnoreCase("BY POST")) {

                holder.lyt_vehicleno.setVisibility(View.GONE);
            } else if (TrnModeDesc.equalsIgnoreCase("TEJAS COURIERS")) {

                holder.lyt_vehicleno.setVisibility(View.GONE);
            } else if (TrnModeDesc.equalsIgnoreCase("TEJAS TRANSPORT")) {
                // This mode is bound exactly as any unmatched mode in the next branch.
                holder.lyt_vehicleno.setVisibility(View.VISIBLE);
                holder.tvVechalNo.setText(stList.get(pos).getVehicleNo());
            } else {
                holder.lyt_vehicleno.setVisibility(View.VISIBLE);
                holder.tvVechalNo.setText(stList.get(pos).getVehicleNo());
            }
        } else {
            holder.lyt_vehicleno.setVisibility(View.VISIBLE);
            holder.tvVechalNo.setText(stList.get(pos).getVehicleNo());
        }




        // The checkbox state comes from the model on every bind, so a recycled holder shows this
        // challan's flag, not the previous row's.
        holder.chkSelected.setChecked(stList.get(pos).isSelected());
        holder.chkSelected.setTag(stList.get(pos));
        // An OnClickListener fires only on user taps, so the setChecked call above does not write
        // back into the model.
        holder.chkSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox cb = (CheckBox) v;
                // The tag is the challan bound at pos. While the list is unchanged, it is the same
                // object the second write below updates.
                GetChallanNoList challan = (GetChallanNoList) cb.getTag();

                challan.setSelected(cb.isChecked());
                stList.get(pos).setSelected(cb.isChecked());
            }
        });

        // Captured per bind, so the view button of a recycled holder reports the challan it now
        // shows.
        final GetChallanNoList checkList = stList.get(pos);
        holder.btn_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                onItemClickedListner.DetailedViewClicked(checkList);

            }
        });


    }


    @Override
    public int getItemCount() {
        return stList.size();
    }


    /**
     * Returns the adapter's live list, not a copy, including any selected flags set by checkbox
     * taps.
     */
    public List<GetChallanNoList> getGetChallanNoListist() {
        return stList;
    }

    /**
     * Finds each view in custom_row_layout once. The label fields only receive typefaces, never
     * text.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_header_TrnModeDesc;
        public TextView txt_header_PartyName;
        public TextView txt_ChallanType;
        public TextView txt_header_SubDoc;
        public TextView txt_header_ChallanNo;
        public TextView txt_lbl_TrnModeDesc;
        public TextView txt_lbl_PartyName;
        public TextView txt_lbl_VehicleNo;
        public TextView txt_lbl_SubDoc;


        public Button btn_view;
        public TextView tvVechalNo;
        public TextView tvPartyNo;
        public CheckBox chkSelected;
        public GetChallanNoList singleGetChallanNoList;
        public LinearLayout lyt_vehicleno;


        public ViewHolder(View itemView) {
            super(itemView);
            tvVechalNo = (TextView) itemView.findViewById(R.id.txt_header_VehicleNo);
            tvPartyNo = (TextView) itemView.findViewById(R.id.txt_header_PartyName);
            txt_header_TrnModeDesc = (TextView) itemView.findViewById(R.id.txt_header_TrnModeDesc);
            // This uses the same id as tvPartyNo, so both fields point at one view. Binding writes
            // the party name through tvPartyNo.
            txt_header_PartyName = (TextView) itemView.findViewById(R.id.txt_header_PartyName);
            txt_ChallanType = (TextView) itemView.findViewById(R.id.txt_ChallanType);
            txt_header_SubDoc = (TextView) itemView.findViewById(R.id.txt_header_SubDoc);
            txt_header_ChallanNo = (TextView) itemView.findViewById(R.id.txt_header_ChallanNo);
            txt_lbl_TrnModeDesc = (TextView) itemView.findViewById(R.id.txt_lbl_TrnModeDesc);
            txt_lbl_PartyName = (TextView) itemView.findViewById(R.id.txt_lbl_PartyName);
            txt_lbl_VehicleNo = (TextView) itemView.findViewById(R.id.txt_lbl_VehicleNo);
            txt_lbl_SubDoc = (TextView) itemView.findViewById(R.id.txt_lbl_SubDoc);

            lyt_vehicleno = (LinearLayout) itemView.findViewById(R.id.lyt_vehicleno);

            btn_view = (Button) itemView.findViewById(R.id.btn_view);
            chkSelected = (CheckBox) itemView.findViewById(R.id.chkSelected);


        }
    }

    /**
     * Callback for the view button, receiving the challan of the tapped row.
     */
    public interface OnItemClickedListner {
        void DetailedViewClicked(GetChallanNoList challansList);
    }


}
