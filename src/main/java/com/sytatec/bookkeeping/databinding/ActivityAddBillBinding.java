/*
 * Binds the add-bill layout. mapBindings collects fourteen tagged views into a 15-slot array with
 * the root, and the constructor casts them into fields: two RecyclerViews, two EditTexts, three
 * LinearLayouts, the ImageViews and the TextViews. A lock-guarded dirty word records whether a
 * bind pass is pending; invalidateAll sets it and executeBindings clears it. The AddBillViewModel
 * arrives through setVariable or setViewModel and is only stored, and no view takes values from
 * it.
 */
package com.sytatec.bookkeeping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytatec.bookkeeping.R;

public class ActivityAddBillBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Tagged views take slots 1 to 14. Slot 0 is the root, so 15 entries are requested.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_finish, 1);
        sViewsWithIds.put(R.id.ll_zhichu, 2);
        sViewsWithIds.put(R.id.tv_zhichu, 3);
        sViewsWithIds.put(R.id.iv_zhichu, 4);
        sViewsWithIds.put(R.id.ll_shouru, 5);
        sViewsWithIds.put(R.id.tv_shouru, 6);
        sViewsWithIds.put(R.id.iv_shouru, 7);
        sViewsWithIds.put(R.id.rlv_zhichu, 8);
        sViewsWithIds.put(R.id.rlv_shouru, 9);
        sViewsWithIds.put(R.id.ll_time, 10);
        sViewsWithIds.put(R.id.tv_time, 11);
        sViewsWithIds.put(R.id.et_remarks, 12);
        sViewsWithIds.put(R.id.et_money, 13);
        sViewsWithIds.put(R.id.tv_sure, 14);
    }

    // views
    public final android.widget.EditText etMoney;
    public final android.widget.EditText etRemarks;
    public final ImageView ivFinish;
    public final ImageView ivShouru;
    public final ImageView ivZhichu;
    public final android.widget.LinearLayout llShouru;
    public final android.widget.LinearLayout llTime;
    public final android.widget.LinearLayout llZhichu;
    private final android.widget.LinearLayout mboundView0;
    /**
     * Comes from slot 9 and rlvZhichu from slot 8. No adapter or layout manager is set on either
     * here.
     */
    public final RecyclerView rlvShouru;
    public final RecyclerView rlvZhichu;
    public final TextView tvShouru;
    public final TextView tvSure;
    public final TextView tvTime;
    public final TextView tvZhichu;
    // variables
    private com.sytatec.bookkeeping.viewmodel.AddBillViewModel mViewModel;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAddBillBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Field order does not follow slot order. R.id.et_remarks maps to 12 and R.id.et_money to
        // 13, so etRemarks is bindings[12] and etMoney is bindings[13].
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.etMoney = (android.widget.EditText) bindings[13];
        this.etRemarks = (android.widget.EditText) bindings[12];
        this.ivFinish = (ImageView) bindings[1];
        this.ivShouru = (ImageView) bindings[7];
        this.ivZhichu = (ImageView) bindings[4];
        this.llShouru = (android.widget.LinearLayout) bindings[5];
        this.llTime = (android.widget.LinearLayout) bindings[10];
        this.llZhichu = (android.widget.LinearLayout) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the slot-0 view's tag after the field captures it.
        this.mboundView0.setTag(null);
        this.rlvShouru = (RecyclerView) bindings[9];
        this.rlvZhichu = (RecyclerView) bindings[8];
        this.tvShouru = (TextView) bindings[6];
        this.tvSure = (TextView) bindings[14];
        this.tvTime = (TextView) bindings[11];
        this.tvZhichu = (TextView) bindings[3];
        setRootTag(root);
        // Runs after setRootTag and after all fifteen fields are assigned, so the queued bind pass
        // sees complete fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the all-ones initial value with 0x2. A new binding therefore reports a
            // pending bind until executeBindings runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a bind is pending, and the read takes the lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // view model variable id
            case 4:
                // The cast throws ClassCastException if variable is not an AddBillViewModel. Every
                // other id returns false.
                setViewModel((com.sytatec.bookkeeping.viewmodel.AddBillViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(com.sytatec.bookkeeping.viewmodel.AddBillViewModel ViewModel) {
        // Keeps the reference only. No flag or rebind follows, so the screen is unchanged.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, because the super call passed 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and zeroes the flags in one locked step. No view is updated from the copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // Binds a root view that carries this layout's tag.
    public static ActivityAddBillBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag or any tag other than layout/activity_add_bill_0 throws, quoting the tag
        // found.
        if (!"layout/activity_add_bill_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddBillBinding(bindingComponent, view);
    }
}
