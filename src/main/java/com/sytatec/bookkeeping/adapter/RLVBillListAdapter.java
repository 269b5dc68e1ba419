/*
 * Lists bills, and also holds two static helpers that the other adapters use: readIcons turns a
 * resource array into drawable ids, and setIcon turns a text index into an icon. BillDetail fields
 * carry other meanings here: getTime is the type flag, getLocation the tag index, getRemark the
 * tag name, getTag the user remark, getNote the day text and getImage the amount. Both icon arrays
 * are read once; setData swaps the list and redraws every row.
 */
package com.sytatec.bookkeeping.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytatec.bookkeeping.R;
import com.sytatec.bookkeeping.viewmodel.BillDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单列表
 * Each row shows the bill's tag icon and name, the user remark, the day and the signed amount
 * ("-" expense, "+" income). A tap hands the bill to the BillListClickListener.
 */
public class RLVBillListAdapter extends RecyclerView.Adapter<RLVBillListAdapter.ViewHolder> {

    private Context context;
    private List<BillDetail> bills;
    private int[] expenseIcons;
    private int[] incomeIcons;
    private BillListClickListener billListClickListener;

    public RLVBillListAdapter(Context context, List<BillDetail> bills) {
        this.context = context;
        this.bills = bills != null ? bills : new ArrayList<BillDetail>();
        this.expenseIcons = readIcons(context, R.array.expense_icons);
        this.incomeIcons = readIcons(context, R.array.income_icons);
    }

    /**
     * Reads the drawable ids of a typed-array resource, in its order.
     */
    static int[] readIcons(Context context, int arrayId) {
        // The ids are copied into a plain int[] before recycle(), because a TypedArray must not be
        // read after it is recycled.
        TypedArray array = context.getResources().obtainTypedArray(arrayId);
        int[] ids = new int[array.length()];
        for (int i = 0; i < ids.length; i++) {
            // An entry that is not a resource gives 0, which setIcon treats as no icon.
            ids[i] = array.getResourceId(i, 0);
        }
        array.recycle();
        return ids;
    }

    /**
     * Sets the icon at the given text position, or clears it when the text is not a valid
     * position in the array.
     */
    static void setIcon(ImageView imageView, int[] icons, String position) {
        int index = -1;
        try {
            // Integer.parseInt(null) also throws NumberFormatException, so a null position clears
            // the icon like any other bad text.
            index = Integer.parseInt(position);
        } catch (NumberFormatException e) {
            index = -1;
        }
        if (index >= 0 && index < icons.length && icons[index] != 0) {
            imageView.setImageResource(icons[index]);
        } else {
            // Clearing matters because holders are reused; without it, a row with a bad index
            // would keep the icon of the row that held the view before.
            imageView.setImageDrawable(null);
        }
    }

    public void setData(List<BillDetail> bills) {
        this.bills = bills != null ? bills : new ArrayList<BillDetail>();
        notifyDataSetChanged();
    }

    public void setBillListClickListener(BillListClickListener billListClickListener) {
        this.billListClickListener = billListClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bill_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final BillDetail bill = bills.get(position);
        // Only "1" counts as an expense; any other value, null included, is drawn as income with
        // the income icons and a "+" sign.
        boolean expense = "1".equals(bill.getTime());   //账单类型  1 支出    2收入

        setIcon(holder.ivIcon, expense ? expenseIcons : incomeIcons, bill.getLocation());
        holder.tvTag.setText(bill.getRemark());
        holder.tvRemark.setText(bill.getTag());
        holder.tvDate.setText(formatDay(bill.getNote()));

        //账单金额：DecimalFormat("#.00") 去掉了小于1元的前导0
        String money = bill.getImage() == null ? "" : bill.getImage();
        if (money.startsWith(".")) {
            money = "0" + money;
        }
        // For example, an expense of ".50" shows "-0.50" and an income of "12.00" shows "+12.00";
        // a null amount shows the sign alone.
        holder.tvMoney.setText((expense ? "-" : "+") + money);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bill was captured when the row was bound, so a tap hands over the object
                // shown in that holder, not a lookup by position.
                if (billListClickListener != null) {
                    billListClickListener.onBillClick(bill);
                }
            }
        });
    }

    /**
     * "MM月dd日,星期X" is shown as "MM月dd日 星期X".
     */
    private String formatDay(String note) {
        if (note == null) {
            return "";
        }
        // Every comma is replaced, not only the first; null gives an empty string.
        return note.replace(",", " ");
    }

    @Override
    public int getItemCount() {
        return bills.size();
    }

    public interface BillListClickListener {
        void onBillClick(BillDetail billBean);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvTag;
        TextView tvRemark;
        TextView tvDate;
        TextView tvMoney;

        ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_bill_icon);
            tvTag = itemView.findViewById(R.id.tv_bill_tag);
            tvRemark = itemView.findViewById(R.id.tv_bill_remark);
            tvDate = itemView.findViewById(R.id.tv_bill_date);
            tvMoney = itemView.findViewById(R.id.tv_bill_money);
        }
    }
}
