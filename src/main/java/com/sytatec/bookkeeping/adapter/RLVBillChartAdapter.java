/*
 * Lists the category totals of the statistics page, one PieSlice per row. The slices, the bill
 * type and the period total are held together, and refreshData replaces all three in one step, so
 * each share is computed against the total of the same data set. Both icon arrays are read once;
 * the type picks between them on every bind.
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
import com.sytatec.bookkeeping.statistics.MoneyMath;
import com.sytatec.bookkeeping.viewmodel.PieSlice;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 分类统计列表
 * One row per category slice: icon (the slice's remark holds the tag position), name, share of
 * the period total and amount. type "1" uses the expense icons, any other value the income ones.
 */
public class RLVBillChartAdapter extends RecyclerView.Adapter<RLVBillChartAdapter.ViewHolder> {

    private Context context;
    private List<PieSlice> slices;
    private String type;
    /**
     * The divisor for every share; when it is zero or negative, every row shows 0.00%.
     */
    private double total;
    private int[] expenseIcons;
    private int[] incomeIcons;

    public RLVBillChartAdapter(Context context, List<PieSlice> slices, String type, double total) {
        this.context = context;
        this.slices = slices != null ? slices : new ArrayList<PieSlice>();
        this.type = type;
        this.total = total;
        this.expenseIcons = RLVBillListAdapter.readIcons(context, R.array.expense_icons);
        this.incomeIcons = RLVBillListAdapter.readIcons(context, R.array.income_icons);
    }

    public void refreshData(List<PieSlice> slices, String type, double total) {
        this.slices = slices != null ? slices : new ArrayList<PieSlice>();
        this.type = type;
        this.total = total;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bill_chart, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PieSlice slice = slices.get(position);
        // The slice's remark is parsed as the icon index. A type of null, "2" or anything other
        // than "1" uses the income icons.
        RLVBillListAdapter.setIcon(holder.ivIcon, "1".equals(type) ? expenseIcons : incomeIcons, slice.getRemark());
        holder.tvName.setText(slice.getCategoryName());
        holder.tvPercent.setText(percentOf(slice.getMoney()));
        // The amount is shown as stored, without the leading-zero repair the bill list applies.
        holder.tvMoney.setText(slice.getMoney());
    }

    /**
     * The share is worked out as the pie does it (money / total × 100), e.g. 30 of 120 gives
     * "25.00%". A zero total or unreadable amount gives "0.00%".
     */
    private String percentOf(String money) {
        double percent = 0;
        // The null check is needed because Double.parseDouble(null) throws a NullPointerException,
        // which the catch below would not handle.
        if (total > 0 && money != null) {
            try {
                percent = MoneyMath.multiply2(MoneyMath.divide2(Double.parseDouble(money), total), 100.0);
            } catch (NumberFormatException e) {
                percent = 0;
            }
        }
        // "0.00" always gives two decimals and a leading zero, so 0.5 shows as "0.50%".
        // DecimalFormat uses the default locale, so the decimal separator can differ between
        // devices.
        return new DecimalFormat("0.00").format(percent) + "%";
    }

    @Override
    public int getItemCount() {
        return slices.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvName;
        TextView tvPercent;
        TextView tvMoney;

        ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_chart_icon);
            tvName = itemView.findViewById(R.id.tv_chart_name);
            tvPercent = itemView.findViewById(R.id.tv_chart_percent);
            tvMoney = itemView.findViewById(R.id.tv_chart_money);
        }
    }
}
