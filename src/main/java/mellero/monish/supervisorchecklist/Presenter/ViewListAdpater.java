/*
 * Lays out a checklist as one RecyclerView list, with category header rows and question rows mixed
 * in a single flat list of CheckList items. getItemViewType reads each item's row type,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder fills it, marking the Yes or
 * No button from the item's stored check value. Taps on Yes or No are passed to the listener along
 * with the item. The adapter changes no data itself, so a highlight moves only after the item's
 * value is updated and its row is bound again.
 */
package mellero.monish.supervisorchecklist.Presenter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mellero.monish.supervisorchecklist.Model.CheckList;
import mellero.monish.supervisorchecklist.Model.HouseKeepingCategory;
import mellero.monish.supervisorchecklist.Model.RowType;
import mellero.monish.supervisorchecklist.R;

public class ViewListAdpater extends RecyclerView.Adapter {
    /**
     * View type codes. getItemViewType and onCreateViewHolder must agree on these values.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    /**
     * Receives the tapped item and is in charge of storing the answer and refreshing the row.
     */
    public interface OnItemClickedListner {
        void yesClicked(CheckList checkList);
        void noClicked(CheckList checkList);
    }
    OnItemClickedListner onItemClickedListner;
    /**
     * Set in onCreateViewHolder and used while binding. Header rows and question rows share these
     * fields.
     */
    Typeface Font;
    Typeface FontBold;
    private List<CheckList> checkLists = new ArrayList<>();
    private ArrayList<HouseKeepingCategory> arrayList = new ArrayList<>();
    private Context context;




    /**
     * The list is kept by reference, so positions and row types follow whatever the caller puts in
     * it.
     */
    public ViewListAdpater(List<CheckList> checkLists, OnItemClickedListner onItemClickedListner) {
        this.checkLists = checkLists;
        this.onItemClickedListner = onItemClickedListner;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any code other than the two types throws. That only happens if getItemViewType returns a
        // new code.
        if (viewType == TYPE_HEADER) {


            // Both branches reload the fonts from assets for each holder created.
            Font = Typeface.createFromAsset(parent.getContext().getAssets(), "Muli-Regular.ttf");
            FontBold = Typeface.createFromAsset(parent.getContext().getAssets(), "Muli-Bold.ttf");

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.housekeeping_header, parent, false);

            context = parent.getContext();
            return new HeaderViewHolder(view);
        } else if (viewType == TYPE_ITEM) {



            Font = Typeface.createFromAsset(parent.getContext().getAssets(), "Muli-Regular.ttf");
            FontBold = Typeface.createFromAsset(parent.getContext().getAssets(), "Muli-Bold.ttf");

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_test, parent, false);

            context = parent.getContext();
            return new ChildViewHolder(view);
        } else throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // This check must match getItemViewType, since the holder is cast to the type chosen
        // there.
        if (checkLists.get(position).getRowType() == RowType.HEADER) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.header.setText(checkLists.get(position).getCategoryDesc());

            headerViewHolder.header.setTypeface(FontBold);

        }
        else {
            final CheckList checkList = checkLists.get(position);
            ChildViewHolder childViewHolder = (ChildViewHolder) holder;
            String textItem = checkLists.get(position).getCheckListDesc();

            // The null check comes first because equalsIgnoreCase is called on the value. Example:
            // "y" highlights Yes and resets No, "N" does the reverse, and null or any other text
            // resets both, which also clears state left behind in a recycled holder.
            if (checkLists.get(position).getCheckValue() != null) {
                if (checkList.getCheckValue().equalsIgnoreCase("Y")) {
                    childViewHolder.btn_yes.setBackgroundResource(R.drawable.selected_tab_selector);
                    childViewHolder.btn_no.setBackgroundResource(R.drawable.tab_selector);
                } else if (checkList.getCheckValue().equalsIgnoreCase("N")) {
                    childViewHolder.btn_no.setBackgroundResource(R.drawable.selected_tab_selector);
                    childViewHolder.btn_yes.setBackgroundResource(R.drawable.tab_selector);

                } else {
                    childViewHolder.btn_yes.setBackgroundResource(R.drawable.tab_selector);
                    childViewHolder.btn_no.setBackgroundResource(R.drawable.tab_selector);
                }
            } else {
                childViewHolder.btn_yes.setBackgroundResource(R.drawable.tab_selector);
                childViewHolder.btn_no.setBackgroundResource(R.drawable.tab_selector);
            }



            childViewHolder.desc.setText(textItem);
            childViewHolder.desc.setTypeface(Font);
            childViewHolder.btn_yes.setTypeface(FontBold);
            childViewHolder.btn_no.setTypeface(FontBold);
            // The listeners are replaced on each bind, so a recycled holder reports the item it
            // now shows.
            childViewHolder.btn_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickedListner.yesClicked(checkList);
                }
            });


            childViewHolder.btn_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickedListner.noClicked(checkList);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return checkLists.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any row type other than HEADER is treated as a question row.
        if (checkLists.get(position).getRowType() == RowType.HEADER) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    public class ChildViewHolder extends RecyclerView.ViewHolder {

        TextView desc;
        Button btn_yes, btn_no;

        public ChildViewHolder(View itemView) {
            super(itemView);
            desc = (TextView) itemView.findViewById(R.id.text_item);
            // btn_ok acts as the Yes button and btn_notOk as the No button.
            btn_yes = (Button) itemView.findViewById(R.id.btn_ok);
            btn_no = (Button) itemView.findViewById(R.id.btn_notOk);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView header;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            header = (TextView) itemView.findViewById(R.id.header);
        }
    }
}
