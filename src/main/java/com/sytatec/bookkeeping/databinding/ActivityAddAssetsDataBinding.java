/*
 * Binds the add-assets-data layout, collecting the root LinearLayout, two image views, two text
 * views and three edit fields into typed fields through a static id-to-slot table. The same
 * lifecycle applies as in the other bindings: invalidateAll sets a lock-guarded dirty word,
 * hasPendingBindings reads it and executeBindings clears it. bind checks the root tag before any
 * view is captured. The AddAssetsDataViewModel is stored, but no view reads from it.
 */
package com.sytatec.bookkeeping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytatec.bookkeeping.R;

public class ActivityAddAssetsDataBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Tagged views take slots 1 to 7. The root takes slot 0, hence the 8 passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_assets_back, 1);
        sViewsWithIds.put(R.id.iv_assets_icon, 2);
        sViewsWithIds.put(R.id.tv_assets_type_name, 3);
        sViewsWithIds.put(R.id.et_money, 4);
        sViewsWithIds.put(R.id.et_account, 5);
        sViewsWithIds.put(R.id.et_remarks, 6);
        sViewsWithIds.put(R.id.tv_conserve, 7);
    }

    // views
    public final android.widget.EditText etAccount;
    public final android.widget.EditText etMoney;
    public final android.widget.EditText etRemarks;
    public final ImageView ivAssetsBack;
    public final ImageView ivAssetsIcon;
    private final android.widget.LinearLayout mboundView0;
    public final TextView tvAssetsTypeName;
    public final TextView tvConserve;
    // variables
    private com.sytatec.bookkeeping.viewmodel.AddAssetsDataViewModel mViewModel;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAddAssetsDataBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots follow the table, not field order. R.id.et_money maps to 4, so bindings[4] becomes
        // etMoney, and R.id.et_account at 5 becomes etAccount.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.etAccount = (android.widget.EditText) bindings[5];
        this.etMoney = (android.widget.EditText) bindings[4];
        this.etRemarks = (android.widget.EditText) bindings[6];
        this.ivAssetsBack = (ImageView) bindings[1];
        this.ivAssetsIcon = (ImageView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the slot-0 view's tag once the field holds it.
        this.mboundView0.setTag(null);
        this.tvAssetsTypeName = (TextView) bindings[3];
        this.tvConserve = (TextView) bindings[7];
        setRootTag(root);
        // Runs last, so the first bind pass is queued only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this class sets. hasPendingBindings stays true until
            // executeBindings zeroes it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
                // Throws ClassCastException for a value of another type. Ids other than 4 return
                // false.
                setViewModel((com.sytatec.bookkeeping.viewmodel.AddAssetsDataViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(com.sytatec.bookkeeping.viewmodel.AddAssetsDataViewModel ViewModel) {
        // Stores only. It sets no dirty bit and asks for no rebind.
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
            // The swap happens under the lock, and nothing else is done with the value read.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // Binds a root view that carries this layout's tag.
    public static ActivityAddAssetsDataBinding bind(View view, DataBindingComponent bindingComponent) {
        // Expects the tag layout/activity_add_assets_data_0. A null tag or any other tag throws,
        // with that tag in the message.
        if (!"layout/activity_add_assets_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddAssetsDataBinding(bindingComponent, view);
    }
}
