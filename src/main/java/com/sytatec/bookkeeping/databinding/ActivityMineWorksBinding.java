/*
 * View binding for the works screen. It exposes the back button and the list from the inflated
 * layout, plus a view model reference that no view reads. inflate goes through DataBindingUtil,
 * and bind accepts only a root whose tag names this layout. Both end in the constructor, which
 * reads the views from the mapBindings array by slot, clears the root tag, marks the binding dirty
 * and requests a rebind. executeBindings writes no view and only resets the flags.
 */
package com.sytatec.bookkeeping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sytatec.bookkeeping.R;

/**
 * Holds references to the views of the activity_mine_works layout: the list of the maker's apps.
 */
public class ActivityMineWorksBinding extends ViewDataBinding {
    /**
     * The layout includes no other layouts with ids, so mapBindings is given null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings. Slot 0 is the root, so the ids
     * use slots 1 to 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the back button and the list have ids, so there are two slots after the root.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.rlv_works, 2);
    }

    // views
    @NonNull
    public final ImageView back;
    /**
     * The root view stays private; callers reach it through getRoot.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rlvWorks;
    // variables
    @Nullable
    private com.sytatec.bookkeeping.viewmodel.MainViewModel mViewModel;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMineWorksBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class that this binding observes no fields, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0);
        // 3 slots are the root plus the listed ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the layout tag makes a second bind on this root throw.
        this.mboundView0.setTag(null);
        // This binding sets no adapter or layout manager on the list; it only hands out the
        // reference.
        this.rlvWorks = (RecyclerView) bindings[2];
        // Tags the root with this binding so that the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Flags become 0x2L, so hasPendingBindings stays true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2L is the only flag this binding uses, and any nonzero value counts as pending.
            mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it on this call.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than 4 return false, telling the caller the variable was not taken.
        switch (variableId) {
            // view model variable id
            case 4:
                setViewModel((com.sytatec.bookkeeping.viewmodel.MainViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The layout binds no expression to the view model, so this only keeps the reference.
     */
    public void setViewModel(@Nullable com.sytatec.bookkeeping.viewmodel.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Nullable
    public com.sytatec.bookkeeping.viewmodel.MainViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered for observation, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock keeps a concurrent invalidateAll from being
        // half-seen. No view is bound from the flags.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMineWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument overload takes a specific one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMineWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_mine_works and returns the binding it creates for that
        // layout.
        return DataBindingUtil.<ActivityMineWorksBinding>inflate(inflater, R.layout.activity_mine_works, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMineWorksBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    // Binds a root view that carries this layout's tag.
    @NonNull
    public static ActivityMineWorksBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag throws a RuntimeException instead of building a binding.
        if (!"layout/activity_mine_works_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMineWorksBinding(bindingComponent, view);
    }
}
