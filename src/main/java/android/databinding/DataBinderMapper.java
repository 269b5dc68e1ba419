/*
 * Resolves the app's data-binding lookups: a layout id to the binding built from a root view, the
 * tag on an inflated root to its layout id, and a numeric variable id to its name. A caller can
 * turn a root's tag into an id with getLayoutId and pass that id to getDataBinder, so both
 * switches list the same sixteen layouts and must be changed together. Unknown input never throws
 * here; it falls through to null, 0 or a null name, and the caller decides what that means.
 */
package android.databinding;

/**
 * What the data-binding compiler generates for the app (library 1.3.1): DataBindingUtil builds one
 * of these and asks it for the binding class of a layout id, the layout id of a root tag
 * ("layout/<name>_0") and the name of a variable id.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 21;

    public DataBinderMapper() {
    }

    /**
     * Returns the binding of the layout whose root is view. Each binding's bind() checks the root
     * tag and throws a RuntimeException when it is not that layout's; an id of no binding layout
     * gives null.
     */
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        // Each case passes the view and component to that layout's own bind(), so adding a binding
        // layout means adding a case here and a matching tag case in getLayoutId.
        switch (layoutId) {
            case com.sytatec.bookkeeping.R.layout.activity_about:
                return com.sytatec.bookkeeping.databinding.ActivityAboutBinding.bind(view, bindingComponent);
            case com.sytatec.bookkeeping.R.layout.activity_add_assets:
                return com.sytatec.bookkeeping.databinding.ActivityAddAssetsBinding.bind(view, bindingComponent);
            case com.sytatec.bookkeeping.R.layout.activity_add_assets_data:
                return com.sytatec.bookkeeping.databinding.ActivityAddAssetsDataBinding.bind(view, bindingComponent);
            case com.sytatec.bookkeeping.R.layout.activity_add_bill:
                return com.sytatec.bookkeeping.databinding.ActivityAddBillBinding.bind(view, bindingComponent);
            case com.sytatec.bookkeeping.R.layout.activity_bill_detail:
                return com.sytatec.bookkeeping.databinding.ActivityBillDetailBinding.bind(view, bindingComponent);
            case com.sytatec.bookkeeping.R.layout.activity_budget:
                // The binding class name does not always follow the layout name: activity_budget
                // binds to BudgetBinding and activity_login to LoginBinding, so a case cannot be
                // derived from the layout name alone.
                return com.sytatec.bookkeeping.databinding.BudgetBinding.bind(view, bindingComponent);
            case com.sytatec.bookkeeping.R.layout.activity_login:
                return com.sytatec.bookkeeping.databinding.LoginBinding.bind(view, bindingComponent);
            case com.sytatec.bookkeeping.R.layout.activity_main:
                return com.sytatec.bookkeeping.databinding.ActivityMainBinding.bind(view, bindingComponent);
            case com.sytatec.bookkeeping.R.layout.activity_mine_works:
                return com.sytatec.bookkeeping.databinding.ActivityMineWorksBinding.bind(view, bindingComponent);
            case com.sytatec.bookkeeping.R.layout.activity_register:
                return com.sytatec.bookkeeping.databinding.ActivityRegisterBinding.bind(view, bindingComponent);
            case com.sytatec.bookkeeping.R.layout.fragment_assets:
                return com.sytatec.bookkeeping.databinding.FragmentAssetsBinding.bind(view, bindingComponent);
            case com.sytatec.bookkeeping.R.layout.fragment_bill:
                return com.sytatec.bookkeeping.databinding.FragmentBillBinding.bind(view, bindingComponent);
            case com.sytatec.bookkeeping.R.layout.fragment_mine:
                return com.sytatec.bookkeeping.databinding.FragmentMineBinding.bind(view, bindingComponent);
            case com.sytatec.bookkeeping.R.layout.fragment_statistics:
                return com.sytatec.bookkeeping.databinding.FragmentStatisticsBinding.bind(view, bindingComponent);
            case com.sytatec.bookkeeping.R.layout.fragment_vip:
                return com.sytatec.bookkeeping.databinding.FragmentVipBinding.bind(view, bindingComponent);
            case com.sytatec.bookkeeping.R.layout.layout_loading_dialog:
                return com.sytatec.bookkeeping.databinding.LayoutLoadingDialogBinding.bind(view, bindingComponent);
        }
        // Any id not listed, including the 0 that getLayoutId returns for an unknown tag, ends
        // here, so callers must be ready for null.
        return null;
    }

    /**
     * Layouts whose root is a merge tag bind several roots; the app has none.
     */
    android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        // The switch has no cases, so every id gives null for the multi-root form, including the
        // sixteen layouts that bind from a single root above.
        switch (layoutId) {
        }
        return null;
    }

    /**
     * Maps a root tag to its layout id, 0 when the tag is of no binding layout.
     */
    int getLayoutId(String tag) {
        // An untagged root returns 0 here, before tag.hashCode() would throw a
        // NullPointerException.
        if (tag == null) {
            return 0;
        }
        // Switching on the hash first rejects most tags with one int comparison. The equals check
        // inside each case is still needed because different strings can share a hash; a colliding
        // tag that is not the exact text breaks out and reaches the final return 0.
        final int code = tag.hashCode();
        switch (code) {
            case -1951759572: {
                // Matching is exact and case-sensitive: "layout/activity_main_0" gives
                // R.layout.activity_main, while "layout/activity_main_1" fails every equals and
                // returns 0.
                if (tag.equals("layout/layout_loading_dialog_0")) {
                    return com.sytatec.bookkeeping.R.layout.layout_loading_dialog;
                }
                break;
            }
            case -1906745134: {
                if (tag.equals("layout/activity_mine_works_0")) {
                    return com.sytatec.bookkeeping.R.layout.activity_mine_works;
                }
                break;
            }
            case -1774265581: {
                if (tag.equals("layout/activity_about_0")) {
                    return com.sytatec.bookkeeping.R.layout.activity_about;
                }
                break;
            }
            case -1293333022: {
                if (tag.equals("layout/fragment_bill_0")) {
                    return com.sytatec.bookkeeping.R.layout.fragment_bill;
                }
                break;
            }
            case -1114771377: {
                if (tag.equals("layout/activity_bill_detail_0")) {
                    return com.sytatec.bookkeeping.R.layout.activity_bill_detail;
                }
                break;
            }
            case -978359506: {
                if (tag.equals("layout/fragment_mine_0")) {
                    return com.sytatec.bookkeeping.R.layout.fragment_mine;
                }
                break;
            }
            case -775099266: {
                if (tag.equals("layout/fragment_statistics_0")) {
                    return com.sytatec.bookkeeping.R.layout.fragment_statistics;
                }
                break;
            }
            case -438888604: {
                if (tag.equals("layout/fragment_vip_0")) {
                    return com.sytatec.bookkeeping.R.layout.fragment_vip;
                }
                break;
            }
            case -237232145: {
                if (tag.equals("layout/activity_login_0")) {
                    return com.sytatec.bookkeeping.R.layout.activity_login;
                }
                break;
            }
            case -99599666: {
                if (tag.equals("layout/activity_add_assets_data_0")) {
                    return com.sytatec.bookkeeping.R.layout.activity_add_assets_data;
                }
                break;
            }
            case 423753077: {
                if (tag.equals("layout/activity_main_0")) {
                    return com.sytatec.bookkeeping.R.layout.activity_main;
                }
                break;
            }
            case 1151162401: {
                if (tag.equals("layout/activity_add_bill_0")) {
                    return com.sytatec.bookkeeping.R.layout.activity_add_bill;
                }
                break;
            }
            case 1197396573: {
                if (tag.equals("layout/activity_add_assets_0")) {
                    return com.sytatec.bookkeeping.R.layout.activity_add_assets;
                }
                break;
            }
            case 1384405982: {
                if (tag.equals("layout/fragment_assets_0")) {
                    return com.sytatec.bookkeeping.R.layout.fragment_assets;
                }
                break;
            }
            case 1929577793: {
                if (tag.equals("layout/activity_budget_0")) {
                    return com.sytatec.bookkeeping.R.layout.activity_budget;
                }
                break;
            }
            case 2013163103: {
                if (tag.equals("layout/activity_register_0")) {
                    return com.sytatec.bookkeeping.R.layout.activity_register;
                }
                break;
            }
        }
        // A resource id is never 0, so 0 here means the tag belongs to no binding layout.
        return 0;
    }

    /**
     * Reads sKeys at position id, so 0 gives "_all", 4 gives "viewModel" and 1 to 3 give null; a
     * negative id or one of 5 or more also gives null through the range check, rather than an
     * ArrayIndexOutOfBoundsException.
     */
    String convertBrIdToString(int id) {
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    /**
     * Variable names by BR id. The layouts use 4 for their one variable, viewModel; ids 1 to 3
     * belonged to variables of the maker's library layouts, which this build does not have, so
     * they have no name here.
     */
    private static class InnerBrLookup {
        /**
         * The array position is the variable id, so entries must not be reordered or removed; a
         * new id needs its name placed at exactly that index.
         */
        static String[] sKeys = new String[]{
                "_all",
                null,
                null,
                null,
                "viewModel"};
    }
}
