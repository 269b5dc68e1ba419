/*
 * Binds the fragment_vip layout, which has no identified child views, so only the root
 * LinearLayout is kept, together with an optional VipViewModel. Construction maps a single slot,
 * clears the root's layout tag and calls invalidateAll. From there, hasPendingBindings and
 * executeBindings share the synchronized dirty flags exactly as in the other fragment bindings.
 */
package com.sytatec.bookkeeping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class FragmentVipBinding extends  ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Null because no child view carries an id the binding needs.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    // variables
    @Nullable
    private com.sytatec.bookkeeping.viewmodel.VipViewModel mViewModel;

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public FragmentVipBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot is enough, because only the root at index 0 is mapped.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag on the root has served its purpose once mapping is done.
        this.rootLayout.setTag(null);

        setRootTag(root);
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
            // Id 4 is routed to setViewModel, and every other id returns false.
            case 4:
                setViewModel((com.sytatec.bookkeeping.viewmodel.VipViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.sytatec.bookkeeping.viewmodel.VipViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This is always false, since no observable field is tracked.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared under the lock, which ends the pending state started by
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentVipBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the view's tag equals this layout's exact tag string; a view without a tag
        // also throws.
        if (!"layout/fragment_vip_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentVipBinding(bindingComponent, view);
    }
}
