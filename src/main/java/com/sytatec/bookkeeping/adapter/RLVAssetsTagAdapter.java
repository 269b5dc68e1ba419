/*
 * Shows asset entries in a RecyclerView, filling each row from a BillItem whose fields carry other
 * meanings: getType is the index into the icon and name arrays, getAccount the account, getTag the
 * remark text, getRemark the amount and getNote the sign flag. The icon and name arrays are read
 * once in the constructor and indexed by the same type value. setData and setHideAmount replace
 * state and redraw every row, and taps reach the listener as the row's current adapter position.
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
import com.sytatec.bookkeeping.viewmodel.BillItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 资产列表
 * One row per asset entry: type icon and name (by the entry's type index), account, remark and
 * amount. Liabilities (note "2") show their amount with "-". Amounts read "**" while hidden.
 */
public class RLVAssetsTagAdapter extends RecyclerView.Adapter<RLVAssetsTagAdapter.ViewHolder> {

    private Context context;
    private List<BillItem> items;
    /**
     * Drawable ids in the same order as assetsNames; an entry that is not a resource holds 0 and
     * shows no icon.
     */
    private int[] assetsIcons;
    private String[] assetsNames;
    private boolean hideAmount = false;
    private OnAssetsTagClickListener onAssetsTagClickListener;

    public RLVAssetsTagAdapter(Context context, List<BillItem> items) {
        this.context = context;
        // A null list is replaced by an empty one, so getItemCount and onBindViewHolder never meet
        // null.
        this.items = items != null ? items : new ArrayList<BillItem>();
        this.assetsIcons = RLVBillListAdapter.readIcons(context, R.array.assets_icons);
        this.assetsNames = context.getResources().getStringArray(R.array.assets_names);
    }

    public void setData(List<BillItem> items) {
        this.items = items != null ? items : new ArrayList<BillItem>();
        notifyDataSetChanged();
    }

    public void setHideAmount(boolean hideAmount) {
        this.hideAmount = hideAmount;
        notifyDataSetChanged();
    }

    public void setOnAssetsTagClickListener(OnAssetsTagClickListener onAssetsTagClickListener) {
        this.onAssetsTagClickListener = onAssetsTagClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_assets_tag, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        BillItem item = items.get(position);

        // setIcon parses the type on its own and clears the icon when it is invalid, so the name
        // lookup below parses it again.
        RLVBillListAdapter.setIcon(holder.ivIcon, assetsIcons, item.getType());
        int type = -1;
        try {
            // For example, type "2" shows assetsNames[2], while a non-numeric, null or
            // out-of-range type shows an empty name instead of throwing.
            type = Integer.parseInt(item.getType());
        } catch (NumberFormatException e) {
            type = -1;
        }
        holder.tvName.setText(type >= 0 && type < assetsNames.length ? assetsNames[type] : "");
        holder.tvAccount.setText(item.getAccount());
        holder.tvRemark.setText(item.getTag());

        if (hideAmount) {
            holder.tvMoney.setText("**");
        } else {
            // Amounts are stored through DecimalFormat("#.00"), which drops the 0 before the dot.
            String money = item.getRemark() == null ? "" : item.getRemark();
            // For example, ".50" becomes "0.50"; a null amount shows as an empty string.
            if (money.startsWith(".")) {
                money = "0" + money;
            }
            // Only a note of "2" adds the sign, so ".50" shows as "-0.50". Any other note, null
            // included, shows the amount unsigned.
            holder.tvMoney.setText("2".equals(item.getNote()) ? "-" + money : money);
        }

        // The listener is set on every bind, which replaces the one a recycled holder had for its
        // previous row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the row was bound, so it
                // stays right after inserts or removals. NO_POSITION, seen while a row is being
                // removed or laid out, is ignored.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                if (onAssetsTagClickListener != null) {
                    onAssetsTagClickListener.onTagClick(adapterPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnAssetsTagClickListener {
        void onTagClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvName;
        TextView tvAccount;
        TextView tvRemark;
        TextView tvMoney;

        ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_assets_tag_icon);
            tvName = itemView.findViewById(R.id.tv_assets_tag_name);
            tvAccount = itemView.findViewById(R.id.tv_assets_tag_account);
            tvRemark = itemView.findViewById(R.id.tv_assets_tag_remark);
            tvMoney = itemView.findViewById(R.id.tv_assets_tag_money);
        }
    }
}
