/*
 * Wraps the fragment_mine layout: seventeen identified views, mostly RelativeLayout rows plus
 * several TextViews and ImageViews, become public final fields, and an optional MainViewModel is
 * held alongside them. The constructor fills an eighteen-slot array through mapBindings and
 * assigns each field from its slot. invalidateAll then sets the dirty flags and asks the base
 * class for a rebind. Those flags are the shared state, touched only under synchronized(this): set
 * by invalidateAll, tested by hasPendingBindings and cleared by executeBindings. bind checks the
 * root view's layout tag before constructing an instance.
 */
package com.sytatec.bookkeeping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytatec.bookkeeping.R;

public class FragmentMineBinding extends  ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slots 1 through 17 are assigned here, and the constructor's casts must use the same
        // numbers; for example, rl_logout at 16 feeds rlLogout through bindings[16].
        viewsWithIds.put(R.id.tv_login, 1);
        viewsWithIds.put(R.id.tv_my_describe, 2);
        viewsWithIds.put(R.id.iv_user_icon, 3);
        viewsWithIds.put(R.id.rl_huilv, 4);
        viewsWithIds.put(R.id.rl_yusuan, 5);
        viewsWithIds.put(R.id.rl_jizhang, 6);
        viewsWithIds.put(R.id.rl_more_app, 7);
        viewsWithIds.put(R.id.rl_kefu, 8);
        viewsWithIds.put(R.id.iv, 9);
        viewsWithIds.put(R.id.rl_about, 10);
        viewsWithIds.put(R.id.tv_version, 11);
        viewsWithIds.put(R.id.iv2, 12);
        viewsWithIds.put(R.id.rl_share, 13);
        viewsWithIds.put(R.id.rl_yijian, 14);
        viewsWithIds.put(R.id.rl_rate_us, 15);
        viewsWithIds.put(R.id.rl_logout, 16);
        viewsWithIds.put(R.id.tv_exit_login, 17);
    }

    // views
    @NonNull
    public final ImageView iv;
    @NonNull
    public final ImageView iv2;
    @NonNull
    public final ImageView ivUserIcon;
    @NonNull
    public final RelativeLayout rlAbout;
    @NonNull
    public final RelativeLayout rlHuilv;
    @NonNull
    public final RelativeLayout rlJizhang;
    @NonNull
    public final RelativeLayout rlKefu;
    @NonNull
    public final RelativeLayout rlLogout;
    @NonNull
    public final RelativeLayout rlMoreApp;
    @NonNull
    public final RelativeLayout rlRateUs;
    @NonNull
    public final RelativeLayout rlShare;
    @NonNull
    public final RelativeLayout rlYijian;
    @NonNull
    public final RelativeLayout rlYusuan;
    @NonNull
    public final TextView tvExitLogin;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final TextView tvMyDescribe;
    @NonNull
    public final TextView tvVersion;
    // variables
    @Nullable
    private com.sytatec.bookkeeping.viewmodel.MainViewModel mViewModel;

    /**
     * Every bit is set at construction, so the binding reads as pending before invalidateAll first
     * runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public FragmentMineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 18 is the highest registered index, 17, plus one for the root at index 0.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 18, includedLayouts, viewsWithIds);
        this.iv = (ImageView) bindings[9];
        this.iv2 = (ImageView) bindings[12];
        this.ivUserIcon = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Index 0 is the root LinearLayout, and the tag that identified the layout is set to null
        // here.
        this.rootLayout.setTag(null);
        this.rlAbout = (RelativeLayout) bindings[10];
        this.rlHuilv = (RelativeLayout) bindings[4];
        this.rlJizhang = (RelativeLayout) bindings[6];
        this.rlKefu = (RelativeLayout) bindings[8];
        this.rlLogout = (RelativeLayout) bindings[16];
        this.rlMoreApp = (RelativeLayout) bindings[7];
        this.rlRateUs = (RelativeLayout) bindings[15];
        this.rlShare = (RelativeLayout) bindings[13];
        this.rlYijian = (RelativeLayout) bindings[14];
        this.rlYusuan = (RelativeLayout) bindings[5];
        this.tvExitLogin = (TextView) bindings[17];
        this.tvLogin = (TextView) bindings[1];
        this.tvMyDescribe = (TextView) bindings[2];
        this.tvVersion = (TextView) bindings[11];

        // setRootTag hands the root view to the base class before the rebind request below.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Whatever flags were pending are overwritten with 2L, which is non-zero and so counts
            // as pending.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from construction until executeBindings next runs, and again after each
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 4 reaches setViewModel. Anything else is left alone and reported with false,
            // so the caller knows it was not applied.
            case 4:
                setViewModel((com.sytatec.bookkeeping.viewmodel.MainViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.sytatec.bookkeeping.viewmodel.MainViewModel ViewModel) {
        // The reference is only stored; this neither sets a dirty flag nor requests a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This always returns false because no observed field is registered, so no change can
        // schedule a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Zeroing under the lock lets hasPendingBindings return false once this pass has taken
            // the flags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentMineBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than this exact string, including none, raises a RuntimeException that
        // quotes the tag found.
        if (!"layout/fragment_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMineBinding(bindingComponent, view);
    }
}
