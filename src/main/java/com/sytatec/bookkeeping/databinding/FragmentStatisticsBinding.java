/*
 * Exposes the twenty-two identified views of the fragment_statistics layout as public final fields
 * and keeps an optional StatisticsViewModel. Among the fields are three LineCharts and three
 * PieCharts from the MPAndroidChart library, two RecyclerViews, and several TextViews, ImageViews
 * and LinearLayouts. The constructor has mapBindings fill a twenty-three-slot array, casts each
 * slot into its field, then calls invalidateAll to set the dirty flags and request a rebind. The
 * flags are read and written only under synchronized(this), and executeBindings clears them.
 * Instances come from bind, which rejects any view whose tag is not this layout's.
 */
package com.sytatec.bookkeeping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.sytatec.bookkeeping.R;

public class FragmentStatisticsBinding extends  ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // These ids fill slots 1 to 22. A field's cast in the constructor must match the slot
        // given here, e.g. pieChart_year at 18 is read as bindings[18].
        viewsWithIds.put(R.id.tv_week, 1);
        viewsWithIds.put(R.id.tv_moon, 2);
        viewsWithIds.put(R.id.tv_year, 3);
        viewsWithIds.put(R.id.rlv_num, 4);
        viewsWithIds.put(R.id.tv_week_bill, 5);
        viewsWithIds.put(R.id.ll_zhichu, 6);
        viewsWithIds.put(R.id.tv_zhichu, 7);
        viewsWithIds.put(R.id.iv_zhichu, 8);
        viewsWithIds.put(R.id.ll_shouru, 9);
        viewsWithIds.put(R.id.tv_shouru, 10);
        viewsWithIds.put(R.id.iv_shouru, 11);
        viewsWithIds.put(R.id.tv_tag, 12);
        viewsWithIds.put(R.id.lineChart_week, 13);
        viewsWithIds.put(R.id.lineChart_moon, 14);
        viewsWithIds.put(R.id.lineChart_year, 15);
        viewsWithIds.put(R.id.pieChart_week, 16);
        viewsWithIds.put(R.id.pieChart_moon, 17);
        viewsWithIds.put(R.id.pieChart_year, 18);
        viewsWithIds.put(R.id.tv_no_data, 19);
        viewsWithIds.put(R.id.ll_chart, 20);
        viewsWithIds.put(R.id.tv_detail, 21);
        viewsWithIds.put(R.id.rlv_bill, 22);
    }

    // views
    @NonNull
    public final ImageView ivShouru;
    @NonNull
    public final ImageView ivZhichu;
    /**
     * The line and pie charts come in sets of three, suffixed Week, Moon and Year, and each is
     * bound to its own layout id.
     */
    @NonNull
    public final LineChart lineChartMoon;
    @NonNull
    public final LineChart lineChartWeek;
    @NonNull
    public final LineChart lineChartYear;
    @NonNull
    public final LinearLayout llChart;
    @NonNull
    public final LinearLayout llShouru;
    @NonNull
    public final LinearLayout llZhichu;
    @NonNull
    public final PieChart pieChartMoon;
    @NonNull
    public final PieChart pieChartWeek;
    @NonNull
    public final PieChart pieChartYear;
    @NonNull
    public final RecyclerView rlvBill;
    @NonNull
    public final RecyclerView rlvNum;
    @NonNull
    public final TextView tvDetail;
    @NonNull
    public final TextView tvMoon;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final TextView tvShouru;
    @NonNull
    public final TextView tvTag;
    @NonNull
    public final TextView tvWeek;
    @NonNull
    public final TextView tvWeekBill;
    @NonNull
    public final TextView tvYear;
    @NonNull
    public final TextView tvZhichu;
    // variables
    @Nullable
    private com.sytatec.bookkeeping.viewmodel.StatisticsViewModel mViewModel;

    /**
     * -1L marks every bit dirty, so the binding reports pending work straight after construction.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public FragmentStatisticsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 23 slots cover the root at 0 plus indices 1 through 22. Adding an id means raising this
        // count to one above the new highest index.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 23, includedLayouts, viewsWithIds);
        this.ivShouru = (ImageView) bindings[11];
        this.ivZhichu = (ImageView) bindings[8];
        this.lineChartMoon = (LineChart) bindings[14];
        this.lineChartWeek = (LineChart) bindings[13];
        this.lineChartYear = (LineChart) bindings[15];
        this.llChart = (LinearLayout) bindings[20];
        this.llShouru = (LinearLayout) bindings[9];
        this.llZhichu = (LinearLayout) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root LinearLayout is slot 0, and its layout tag is cleared once the mapping pass has
        // used it.
        this.rootLayout.setTag(null);
        this.pieChartMoon = (PieChart) bindings[17];
        this.pieChartWeek = (PieChart) bindings[16];
        this.pieChartYear = (PieChart) bindings[18];
        this.rlvBill = (RecyclerView) bindings[22];
        // There are two lists: rlvNum from slot 4 and rlvBill from slot 22.
        this.rlvNum = (RecyclerView) bindings[4];
        this.tvDetail = (TextView) bindings[21];
        this.tvMoon = (TextView) bindings[2];
        this.tvNoData = (TextView) bindings[19];
        this.tvShouru = (TextView) bindings[10];
        this.tvTag = (TextView) bindings[12];
        this.tvWeek = (TextView) bindings[1];
        this.tvWeekBill = (TextView) bindings[5];
        this.tvYear = (TextView) bindings[3];
        this.tvZhichu = (TextView) bindings[7];

        setRootTag(root);
        // This comes after all assignments, so the requested rebind sees every chart and list
        // field already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are reset to the non-zero 2L under the lock before the rebind request,
            // which runs outside it.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The check runs under the same lock that invalidateAll and executeBindings use, so it
            // sees their latest write.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 4 is handled. The cast to StatisticsViewModel throws
            // ClassCastException for other types, and null is accepted.
            case 4:
                setViewModel((com.sytatec.bookkeeping.viewmodel.StatisticsViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.sytatec.bookkeeping.viewmodel.StatisticsViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed here, so returning false tells the base class nothing needs
        // rebinding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The pending flags are copied and cleared in one locked step, so after this
            // hasPendingBindings answers false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentStatisticsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A missing or foreign tag is rejected with a RuntimeException whose message includes the
        // tag value.
        if (!"layout/fragment_statistics_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentStatisticsBinding(bindingComponent, view);
    }
}
