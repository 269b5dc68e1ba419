/*
 * Lists apps from two parallel arrays of names and package names, one row per index. Each bind
 * asks the PackageManager for the icon, so an install or removal is reflected the next time the
 * row is bound. The row count is the length of the shorter array, so a mismatched pair never reads
 * past either one. Taps report only the position, which the caller maps back into the same arrays.
 */
package com.sytatec.bookkeeping.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytatec.bookkeeping.R;

/**
 * 更多作品
 * The maker's apps: name, and the icon of the app when it is installed (this app's icon
 * otherwise). A tap reports the position.
 */
public class RLVMineWorksAdapter extends RecyclerView.Adapter<RLVMineWorksAdapter.ViewHolder> {

    private Context context;
    private String[] names;
    private String[] packages;
    private OnWorksClickListener onWorksClickListener;

    public RLVMineWorksAdapter(Context context, String[] names, String[] packages) {
        this.context = context;
        // Both arrays are kept as passed and must not be null, because getItemCount reads their
        // lengths.
        this.names = names;
        this.packages = packages;
    }

    public void setOnWorksClickListener(OnWorksClickListener onWorksClickListener) {
        this.onWorksClickListener = onWorksClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_works, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.tvName.setText(names[position]);
        PackageManager pm = context.getPackageManager();
        try {
            // getApplicationIcon(String) throws NameNotFoundException for a package that is not
            // installed. The fallback looks up this app's icon from its own ApplicationInfo.
            holder.ivIcon.setImageDrawable(pm.getApplicationIcon(packages[position]));
        } catch (PackageManager.NameNotFoundException e) {
            holder.ivIcon.setImageDrawable(pm.getApplicationIcon(context.getApplicationInfo()));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read when the tap happens, so it matches the row's current place; NO_POSITION is
                // ignored.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                if (onWorksClickListener != null) {
                    onWorksClickListener.onWorksClick(adapterPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // For example, 5 names and 4 packages give 4 rows, and the fifth name is never shown.
        return Math.min(names.length, packages.length);
    }

    public interface OnWorksClickListener {
        void onWorksClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_works_icon);
            tvName = itemView.findViewById(R.id.tv_works_name);
        }
    }
}
