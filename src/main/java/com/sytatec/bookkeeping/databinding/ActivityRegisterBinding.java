/*
 * View binding for the register screen. It exposes the back button, the account and password
 * inputs and the register label from the inflated layout, and it stores a LoginViewModel reference
 * that no view reads. No text watcher is attached and executeBindings writes no view, so nothing
 * here moves text between the inputs and the view model. inflate goes through DataBindingUtil, and
 * bind checks the root's layout tag. Both end in the constructor, which reads the views by slot,
 * clears the root tag, marks the binding dirty and requests a rebind.
 */
package com.sytatec.bookkeeping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytatec.bookkeeping.R;

/**
 * Holds references to the views of the activity_register layout: account and password inputs and
 * the register button.
 */
public class ActivityRegisterBinding extends ViewDataBinding {
    /**
     * The layout includes no other layouts with ids, so mapBindings is given null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings. Slot 0 is the root, so the ids
     * use slots 1 to 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Adding an id here also means raising the array size passed to mapBindings and reading
        // the new slot in the constructor.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.et_account, 2);
        sViewsWithIds.put(R.id.et_password, 3);
        sViewsWithIds.put(R.id.register, 4);
    }

    // views
    @NonNull
    public final ImageView back;
    @NonNull
    public final EditText etAccount;
    @NonNull
    public final EditText etPassword;
    /**
     * The root view stays private; callers reach it through getRoot.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView register;
    // variables
    @Nullable
    private com.sytatec.bookkeeping.viewmodel.LoginViewModel mViewModel;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityRegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class that this binding observes no fields, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0);
        // 5 slots are the root plus the listed ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[1];
        // The EditText fields give callers direct access to what was typed, and this binding never
        // reads them.
        this.etAccount = (EditText) bindings[2];
        this.etPassword = (EditText) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the layout tag makes a second bind on this root throw.
        this.mboundView0.setTag(null);
        this.register = (TextView) bindings[4];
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
                // The cast throws ClassCastException if a value of another type is passed under id
                // 4. A null passes the cast and clears the reference.
                setViewModel((com.sytatec.bookkeeping.viewmodel.LoginViewModel) variable);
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
    public void setViewModel(@Nullable com.sytatec.bookkeeping.viewmodel.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Nullable
    public com.sytatec.bookkeeping.viewmodel.LoginViewModel getViewModel() {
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
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument overload takes a specific one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_register and returns the binding it creates for that
        // layout.
        return DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    // Binds a root view that carries this layout's tag.
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag throws a RuntimeException instead of building a binding.
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterBinding(bindingComponent, view);
    }
}
