/*
 * Exposes the seven identified views of the fragment_assets layout as public final fields and
 * holds an optional AssetsViewModel. The constructor asks the base class to map the view tree into
 * an eight-slot array, casts each slot into its field, then calls invalidateAll to set the dirty
 * flags and request a rebind. The dirty flags are the only state shared across calls, and every
 * access to them is guarded by synchronized(this): invalidateAll sets them, hasPendingBindings
 * reads them and executeBindings clears them. Callers reach the constructor through bind, which
 * first checks the root view's layout tag.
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

import com.sytatec.bookkeeping.R;

public class FragmentAssetsBinding extends  ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Each id is given the array index its field reads in the constructor. Index 0 is reserved
        // for the root, so these run from 1 to 7.
        viewsWithIds.put(R.id.tv_assets, 1);
        viewsWithIds.put(R.id.iv_show, 2);
        viewsWithIds.put(R.id.tv_assets_total, 3);
        viewsWithIds.put(R.id.tv_assets_liabilities, 4);
        viewsWithIds.put(R.id.ll_assets_add, 5);
        viewsWithIds.put(R.id.rlv_assets, 6);
        viewsWithIds.put(R.id.ll_empty, 7);
    }

    // views
    @NonNull
    public final ImageView ivShow;
    @NonNull
    public final LinearLayout llAssetsAdd;
    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final RecyclerView rlvAssets;
    @NonNull
    public final TextView tvAssets;
    @NonNull
    public final TextView tvAssetsLiabilities;
    @NonNull
    public final TextView tvAssetsTotal;
    // variables
    @Nullable
    private com.sytatec.bookkeeping.viewmodel.AssetsViewModel mViewModel;

    /**
     * All bits are set at construction, so hasPendingBindings reports true even before the first
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public FragmentAssetsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots hold the root at 0 plus the seven ids above. For example, R.id.rlv_assets
        // was put at 6, so bindings[6] is the slot cast to RecyclerView below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds);
        this.ivShow = (ImageView) bindings[2];
        this.llAssetsAdd = (LinearLayout) bindings[5];
        this.llEmpty = (LinearLayout) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root container sits at slot 0, and its layout tag is cleared once mapping has read
        // it.
        this.rootLayout.setTag(null);
        this.rlvAssets = (RecyclerView) bindings[6];
        this.tvAssets = (TextView) bindings[1];
        this.tvAssetsLiabilities = (TextView) bindings[4];
        this.tvAssetsTotal = (TextView) bindings[3];

        setRootTag(root);
        // This runs last, so the rebind is requested only after every final field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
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
            // Only id 4 is handled, and it is routed to setViewModel. A variable of another type
            // fails the cast with ClassCastException, while null passes and clears the view model.
            case 4:
                setViewModel((com.sytatec.bookkeeping.viewmodel.AssetsViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.sytatec.bookkeeping.viewmodel.AssetsViewModel ViewModel) {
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
            // The flags are read and zeroed in one locked step, so an invalidateAll that arrives
            // later sets them again rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentAssetsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag must match this exact string. A view with no tag fails too, because equals on
        // null returns false, and the message then ends in "null".
        if (!"layout/fragment_assets_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAssetsBinding(bindingComponent, view);
    }
}
