/*
 * Renders one flat checklist in a RecyclerView. Rows whose RowType is HEADER show a category
 * title, and all other rows show a question with Yes and No buttons. getItemViewType maps each row
 * to one of two view types, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * casts the holder back on the same RowType test, so these three must agree. Answers are not
 * stored here: a tap goes to the OnItemClickedListner given at construction, and only the button
 * highlight changes at once. A row already answered Y or N is bound with all its content hidden.
 */
package mellero.monish.supervisorchecklist.Presenter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mellero.monish.supervisorchecklist.Model.CheckList;
import mellero.monish.supervisorchecklist.Model.HouseKeepingCategory;
import mellero.monish.supervisorchecklist.Model.RowType;
import mellero.monish.supervisorchecklist.R;

public class MyCustomSupervisorlistAdapter extends RecyclerView.Adapter {
private static final int TYPE_HEADER = 0;  // Declaring Variable to Understand which View is being worked on
    // IF the view under inflation and population is header or Item
    private static final int TYPE_ITEM = 1;
    /**
     * Set in onCreateViewHolder and read in onBindViewHolder. A holder is always created before it
     * is bound, so both typefaces are loaded by the time any row is bound.
     */
    Typeface Font, FontBold;
    private ArrayList<HouseKeepingCategory> arrayList = new ArrayList<>();
    private List<CheckList> checkLists = new ArrayList<>();
    OnItemClickedListner onItemClickedListner;

    private Context context;

    /**
     * Keeps the caller's list itself rather than a copy, so the rows reflect that list as it
     * stands whenever they are bound.
     */
    public MyCustomSupervisorlistAdapter(List<CheckList> checkLists, OnItemClickedListner onItemClickedListner) {
        this.checkLists = checkLists;
        this.onItemClickedListner = onItemClickedListner;


    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_HEADER) {
            // Both typefaces are reloaded from assets each time a holder of either type is
            // created, and each load overwrites the shared fields.
            Font = Typeface.createFromAsset(parent.getContext().getAssets(), "Muli-Regular.ttf");
            FontBold = Typeface.createFromAsset(parent.getContext().getAssets(), "Muli-Bold.ttf");


            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.housekeeping_header, parent, false);
            context = parent.getContext();
            return new HeaderViewHolder(v);

        }

        else if (viewType == TYPE_ITEM) {  // Similarly for item
            Font = Typeface.createFromAsset(parent.getContext().getAssets(), "Muli-Regular.ttf");
            FontBold = Typeface.createFromAsset(parent.getContext().getAssets(), "Muli-Bold.ttf");


            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_test, parent, false);

            context = parent.getContext();
            return new ChildViewHolder(v);
        }
        // getItemViewType returns only TYPE_HEADER or TYPE_ITEM, so this is reached only if that
        // mapping gains another value.
        throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

      final  CheckList checkList = checkLists.get(position);

        // This test must match getItemViewType, because the holder made for this row is cast on
        // the same condition.
        if (checkLists.get(position).getRowType() == RowType.HEADER) {

            HeaderViewHolder itemController = (HeaderViewHolder) holder;
            itemController.header.setText(checkLists.get(position).getCategoryDesc());


            itemController.header.setTypeface(FontBold);

        } else {
            final String checkListDesc = checkLists.get(position).getCheckListDesc();
          final  ChildViewHolder childHolder = (ChildViewHolder) holder;


            // Every branch sets both backgrounds and all six visibilities, so a recycled holder
            // never keeps the state of the row it showed before.
            if (checkLists.get(position).getCheckValue() != null) {

                // An answered row, Y or N in any case, hides its description, buttons and both
                // layouts. The backgrounds still mark the chosen answer even while they are
                // hidden.
                if (checkList.getCheckValue().equalsIgnoreCase("Y")) {
                    childHolder.btn_yes.setBackgroundResource(R.drawable.selected_tab_selector);
                    childHolder.btn_no.setBackgroundResource(R.drawable.tab_selector);
                    childHolder.view_hide.setVisibility(View.GONE);
                    childHolder.lyt_subchild.setVisibility(View.GONE);
                    childHolder.lyt_child.setVisibility(View.GONE);
                    childHolder.btn_no.setVisibility(View.GONE);
                    childHolder.btn_yes.setVisibility(View.GONE);
                    childHolder.desc.setVisibility(View.GONE);
                } else if (checkList.getCheckValue().equalsIgnoreCase("N")) {
                    childHolder.btn_no.setBackgroundResource(R.drawable.selected_tab_selector);
                    childHolder.btn_yes.setBackgroundResource(R.drawable.tab_selector);
                    childHolder.lyt_child.setVisibility(View.GONE);
                    childHolder.lyt_subchild.setVisibility(View.GONE);
                    childHolder.btn_no.setVisibility(View.GONE);
                    childHolder.btn_yes.setVisibility(View.GONE);
                    childHolder.desc.setVisibility(View.GONE);
                    childHolder.view_hide.setVisibility(View.GONE);
                } else {
                    childHolder.btn_yes.setBackgroundResource(R.drawable.tab_selector);
                    childHolder.btn_no.setBackgroundResource(R.drawable.tab_selector);
                    childHolder.view_hide.setVisibility(View.VISIBLE);
                    childHolder.lyt_child.setVisibility(View.VISIBLE);
                    childHolder.lyt_subchild.setVisibility(View.VISIBLE);
                    childHolder.btn_no.setVisibility(View.VISIBLE);
                    childHolder.btn_yes.setVisibility(View.VISIBLE);
                    childHolder.desc.setVisibility(View.VISIBLE);
                }
            } else {

                childHolder.btn_yes.setBackgroundResource(R.drawable.tab_selector);
                childHolder.btn_no.setBackgroundResource(R.drawable.tab_selector);
                childHolder.view_hide.setVisibility(View.VISIBLE);
                childHolder.lyt_child.setVisibility(View.VISIBLE);
                childHolder.lyt_subchild.setVisibility(View.VISIBLE);
                childHolder.btn_no.setVisibility(View.VISIBLE);
                childHolder.btn_yes.setVisibility(View.VISIBLE);
                childHolder.desc.setVisibility(View.VISIBLE);
            }
            // The text and typefaces are set whether or not the row is answered, so they are
            // correct if the row becomes visible again.
            childHolder.desc.setText(checkListDesc);


            childHolder.desc.setTypeface(Font);
            childHolder.btn_yes.setTypeface(FontBold);
            childHolder.btn_no.setTypeface(FontBold);


            // Listeners are replaced on every bind and capture this position's checkList, so a
            // recycled holder reports the row it now shows.
            childHolder.btn_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {



                    // The listener is called first, then only the two backgrounds change. The row
                    // is hidden only when it is bound again with a check value of Y or N.
                    onItemClickedListner.yesClicked(checkList);
                    childHolder.btn_yes.setBackgroundResource(R.drawable.selected_tab_selector);
                    childHolder.btn_no.setBackgroundResource(R.drawable.tab_selector);

                }
            });


            childHolder.btn_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    onItemClickedListner.noClicked(checkList);
                    childHolder.btn_no.setBackgroundResource(R.drawable.selected_tab_selector);
                    childHolder.btn_yes.setBackgroundResource(R.drawable.tab_selector);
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
        // Header rows map to TYPE_HEADER; every other RowType, including null, maps to TYPE_ITEM.
        if (checkLists.get(position).getRowType() == RowType.HEADER)
            return TYPE_HEADER;
        else return TYPE_ITEM;
    }

    /**
     * Callback for answer taps. Each method receives the CheckList of the tapped row.
     */
    public interface OnItemClickedListner {
        void yesClicked(CheckList checkList);

        void noClicked(CheckList checkList);
    }


    /**
     * Finds the question row's views once, so binding only has to set their text, backgrounds and
     * visibility.
     */
    public class ChildViewHolder extends RecyclerView.ViewHolder {
        TextView desc;
        Button btn_yes, btn_no;
        LinearLayout lyt_child;
        View view_hide;
        LinearLayout lyt_subchild;

        public ChildViewHolder(View itemView) {
            super(itemView);
            desc = (TextView) itemView.findViewById(R.id.text_item);

            btn_yes = (Button) itemView.findViewById(R.id.btn_ok);
            btn_no = (Button) itemView.findViewById(R.id.btn_notOk);
            lyt_child = (LinearLayout) itemView.findViewById(R.id.lyt_child);
            view_hide = itemView.findViewById(R.id.view_hide);
            lyt_subchild = (LinearLayout) itemView.findViewById(R.id.lyt_subchild);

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
