/*
 * Shows the row of period labels and keeps a single selected index. A tap only reports a position;
 * the highlight moves only when setSelectedPosition is called, and that redraws every row.
 * setNumbers keeps the old selectedPosition, so after a list change it can point to a different
 * label, or past the end of a shorter list, where nothing is highlighted.
 */
package com.sytatec.bookkeeping.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sytatec.bookkeeping.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 统计周期列表
 * The horizontal row of period labels (weeks, months or years) on the statistics page. The
 * selected label is highlighted; a tap reports its position.
 */
public class RLVNumListAdapter extends RecyclerView.Adapter<RLVNumListAdapter.ViewHolder> {

    private Context context;
    private List<String> numbers;
    /**
     * -1 means no label is highlighted.
     */
    private int selectedPosition = -1;
    private OnNumListClickListener onNumListClickListener;

    public RLVNumListAdapter(Context context, List<String> numbers) {
        this.context = context;
        this.numbers = numbers != null ? numbers : new ArrayList<String>();
    }

    public void setNumbers(List<String> numbers) {
        // The selection is left as it was; call setSelectedPosition as well if it should follow
        // the new labels.
        this.numbers = numbers != null ? numbers : new ArrayList<String>();
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setOnNumListClickListener(OnNumListClickListener onNumListClickListener) {
        this.onNumListClickListener = onNumListClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_num_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.tvNum.setText(numbers.get(position));
        // Both the text colour and the background are set in each branch because holders are
        // reused; setting them only for the selected row would leave an old highlight on other
        // rows.
        if (position == selectedPosition) {
            holder.tvNum.setTextColor(context.getResources().getColor(R.color.color_collection5));
            holder.tvNum.setBackgroundResource(R.drawable.shape_bill_bg3);
        } else {
            holder.tvNum.setTextColor(context.getResources().getColor(R.color.color_collection6));
            holder.tvNum.setBackgroundResource(R.drawable.shape_bill_bg8);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, so it stays right after list changes;
                // NO_POSITION is ignored.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                if (onNumListClickListener != null) {
                    onNumListClickListener.onNumClick(adapterPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // When setNumbers was given null, this is 0 because the list was replaced with an empty
        // one.
        return numbers.size();
    }

    public interface OnNumListClickListener {
        void onNumClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvNum;

        ViewHolder(View itemView) {
            super(itemView);
            tvNum = itemView.findViewById(R.id.tv_num);
        }
    }
}
