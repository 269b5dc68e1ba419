/*
 * Binds the bill-detail layout by gathering eleven tagged views and the root into a 12-slot array,
 * then casting them into fields for the back and icon images, several text views, and the delete
 * and edit labels. Field names do not all match their view ids, so the slot table decides which
 * view each field holds. A lock-guarded dirty word is set by invalidateAll and cleared by
 * executeBindings. The BillDetailViewModel is stored without being read.
 */
package com.sytatec.bookkeeping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytatec.bookkeeping.R;

public class ActivityBillDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Tagged views take slots 1 to 11 and slot 0 is the root, so mapBindings is asked for 12.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_detail_back, 1);
        sViewsWithIds.put(R.id.iv_detail_icon, 2);
        sViewsWithIds.put(R.id.tv_detail_tag, 3);
        sViewsWithIds.put(R.id.tv_detail_type, 4);
        sViewsWithIds.put(R.id.je, 5);
        sViewsWithIds.put(R.id.tv_detail_money, 6);
        sViewsWithIds.put(R.id.tv_detail_date, 7);
        sViewsWithIds.put(R.id.bz, 8);
        sViewsWithIds.put(R.id.tv_detail_remarks, 9);
        sViewsWithIds.put(R.id.tv_detail_delete, 10);
        sViewsWithIds.put(R.id.tv_detail_edit, 11);
    }

    // views
    public final TextView tvDetailNote;
    public final ImageView ivDetailBack;
    public final ImageView ivDetailIcon;
    /**
     * Holds the view registered under R.id.je, slot 5, and not R.id.tv_detail_money, which goes to
     * tvDetailMoney.
     */
    public final TextView tvDetailAmount;
    private final android.widget.LinearLayout mboundView0;
    public final TextView tvDetailDate;
    public final TextView tvDetailDelete;
    public final TextView tvDetailEdit;
    public final TextView tvDetailMoney;
    public final TextView tvDetailRemarks;
    public final TextView tvDetailTag;
    public final TextView tvDetailType;
    // variables
    private com.sytatec.bookkeeping.viewmodel.BillDetailViewModel mViewModel;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityBillDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // Takes slot 8, the view registered as R.id.bz. R.id.tv_detail_remarks, at slot 9, goes to
        // tvDetailRemarks.
        this.tvDetailNote = (TextView) bindings[8];
        this.ivDetailBack = (ImageView) bindings[1];
        this.ivDetailIcon = (ImageView) bindings[2];
        this.tvDetailAmount = (TextView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the slot-0 view's tag once it is held in a field.
        this.mboundView0.setTag(null);
        this.tvDetailDate = (TextView) bindings[7];
        this.tvDetailDelete = (TextView) bindings[10];
        this.tvDetailEdit = (TextView) bindings[11];
        this.tvDetailMoney = (TextView) bindings[6];
        this.tvDetailRemarks = (TextView) bindings[9];
        this.tvDetailTag = (TextView) bindings[3];
        this.tvDetailType = (TextView) bindings[4];
        setRootTag(root);
        // Queues the first bind pass only after every field is assigned and the root is marked.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single bit 0x2 over the all-ones start value. hasPendingBindings is true
            // until executeBindings runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means pending. The read uses the same lock as the writers.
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
                // Throws ClassCastException for another type. Any id other than 4 returns false.
                setViewModel((com.sytatec.bookkeeping.viewmodel.BillDetailViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(com.sytatec.bookkeeping.viewmodel.BillDetailViewModel ViewModel) {
        // Stores only. It sets no dirty bit and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swaps the flags to zero under the lock. No view is written afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // Binds a root view that carries this layout's tag.
    public static ActivityBillDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a null tag or any tag other than layout/activity_bill_detail_0 before
        // construction, naming the tag found.
        if (!"layout/activity_bill_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBillDetailBinding(bindingComponent, view);
    }
}
