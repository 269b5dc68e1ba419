/*
 * Binds the add-assets layout to typed fields. A static table gives each tagged view a slot,
 * mapBindings fills a 16-slot array with the root LinearLayout and fifteen tagged views, and the
 * constructor casts each slot into a field. A dirty-flag word guarded by the instance lock records
 * whether a bind pass is pending: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it. The view model arrives through setVariable or setViewModel and is
 * only stored. Callers go through bind, which rejects any root whose tag is not this layout's.
 */
package com.sytatec.bookkeeping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.sytatec.bookkeeping.R;

public class ActivityAddAssetsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view resource id to its slot in the bindings array. Slots run from 1 to 15 and
     * slot 0 holds the root, which is why mapBindings is asked for 16 entries.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    public final ImageView ivAssetsBack;
    /**
     * The root view from slot 0. It has no public accessor, and its tag is cleared in the
     * constructor.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RelativeLayout rlAssetsChuxuka;
    public final android.widget.RelativeLayout rlAssetsFanka;
    public final android.widget.RelativeLayout rlAssetsFukuan;
    public final android.widget.RelativeLayout rlAssetsGongjiaoka;
    public final android.widget.RelativeLayout rlAssetsHuabei;
    public final android.widget.RelativeLayout rlAssetsJiebei;
    public final android.widget.RelativeLayout rlAssetsJingdong;
    public final android.widget.RelativeLayout rlAssetsQita;
    public final android.widget.RelativeLayout rlAssetsQita2;
    public final android.widget.RelativeLayout rlAssetsShouzhang;
    public final android.widget.RelativeLayout rlAssetsWeixing;
    public final android.widget.RelativeLayout rlAssetsXianjing;
    public final android.widget.RelativeLayout rlAssetsXingyongka;
    public final android.widget.RelativeLayout rlAssetsZhifubao;
    // variables
    private com.sytatec.bookkeeping.viewmodel.AddAssetsViewModel mViewModel;

    static {
        sViewsWithIds.put(R.id.iv_assets_back, 1);
        sViewsWithIds.put(R.id.rl_assets_xianjing, 2);
        sViewsWithIds.put(R.id.rl_assets_chuxuka, 3);
        sViewsWithIds.put(R.id.rl_assets_zhifubao, 4);
        sViewsWithIds.put(R.id.rl_assets_weixing, 5);
        sViewsWithIds.put(R.id.rl_assets_fanka, 6);
        sViewsWithIds.put(R.id.rl_assets_gongjiaoka, 7);
        sViewsWithIds.put(R.id.rl_assets_shouzhang, 8);
        sViewsWithIds.put(R.id.rl_assets_qita, 9);
        sViewsWithIds.put(R.id.rl_assets_xingyongka, 10);
        sViewsWithIds.put(R.id.rl_assets_huabei, 11);
        sViewsWithIds.put(R.id.rl_assets_jiebei, 12);
        sViewsWithIds.put(R.id.rl_assets_jingdong, 13);
        sViewsWithIds.put(R.id.rl_assets_fukuan, 14);
        sViewsWithIds.put(R.id.rl_assets_qita2, 15);
    }

    public ActivityAddAssetsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 passed up means no observable fields are tracked, so onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0);
        // Each slot holds the view whose id sViewsWithIds maps to it. For example,
        // R.id.rl_assets_qita2 maps to 15, so bindings[15] becomes rlAssetsQita2, and
        // R.id.rl_assets_xianjing maps to 2, so it becomes rlAssetsXianjing.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.ivAssetsBack = (ImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the slot-0 view's tag now that a field holds its reference.
        this.mboundView0.setTag(null);
        this.rlAssetsChuxuka = (android.widget.RelativeLayout) bindings[3];
        this.rlAssetsFanka = (android.widget.RelativeLayout) bindings[6];
        this.rlAssetsFukuan = (android.widget.RelativeLayout) bindings[14];
        this.rlAssetsGongjiaoka = (android.widget.RelativeLayout) bindings[7];
        this.rlAssetsHuabei = (android.widget.RelativeLayout) bindings[11];
        this.rlAssetsJiebei = (android.widget.RelativeLayout) bindings[12];
        this.rlAssetsJingdong = (android.widget.RelativeLayout) bindings[13];
        this.rlAssetsQita = (android.widget.RelativeLayout) bindings[9];
        this.rlAssetsQita2 = (android.widget.RelativeLayout) bindings[15];
        this.rlAssetsShouzhang = (android.widget.RelativeLayout) bindings[8];
        this.rlAssetsWeixing = (android.widget.RelativeLayout) bindings[5];
        this.rlAssetsXianjing = (android.widget.RelativeLayout) bindings[2];
        this.rlAssetsXingyongka = (android.widget.RelativeLayout) bindings[10];
        this.rlAssetsZhifubao = (android.widget.RelativeLayout) bindings[4];
        // Marks root as belonging to this binding. Only then does invalidateAll queue the first
        // bind pass, after every field is assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces whatever value is there with the single bit 0x2, so hasPendingBindings
            // reports true until executeBindings runs. A new binding goes from all ones to 0x2,
            // then to 0 after executeBindings.
            mDirtyFlags = 0x2L;
        }
        // Asks for a bind pass once the flag is set, outside the synchronized block.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending. The read takes the same lock that invalidateAll
            // and executeBindings use.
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
                // The cast throws ClassCastException if variable is of another type. Any other id
                // falls to default and returns false, so the caller learns the variable was not
                // taken.
                setViewModel((com.sytatec.bookkeeping.viewmodel.AddAssetsViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(com.sytatec.bookkeeping.viewmodel.AddAssetsViewModel ViewModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, so nothing on
        // screen changes here.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so every change report is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing happen under one lock, so a concurrent invalidateAll is either
            // seen here or left pending for a later pass. No view is written from the flags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // Binds a root view that carries this layout's tag.
    public static ActivityAddAssetsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag or a different tag fails equals and throws, with the tag that was found in
        // the message. The check runs before the constructor touches any view.
        if (!"layout/activity_add_assets_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddAssetsBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
