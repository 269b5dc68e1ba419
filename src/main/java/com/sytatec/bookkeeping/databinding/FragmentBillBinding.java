/*
 * Exposes the seven identified views of the fragment_bill layout, among them a RecyclerView and
 * two LinearLayouts, as public final fields and keeps an optional BillViewModel set through
 * setVariable or setViewModel. Construction maps the view tree into an eight-slot array, casts
 * each slot and then calls invalidateAll, which sets the dirty flags and requests a rebind. The
 * flags are touched only inside synchronized blocks, and executeBindings clearing them is what
 * makes hasPendingBindings turn false. The static bind method is the entry point and refuses views
 * whose tag names another layout.
 */
package com.sytatec.bookkeeping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytatec.bookkeeping.R;

public class FragmentBillBinding extends  ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The numbers given here decide which array index each field reads in the constructor; for
        // example, tv_balance at 3 becomes tvBalance.
        viewsWithIds.put(R.id.ll_moon_select, 1);
        viewsWithIds.put(R.id.tv_moon, 2);
        viewsWithIds.put(R.id.tv_balance, 3);
        viewsWithIds.put(R.id.tv_income, 4);
        viewsWithIds.put(R.id.tv_expenditure, 5);
        viewsWithIds.put(R.id.rlv_bill, 6);
        viewsWithIds.put(R.id.ll_empty, 7);
    }

    // views
    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final LinearLayout llMoonSelect;
    @NonNull
    public final RecyclerView rlvBill;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvExpenditure;
    @NonNull
    public final TextView tvIncome;
    @NonNull
    public final TextView tvMoon;
    // variables
    @Nullable
    private com.sytatec.bookkeeping.viewmodel.BillViewModel mViewModel;

    /**
     * -1L sets every bit, so a fresh binding counts as pending. invalidateAll replaces this with
     * 2L, and executeBindings brings it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public FragmentBillBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 8 must stay one above the highest index registered (7), since index 0 is
        // the root.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds);
        this.llEmpty = (LinearLayout) bindings[7];
        this.llMoonSelect = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Slot 0 is the root container, and its layout tag is cleared after mapping.
        this.rootLayout.setTag(null);
        this.rlvBill = (RecyclerView) bindings[6];
        this.tvBalance = (TextView) bindings[3];
        this.tvExpenditure = (TextView) bindings[5];
        this.tvIncome = (TextView) bindings[4];
        this.tvMoon = (TextView) bindings[2];

        setRootTag(root);
        // The rebind is requested only after every final field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // Scheduling is left to the base class, and the rebind it triggers ends in
        // executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 4 is the only one applied. Every other id returns false and the object
            // is ignored.
            case 4:
                setViewModel((com.sytatec.bookkeeping.viewmodel.BillViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.sytatec.bookkeeping.viewmodel.BillViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so returning false means a reported change never
        // marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The old flags are taken and the shared value is zeroed under the same lock that
            // invalidateAll uses.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentBillBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // This guards against binding a view inflated from a different layout; a null tag fails
        // the check as well.
        if (!"layout/fragment_bill_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBillBinding(bindingComponent, view);
    }
}
