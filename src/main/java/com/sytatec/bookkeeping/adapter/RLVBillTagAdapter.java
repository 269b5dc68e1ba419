/*
 * Shows the category tags to choose from when adding a bill. The constructor uses the type once to
 * pick both the name list and the icon array, and both are indexed by the same position, so the
 * resource order must match the BillCategories order. The selection lives only in
 * selectedPosition: a tap reports the name and position but does not change it, so the listener
 * must call a setSelected method for the highlight to move. Both setters redraw every row.
 */
package com.sytatec.bookkeeping.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytatec.bookkeeping.R;
import com.sytatec.bookkeeping.statistics.BillCategories;

import java.util.List;

/**
 * 账单标签
 * The grid of the 34 expense tags (type "1") or the 10 income tags (type "2"). Names come from
 * BillCategories, icons from the typed arrays in the same order. The selected tag is drawn at full
 * strength and the others dimmed.
 */
public class RLVBillTagAdapter extends RecyclerView.Adapter<RLVBillTagAdapter.ViewHolder> {

    private Context context;
    private String type;
    private List<String> tagNames;
    private int[] tagIcons;
    /**
     * -1 means no tag is chosen yet, which draws every icon at full strength.
     */
    private int selectedPosition = -1;
    private OnBillTagClickListener onBillTagClickListener;

    public RLVBillTagAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
        if ("1".equals(type)) {   //支出
            // The adapter holds the same list object as BillCategories and only reads from it.
            tagNames = BillCategories.expenseCategoryNames;
            tagIcons = RLVBillListAdapter.readIcons(context, R.array.expense_icons);
        } else {                  //收入
            tagNames = BillCategories.incomeCategoryNames;
            tagIcons = RLVBillListAdapter.readIcons(context, R.array.income_icons);
        }
    }

    public void setOnBillTagClickListener(OnBillTagClickListener onBillTagClickListener) {
        this.onBillTagClickListener = onBillTagClickListener;
    }

    /**
     * 选中支出标签
     */
    public void setSelectedBillTag(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * 选中收入标签
     */
    public void setSelectedIncomeTag(int position) {
        // This does the same as setSelectedBillTag; both set the one selectedPosition, whatever
        // the type is.
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bill_tag, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final String tagName = tagNames.get(position);
        holder.tvName.setText(tagName);
        // If there are fewer icons than names, the extra rows, and any with id 0, get no icon
        // instead of throwing.
        if (position < tagIcons.length && tagIcons[position] != 0) {
            holder.ivIcon.setImageResource(tagIcons[position]);
        } else {
            holder.ivIcon.setImageDrawable(null);
        }

        // With no tag chosen yet every tag is shown at full strength.
        boolean selected = position == selectedPosition;
        // For example, with selectedPosition 3, row 3 has alpha 1.0 and every other row 0.4.
        // Because holders are reused, both alphas must be set explicitly on each bind.
        if (selected || selectedPosition < 0) {
            holder.ivIcon.setAlpha(1.0f);
        } else {
            holder.ivIcon.setAlpha(0.4f);
        }
        // Only the selected row gets color_collection, so with nothing chosen all names use
        // color_collection4 even though the icons are at full strength.
        holder.tvName.setTextColor(context.getResources().getColor(
                selected ? R.color.color_collection : R.color.color_collection4));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                if (onBillTagClickListener != null) {
                    // The name is looked up again at the current adapter position rather than
                    // reusing the tagName captured at bind time.
                    onBillTagClickListener.onBillTagClick(tagNames.get(adapterPosition), adapterPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return tagNames.size();
    }

    public interface OnBillTagClickListener {
        void onBillTagClick(String tagName, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_tag_icon);
            tvName = itemView.findViewById(R.id.tv_tag_name);
        }
    }
}
