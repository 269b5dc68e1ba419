/*
 * Binds the layout_loading_dialog layout: a FrameLayout root and one TextView exposed as msgText,
 * with no variables to set. It can be created with either inflate overload, which go through
 * DataBindingUtil with the layout resource, or with bind on an already inflated view whose tag
 * matches. As in the fragment bindings, the constructor maps views into an array, clears the
 * root's tag and calls invalidateAll, and the dirty flags are read and cleared under
 * synchronized(this).
 */
package com.sytatec.bookkeeping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sytatec.bookkeeping.R;

public class LayoutLoadingDialogBinding extends  ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // R.id.tv_msg takes slot 1, which the constructor reads as msgText.
        viewsWithIds.put(R.id.tv_msg, 1);
    }

    // views
    @NonNull
    public final TextView msgText;

    /**
     * All bits are set at first, so a new binding is pending until executeBindings runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootLayout;

    public LayoutLoadingDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots hold the root FrameLayout at 0 and the message text at 1.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.msgText = (TextView) bindings[1];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Here invalidateAll stores 1L, which is non-zero and so still reports pending
            // bindings.
            mDirtyFlags = 1L;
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
            // This layout declares no variables, so every id is rejected with false and the object
            // is ignored.
            variableSet = false;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there are no observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock makes hasPendingBindings false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static LayoutLoadingDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot) {
        // This overload supplies the default binding component from DataBindingUtil and delegates
        // to the four-argument inflate.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutLoadingDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the loading dialog layout resource into root, attaching only when attachToRoot
        // is true, and returns the resulting binding.
        return android.databinding.DataBindingUtil.<LayoutLoadingDialogBinding>inflate(inflater, com.sytatec.bookkeeping.R.layout.layout_loading_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutLoadingDialogBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or one without a tag, is rejected with a
        // RuntimeException.
        if (!"layout/layout_loading_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutLoadingDialogBinding(bindingComponent, view);
    }
}
