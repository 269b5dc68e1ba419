/*
 * Two-way binding for the login screen. Besides exposing the back, show-password, login and
 * register views, it keeps the account and password fields in step with the view model's two
 * ObservableField<String> values. Model-to-view changes go through setViewModel or a field's
 * set(), which raise dirty bits and request a rebind. executeBindings then reads the current
 * values and writes only changed text. View-to-model changes go through a TextWatcher on each
 * field, which calls a listener that copies the text into the matching ObservableField. The
 * equality checks on both paths stop each write from echoing back through the other.
 */
package com.sytatec.bookkeeping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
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
 * Binds the activity_login layout. Account and password are bound both ways to the view model:
 * typing writes viewModel.account / viewModel.password, and a changed view-model value is shown in
 * its field on the next rebind.
 */
public class LoginBinding extends ViewDataBinding {
    /**
     * The layout includes no other layouts with ids, so mapBindings resolves only the views listed
     * below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings. Slot 0 is the root, so the ids
     * use slots 1 to 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.et_account, 2);
        sViewsWithIds.put(R.id.et_password, 3);
        sViewsWithIds.put(R.id.show_password, 4);
        sViewsWithIds.put(R.id.login, 5);
        sViewsWithIds.put(R.id.register, 6);
    }

    // views
    @NonNull
    public final ImageView back;
    @NonNull
    public final EditText etAccount;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final TextView login;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView register;
    @NonNull
    public final ImageView showPassword;
    // variables
    @Nullable
    private com.sytatec.bookkeeping.viewmodel.LoginViewModel mViewModel;

    // Inverse of viewModel.account.get(): viewModel.account.set(etAccount text)
    private InverseBindingListener etAccountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the text as the field holds it after the change; a null text is passed on as
            // null.
            String callbackArg_0 = textOf(etAccount);
            // localize variables for thread safety
            com.sytatec.bookkeeping.viewmodel.LoginViewModel viewModel = mViewModel;
            // With no view model set yet, typing is not recorded anywhere, and the text stays only
            // in the field.
            if (viewModel != null) {
                ObservableField<String> viewModelAccount = viewModel.account;
                // An equal value is not set again, so the text the binding itself shows does
                // not bounce back as a change.
                if (viewModelAccount != null && !equal(callbackArg_0, viewModelAccount.get())) {
                    viewModelAccount.set(callbackArg_0);
                }
            }
        }
    };

    // Inverse of viewModel.password.get(): viewModel.password.set(etPassword text)
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = textOf(etPassword);
            com.sytatec.bookkeeping.viewmodel.LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // A view model whose password field is null also leaves the typed text unrecorded.
                ObservableField<String> viewModelPassword = viewModel.password;
                // An equal value is not set again, so the text the binding itself shows does
                // not bounce back as a change.
                if (viewModelPassword != null && !equal(callbackArg_0, viewModelPassword.get())) {
                    viewModelPassword.set(callbackArg_0);
                }
            }
        }
    };

    // dirty flag
    // flag 0 (0x1L): viewModel.account
    // flag 1 (0x2L): viewModel.password
    // flag 2 (0x4L): viewModel
    // flag 3 (0x8L): null (invalidateAll)
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observed fields. Local id 0 is viewModel.account and 1 is
        // viewModel.password, the ids that updateRegistration and onFieldChange use.
        super(bindingComponent, root, 2);
        // 7 slots are the root plus the six listed ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[1];
        this.etAccount = (EditText) bindings[2];
        this.etPassword = (EditText) bindings[3];
        this.login = (TextView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the layout tag makes a second bind on this root throw.
        this.mboundView0.setTag(null);
        this.register = (TextView) bindings[6];
        this.showPassword = (ImageView) bindings[4];
        // The text watchers are attached at once rather than on the first rebind, so typing
        // reaches the view model even before the pending bindings have run.
        this.etAccount.addTextChangedListener(new InverseTextWatcher(etAccountandroidTextAttrChanged));
        this.etPassword.addTextChangedListener(new InverseTextWatcher(etPasswordandroidTextAttrChanged));
        setRootTag(root);
        // Sets flag 3 (0x8L), which both the 0xdL and 0xeL tests in executeBindings match, so the
        // first pass reads and registers both fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than 4 return false, telling the caller the variable was not taken.
        switch (variableId) {
            // view model variable id
            case 4:
                setViewModel((com.sytatec.bookkeeping.viewmodel.LoginViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.sytatec.bookkeeping.viewmodel.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Flag 2 is in both 0xdL and 0xeL. A new view model therefore makes executeBindings
            // re-read both fields and move the registrations onto the new model's fields. A null
            // model drops the registrations and clears any non-empty text.
            mDirtyFlags |= 0x4L;
        }
        // 4 is the viewModel variable id.
        notifyPropertyChanged(4);
        // Schedules executeBindings, so the new values reach the views only when that pass runs,
        // not during this call.
        super.requestRebind();
    }

    @Nullable
    public com.sytatec.bookkeeping.viewmodel.LoginViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration, so 0 and 1 route to the account and
        // password handlers, and any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAccount((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelPassword((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Returning true tells the base class that the binding is dirty, so it requests a rebind. Only
     * a change reported under field id 0 counts.
     */
    private boolean onChangeViewModelAccount(ObservableField<String> ViewModelAccount, int fieldId) {
        // 0 is BR._all: ObservableField.set notifies every property.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPassword(ObservableField<String> ViewModelPassword, int fieldId) {
        // Same rule as the account handler, but it marks flag 1, so only the password block
        // re-runs.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All four locals start as null. A value is used only under the same mask as the block
        // that fills it, so a skipped block's null is never written to a view.
        ObservableField<String> viewModelAccount = null;
        String viewModelAccountGet = null;
        ObservableField<String> viewModelPassword = null;
        String viewModelPasswordGet = null;
        // Takes one snapshot of mViewModel so that a setViewModel during the pass cannot swap it
        // halfway. The next pass sees the new model through flag 2.
        com.sytatec.bookkeeping.viewmodel.LoginViewModel viewModel = mViewModel;

        // 0xfL covers all four flags; with none set, nothing is read and nothing is written.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xdL is flags 0, 2 and 3: an account change, a new view model or invalidateAll. For
            // example, after only a password set(), dirtyFlags is 0x2L, and 0x2L & 0xdL is 0, so
            // the account field is neither read nor rewritten.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.account
                    viewModelAccount = viewModel.account;
                }
                // Observes the field, so a later set() marks flag 0 and rebinds.
                updateRegistration(0, viewModelAccount);
                if (viewModelAccount != null) {
                    // read viewModel.account.get()
                    viewModelAccountGet = viewModelAccount.get();
                }
            }
            // 0xeL is flags 1, 2 and 3, the password counterpart. 0x1L & 0xeL is 0, so an account
            // change leaves the password field alone.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.password;
                }
                // Registers the observer under local id 1, or drops it when the field is null,
                // matching case 1 in onFieldChange.
                updateRegistration(1, viewModelPassword);
                if (viewModelPassword != null) {
                    // read viewModel.password.get()
                    viewModelPasswordGet = viewModelPassword.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // With a null view model or field, the value passed is null, which clears the field
            // unless it is already empty.
            setTextIfChanged(this.etAccount, viewModelAccountGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            setTextIfChanged(this.etPassword, viewModelPasswordGet);
        }
    }

    /**
     * Sets the text only when it differs from what the view shows. Typing writes the view model,
     * whose change rebinds here with the same text: skipping it keeps the cursor where it is and
     * stops the view and the view model from feeding each other.
     */
    private static void setTextIfChanged(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        // The same instance, or null against empty text, means there is nothing to do, because
        // null is treated as equal to empty.
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        // Compares by content, so an Editable holding "abc" matches the String "abc" and no
        // setText is issued.
        if (text != null && text.toString().equals(oldText.toString())) {
            return;
        }
        view.setText(text);
    }

    private static boolean equal(String a, String b) {
        // Null-safe equality: two nulls are equal, and a null and a non-null are not.
        return a == null ? b == null : a.equals(b);
    }

    private static String textOf(TextView view) {
        CharSequence text = view.getText();
        // Passes null through rather than turning it into an empty string, so equal compares null
        // with the model's value.
        return text == null ? null : text.toString();
    }

    /**
     * Reports every text change of a field to its inverse-binding listener.
     */
    private static class InverseTextWatcher implements TextWatcher {
        /**
         * One watcher per field, each wrapping that field's listener from the fields above.
         */
        private final InverseBindingListener listener;

        InverseTextWatcher(InverseBindingListener listener) {
            this.listener = listener;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Also fires when setTextIfChanged writes text from the view model. The listener then
            // finds the model already equal and sets nothing, which ends the loop. For example,
            // account.set("a") rebinds and the field shows "a". The watcher fires and textOf gives
            // "a", which equals get(), so there is no second set().
            listener.onChange();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_login and returns the binding it creates for that
        // layout.
        return DataBindingUtil.<LoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    // Binds a root view that carries this layout's tag.
    @NonNull
    public static LoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag throws a RuntimeException instead of building a binding.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginBinding(bindingComponent, view);
    }
}
